/*
 * Adapter for the quote-record list, reusing the inquiry-record row layout. onBindViewHolder fills
 * each row from a QuoteInfoBean: port names, quote time, cargo and volume, inquiry number and
 * price per ton. It hides the other-requirements line and shows a status label whose text and
 * color depend on the quote's status code.
 */
package com.calterio.shipping.ui.quotation.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calterio.shipping.R;
import com.calterio.shipping.model.bean.QuoteInfoBean;
import com.calterio.shipping.ui.base.BaseRecyclerViewAdapter;
import com.calterio.shipping.ui.base.RecyclerViewHolder;
import com.calterio.shipping.util.NumberUtils;
import com.calterio.shipping.util.StringUtils;

/**
 * @desc: 报价列表
 */

public class QuoteListAdapter extends BaseRecyclerViewAdapter<QuoteInfoBean> {
    private Context context;
    private LayoutInflater inflater;

    public QuoteListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return inflater.inflate(R.layout.adapter_inquiry_record_item, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder viewHolder, QuoteInfoBean item, int position) {
        viewHolder.getTextView(R.id.tvDeparturePortName).setText(StringUtils.getPortName(item.getDeparturePort()));
        viewHolder.getTextView(R.id.tvShippingTime).setText("报价时间：" + item.getCreateTime());
        viewHolder.getTextView(R.id.tvDestinationPortName).setText(StringUtils.getPortName(item.getDestinationPort()));
        // Makes the destination name exactly four ems wide in this list.
        viewHolder.getTextView(R.id.tvDestinationPortName).setEms(4);
        viewHolder.getTextView(R.id.tvCargoName).setText(item.getCargoName() + "/" + item.getPlanVolume() + "吨");
        viewHolder.getTextView(R.id.tvVesselTypeName).setText(item.getVesselType());
        viewHolder.getTextView(R.id.inquiryOrderNoTxt).setText("询价单号："+item.getInquiryOrderNo());
        viewHolder.getTextView(R.id.tvPrice).setText("¥" + NumberUtils.formatDouble(item.getPrice()) + "/吨");
        // Because the row layout is shared, this list always hides the requirements line and
        // always shows the status label.
        viewHolder.getTextView(R.id.tvOtherRequirements).setVisibility(View.GONE);
        viewHolder.getTextView(R.id.tvStatus).setVisibility(View.VISIBLE);
        // Status 2 shows "confirmed" and status 3 shows "expired", both in grey. Any other code
        // falls back to the "awaiting confirmation" label in the primary color; for example,
        // status 1 or an unknown value takes this default.
        String statusStr="等待确认";
        int textColor=ContextCompat.getColor(context, R.color.colorPrimary);
        if(item.getStatus()==2){
            statusStr="已确认";
            textColor=ContextCompat.getColor(context, R.color.text_grey_999999);
        }else if(item.getStatus()==3){
            statusStr="已失效";
            textColor=ContextCompat.getColor(context, R.color.text_grey_999999);
        }

        viewHolder.getTextView(R.id.tvStatus).setText(statusStr);
        viewHolder.getTextView(R.id.tvStatus).setTextColor(textColor);


    }
}
