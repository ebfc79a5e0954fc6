/*
 * Shows one attachment image per row as a fixed 80dp square: onCreateView inflates the item layout
 * and forces its size, and the per-item bind loads the bean's URL into iv_feedback with Glide and
 * rounded corners.
 */
package com.calterio.shipping.ui.waybill.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.calterio.shipping.R;
import com.calterio.shipping.model.bean.AttachmentInfoBean;
import com.calterio.shipping.ui.base.BaseRecyclerViewAdapter;
import com.calterio.shipping.ui.base.RecyclerViewHolder;
import com.calterio.shipping.util.ScreenUtil;

public class AttachmentAdapter extends BaseRecyclerViewAdapter<AttachmentInfoBean> {

    private Context mContext;
    private LayoutInflater mInflater;

    public AttachmentAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.adapter_attachment_item, parent, false);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Width and height are both set in dp through ScreenUtil, so every cell is square whatever
        // the parent's size, and the WRAP_CONTENT values from the constructor are overwritten.
        params.width = ScreenUtil.dp2px(mContext, 80);
        params.height = ScreenUtil.dp2px(mContext, 80);
        view.setLayoutParams(params);
        return view;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, AttachmentInfoBean item, int position) {
        RequestOptions requestOptions = new RequestOptions();
        // RoundedCorners takes its radius in pixels, so the corner rounding stays 10 px and does
        // not scale with screen density the way the 80dp cell does.
        requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
        Glide.with(mContext).load(item.getUrl()).apply(requestOptions).into(holder.getImageView(R.id.iv_feedback));
    }
}
