/*
 * Shows one row per notice category from NoticeInfoBean, with two text views and a notice count.
 */
package com.calterio.shipping.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calterio.shipping.R;
import com.calterio.shipping.model.bean.NoticeInfoBean;
import com.calterio.shipping.ui.base.BaseRecyclerViewAdapter;
import com.calterio.shipping.ui.base.RecyclerViewHolder;

/**
 * Notice category list adapter
 */
public class NoticeCategoryListAdapter extends BaseRecyclerViewAdapter<NoticeInfoBean> {
    private Context context;
    private LayoutInflater inflater;

    public NoticeCategoryListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return inflater.inflate(R.layout.adapter_notice_category_item, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, NoticeInfoBean item, int position) {
        // tvTitle is filled with the category name and tvCategoryName with the notice title.
        holder.getTextView(R.id.tvTitle).setText(item.getCategoryName());
        holder.getTextView(R.id.tvCategoryName).setText(item.getTitle());
        // String.valueOf turns the count into text, so setText shows the number itself, for
        // example 3 as "3".
        holder.getTextView(R.id.tvNoticeQuantity).setText(String.valueOf(item.getNoticeQuantity()));


    }
}
