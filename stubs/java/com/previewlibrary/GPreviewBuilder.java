// Stand-in for PreviewLibrary (com.previewlibrary), which no registry here serves.
package com.previewlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens a full-screen dialog showing the image at getUrl() of the current item, loaded with
 * Glide, with its place in the list ("n/total") at the top. A tap on the image closes it.
 */
public class GPreviewBuilder {

    /** How the place of the current image is shown; the app asks only for "n/total". */
    public enum IndicatorType {
        Number
    }

    private final Activity activity;
    private final List<IThumbViewInfo> data = new ArrayList<>();
    private int currentIndex;

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setSingleData(T item) {
        data.clear();
        data.add(item);
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        return this;
    }

    public void start() {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);

        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> dialog.dismiss());
        root.addView(imageView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Glide.with(activity).load(data.get(currentIndex).getUrl()).into(imageView);

        TextView indicator = new TextView(activity);
        indicator.setTextColor(Color.WHITE);
        indicator.setText((currentIndex + 1) + "/" + data.size());
        root.addView(indicator, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));

        dialog.setContentView(root);
        dialog.show();
    }
}
