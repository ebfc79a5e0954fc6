/*
 * A bottom share sheet whose content, window style and click handlers are all set up in onCreate,
 * which Dialog runs when it is first shown. The listener field is read at tap time, so
 * setOnShareClickListener may be called before or after show. A tap on the share entry does not
 * dismiss the sheet; the listener gets the tapped view and is left to close it.
 */
package com.calterio.shipping.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.calterio.shipping.R;

/**
 * 分享弹窗
 * A sheet at the bottom of the screen. Tapping "微信好友" reports the tap to the listener, which
 * sends the share and closes the dialog; "取消" just closes it.
 */
public class ShareDialog extends Dialog {

    /**
     * May be null, in which case tapping the share entry does nothing.
     */
    private OnShareClickListener onShareClickListener;

    public interface OnShareClickListener {
        void onShareClick(View view);
    }

    public ShareDialog(Context context) {
        super(context);
    }

    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; Android rejects window feature requests once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_share);

        Window window = getWindow();
        // A transparent window background means only the layout's own drawing shows, without the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Unlike cancel, this handler does not dismiss; closing is left to the listener.
        findViewById(R.id.tv_share_wechat).setOnClickListener(v -> {
            if (onShareClickListener != null) {
                onShareClickListener.onShareClick(v);
            }
        });
        findViewById(R.id.tv_share_cancel).setOnClickListener(v -> dismiss());
    }
}
