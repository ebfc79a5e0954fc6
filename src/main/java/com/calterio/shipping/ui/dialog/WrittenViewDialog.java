/*
 * Collects a handwritten signature for one waybill. The dialog lays out the waybill number and the
 * clear and confirm buttons around a WrittenView. WrittenView gathers touch points into one Path
 * and records whether anything has been drawn. confirm checks that flag, renders the path onto a
 * white bitmap the size of the pad, and writes it as a PNG. It dismisses and reports the absolute
 * path only after the write succeeds; if the write fails, a toast appears and the dialog stays
 * open.
 */
package com.calterio.shipping.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.calterio.shipping.R;
import com.calterio.shipping.model.bean.WaybillInfoBean;
import com.calterio.shipping.util.StorageUtil;
import com.calterio.shipping.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 手写签名弹窗
 * A signature pad for the waybill's contract. "清除" wipes the pad; "确认" saves the signature as a
 * PNG in the image directory, closes the dialog and hands back the file path.
 */
public class WrittenViewDialog extends Dialog {

    /**
     * Gives the header its waybill number and the signature file its id.
     */
    private final WaybillInfoBean waybillInfoBean;
    /**
     * Optional: with no listener the file is still written, but no one is told its path.
     */
    private OnWrittenFinish onWrittenFinish;
    private WrittenView writtenView;

    public interface OnWrittenFinish {
        void onConfirm(String filePath);
    }

    public WrittenViewDialog(Context context, WaybillInfoBean waybillInfoBean) {
        super(context);
        this.waybillInfoBean = waybillInfoBean;
    }

    public void setOnWrittenFinish(OnWrittenFinish onWrittenFinish) {
        this.onWrittenFinish = onWrittenFinish;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_written_view);
        // Full screen width, with height following the layout.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ((TextView) findViewById(R.id.tv_written_waybill_no)).setText(
                getContext().getString(R.string.waybillNo_label, waybillInfoBean.getWaybillNo()));
        // Inflated from the layout through WrittenView's (Context, AttributeSet) constructor and
        // used later by both button handlers.
        writtenView = findViewById(R.id.written_view);
        findViewById(R.id.btn_written_clear).setOnClickListener(v -> writtenView.clear());
        findViewById(R.id.btn_written_confirm).setOnClickListener(v -> confirm());
    }

    private void confirm() {
        // Stays true until a move or up event after the last clear, so pressing confirm without
        // signing only shows a toast.
        if (writtenView.isEmpty()) {
            ToastUtil.showMsg("请先签名");
            return;
        }
        // One file per waybill; signing the same waybill again overwrites it.
        File file = new File(StorageUtil.getImageDir(), "signature_" + waybillInfoBean.getId() + ".png");
        // Try-with-resources closes the stream even on failure; an IOException while opening or
        // writing keeps the dialog open so the user can retry.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so Android ignores the quality value of 100.
            writtenView.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            ToastUtil.showMsg("签名保存失败");
            return;
        }
        // Reached only after the stream has closed without an IOException.
        dismiss();
        if (onWrittenFinish != null) {
            onWrittenFinish.onConfirm(file.getAbsolutePath());
        }
    }

    /**
     * The drawing surface: every finger stroke is added to one path, drawn in black.
     */
    public static class WrittenView extends View {

        /**
         * Every stroke goes into this one path; each ACTION_DOWN starts a new sub-path with
         * moveTo, so separate strokes are not joined.
         */
        private final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Cleared by the first move or up event and set back to true by clear.
         */
        private boolean empty = true;

        public WrittenView(Context context, AttributeSet attrs) {
            super(context, attrs);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            // The width is 3 dp in pixels; for example, at density 2.0 it is 6 px.
            paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // getAction() is not masked, so a second finger's pointer events match no case and
            // draw nothing; only the first finger writes.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    path.moveTo(event.getX(), event.getY());
                    break;
                case MotionEvent.ACTION_MOVE:
                // An up event also adds a point, so even a tap with no movement counts as signed.
                case MotionEvent.ACTION_UP:
                    path.lineTo(event.getX(), event.getY());
                    empty = false;
                    break;
            }
            invalidate();
            // Returning true claims the gesture, so the move and up events that follow the down
            // event are delivered here.
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // The whole accumulated path is redrawn on each invalidate.
            canvas.drawPath(path, paint);
        }

        public void clear() {
            // Removes every stroke at once; there is no way to undo a single stroke.
            path.reset();
            empty = true;
            invalidate();
        }

        public boolean isEmpty() {
            return empty;
        }

        /**
         * The signature on a white background, at the pad's size.
         */
        public Bitmap getBitmap() {
            // The bitmap takes the pad's current size at 4 bytes per pixel; for example, 1080 ×
            // 400 needs about 1.7 MB.
            Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Filled white first, so the saved PNG has an opaque background behind the strokes.
            canvas.drawColor(Color.WHITE);
            canvas.drawPath(path, paint);
            return bitmap;
        }
    }
}
