package com.calterio.shipping.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.calterio.shipping.R;

/**
 * A message with a confirm button and a cancel button. Each button is shown once it is set, and
 * its listener gets this dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE; the listener decides
 * whether to dismiss.
 */
public class AlertDialog extends Dialog {

    private final TextView tvMessage;
    private final Button btnSure;
    private final Button btnCancel;

    public AlertDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_alert);
        tvMessage = findViewById(R.id.tv_alert_message);
        btnSure = findViewById(R.id.btn_alert_sure);
        btnCancel = findViewById(R.id.btn_alert_cancel);
    }

    public void setTextView(String text) {
        tvMessage.setText(text);
    }

    public void setSureButton(String text, DialogInterface.OnClickListener listener) {
        setButton(btnSure, text, listener, DialogInterface.BUTTON_POSITIVE);
    }

    public void setCancelButton(String text, DialogInterface.OnClickListener listener) {
        setButton(btnCancel, text, listener, DialogInterface.BUTTON_NEGATIVE);
    }

    private void setButton(Button button, String text, DialogInterface.OnClickListener listener, int which) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(v -> listener.onClick(AlertDialog.this, which));
    }
}
