/*
 * Builds the whole photo-source sheet in its constructor: the title text, three button handlers,
 * and a full-width window at the bottom of the screen. The two listeners are stored through
 * setters and read only when their button is tapped. They can therefore be set at any time before
 * the sheet is used.
 */
package com.calterio.shipping.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.calterio.shipping.R;

/**
 * Bottom sheet that offers taking a photo or choosing one from the album. Each choice closes the
 * dialog before its listener runs; cancel only closes it.
 */
public class SelectPhotoDialog extends Dialog {

    /**
     * Read only inside the click handlers, not when they are set up.
     */
    private OnSelectPicture onSelectPicture;
    private OnTakePicture onTakePicture;

    /**
     * The title argument fills the sheet's heading, so one layout serves different prompts.
     */
    public SelectPhotoDialog(Context context, String title) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_select_photo);
        ((TextView) findViewById(R.id.tv_select_photo_title)).setText(title);
        findViewById(R.id.btn_take_picture).setOnClickListener(v -> {
            // Dismissal happens before the callback, so the sheet is already closing when the
            // camera or album flow starts.
            dismiss();
            onTakePicture.onTakePicture();
        });
        findViewById(R.id.btn_select_picture).setOnClickListener(v -> {
            dismiss();
            onSelectPicture.onSelect();
        });
        findViewById(R.id.btn_select_photo_cancel).setOnClickListener(v -> dismiss());
        // Set after setContentView: gravity anchors the window to the bottom of the screen and
        // MATCH_PARENT spans its width.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setOnSelectPicture(OnSelectPicture onSelectPicture) {
        this.onSelectPicture = onSelectPicture;
    }

    public void setOnTakePicture(OnTakePicture onTakePicture) {
        this.onTakePicture = onTakePicture;
    }

    public interface OnSelectPicture {
        void onSelect();
    }

    public interface OnTakePicture {
        void onTakePicture();
    }
}
