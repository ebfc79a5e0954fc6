/*
 * Shows notices with title, content and update time taken from NoticeInfoBean. The content is
 * first unescaped with EscapeUnescape and then parsed by Html.fromHtml, so tags in it render as
 * styled text rather than raw markup.
 */
package com.calterio.shipping.ui.mine.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calterio.shipping.R;
import com.calterio.shipping.model.bean.NoticeInfoBean;
import com.calterio.shipping.ui.base.BaseRecyclerViewAdapter;
import com.calterio.shipping.ui.base.RecyclerViewHolder;
import com.calterio.shipping.util.EscapeUnescape;

/**
 * Notice list adapter
 */
public class NoticeListAdapter extends BaseRecyclerViewAdapter<NoticeInfoBean> {
    private Context context;
    private LayoutInflater inflater;

    /**
     * The inflater is built once from the given context and reused by onCreateView for each new
     * row.
     */
    public NoticeListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return inflater.inflate(R.layout.adapter_notice_item, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, NoticeInfoBean item, int position) {
        // The title is set on every bind, so a recycled row shows the current notice.
        holder.getTextView(R.id.tvTitle).setText(item.getTitle());
        // Null or empty content and update time show empty, so a recycled row keeps no old text.
        holder.getTextView(R.id.tvContent).setText(TextUtils.isEmpty(item.getContent()) ? ""
                : Html.fromHtml(EscapeUnescape.unescape(item.getContent())));
        holder.getTextView(R.id.tvUpdateTime).setText(TextUtils.isEmpty(item.getUpdateTime()) ? "" : item.getUpdateTime());

    }
}
