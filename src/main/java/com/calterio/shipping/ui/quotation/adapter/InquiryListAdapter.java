/*
 * Adapter for the inquiry list. Each row shows an inquiry's order number, departure and
 * destination port names, shipping time, cargo name with planned volume in tons, vessel type and
 * other requirements. Rows are inflated from one layout, and onBindViewHolder fills them from an
 * InquiryInfoBean. Each row's reply and share buttons pass the bound item to a single
 * OnListClickListener, which the owner sets through setOnListClickListener.
 */
package com.calterio.shipping.ui.quotation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calterio.shipping.R;
import com.calterio.shipping.model.bean.InquiryInfoBean;
import com.calterio.shipping.ui.base.BaseRecyclerViewAdapter;
import com.calterio.shipping.ui.base.RecyclerViewHolder;
import com.calterio.shipping.util.NumberUtils;
import com.calterio.shipping.util.StringUtils;

/**
 * @desc: 询价单列表 适配器
 */

public class InquiryListAdapter  extends BaseRecyclerViewAdapter<InquiryInfoBean> {
    private Context context;
    private LayoutInflater inflater;
    private OnListClickListener onListClickListener;

    public void setOnListClickListener(OnListClickListener onListClickListener) {
        this.onListClickListener = onListClickListener;
    }

    public InquiryListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return inflater.inflate(R.layout.adapter_inquiry_list_item, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder viewHolder, InquiryInfoBean item, int position) {
        TextView tvQuoteReply = viewHolder.getTextView(R.id.btnQuoteReply);
        viewHolder.getTextView(R.id.inquiryOrderNoTxt).setText("询价单号：" + item.getInquiryOrderNo());
        viewHolder.getTextView(R.id.tvDeparturePortName).setText(StringUtils.getPortName(item.getDeparturePort()));
        viewHolder.getTextView(R.id.tvShippingTime).setText(item.getShippingTime());
        viewHolder.getTextView(R.id.tvDestinationPortName).setText(StringUtils.getPortName(item.getDestinationPort()));
        viewHolder.getTextView(R.id.tvCargoName).setText(item.getCargoName() + "/" + NumberUtils.formatDouble(item.getPlanVolume()) + "吨");
        viewHolder.getTextView(R.id.tvVesselTypeName).setText(item.getVesselType());
        viewHolder.getTextView(R.id.tvOtherRequirements).setText(item.getOtherRequirements());
        // The requirements line is hidden when its text is null or empty. Because views are
        // recycled, the VISIBLE branch is needed to show the line again on a row that was hidden
        // for an earlier item.
        viewHolder.getTextView(R.id.tvOtherRequirements).setVisibility(TextUtils.isEmpty(item.getOtherRequirements()) ? View.GONE : View.VISIBLE);

        // Listeners are attached again on every bind, so a recycled row reports the item it shows
        // now, not the one it was first bound to.
        tvQuoteReply.setOnClickListener(v -> {
            onListClickListener.onQuoteReplyClick(item);
        });

        viewHolder.getView(R.id.ibtnShare).setOnClickListener(view -> {
            onListClickListener.onShareClick(item);
        });
    }

    /**
     * Callbacks for the reply and share buttons. Each receives the row's bean, not a position.
     */
    public interface OnListClickListener {
        void onQuoteReplyClick(InquiryInfoBean item);

        void onShareClick(InquiryInfoBean item);
    }

}
