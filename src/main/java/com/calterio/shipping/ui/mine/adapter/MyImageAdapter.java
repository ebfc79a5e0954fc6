/*
 * Feeds a ViewPager from a list of image URLs. instantiateItem inflates a page, starts an
 * asynchronous Glide load into its ImageView and attaches the page to the container. destroyItem
 * detaches it again. The inflated page is itself the key object the pager keeps, which is why
 * isViewFromObject compares by identity.
 */
package com.calterio.shipping.ui.mine.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calterio.shipping.R;
import com.calterio.shipping.model.bean.PreviewThumbViewInfo;
import com.previewlibrary.GPreviewBuilder;

import java.util.List;

/**
 * 附件图片翻页
 * One page per attachment URL, each showing its image. Tapping a page opens that image alone in
 * the full-screen preview.
 */
public class MyImageAdapter extends PagerAdapter {
    private List<String> urls;
    private Activity activity;

    public MyImageAdapter(List<String> urls, Activity activity) {
        // The list is kept by reference and read on each getCount() and instantiateItem() call, so
        // a null list throws there.
        this.urls = urls;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the page is added explicitly below. Passing the container
        // still gives the page its layout params.
        View view = LayoutInflater.from(activity).inflate(R.layout.adapter_my_image, container, false);
        ImageView imageView = view.findViewById(R.id.ivImage);
        String url = urls.get(position);
        Glide.with(activity).load(url).into(imageView);
        // The preview gets only this one URL, at index 0, together with the tapped view.
        imageView.setOnClickListener(v -> GPreviewBuilder.from(activity)
                .setSingleData(new PreviewThumbViewInfo(url, v))
                .setCurrentIndex(0)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .start());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object here is the same view that instantiateItem returned.
        container.removeView((View) object);
    }
}
