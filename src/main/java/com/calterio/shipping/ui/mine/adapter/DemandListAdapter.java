/*
 * Renders the user's demand rows from DemandInfoBean with the empty-shipping time behind a fixed
 * label, departure and destination port names from StringUtils.getPortName, vessel name, publish
 * time, tonnage with a 吨 suffix, and vessel type name.
 */
package com.calterio.shipping.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calterio.shipping.R;
import com.calterio.shipping.model.bean.DemandInfoBean;
import com.calterio.shipping.ui.base.BaseRecyclerViewAdapter;
import com.calterio.shipping.ui.base.RecyclerViewHolder;
import com.calterio.shipping.util.NumberUtils;
import com.calterio.shipping.util.StringUtils;

/**
 * 我的需求列表
 */
public class DemandListAdapter extends BaseRecyclerViewAdapter<DemandInfoBean> {
    private Context context;
    private LayoutInflater inflater;

    public DemandListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;

    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return inflater.inflate(R.layout.adapter_demand_list, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, DemandInfoBean item, int position) {
        // The time is appended to a fixed label, so a null time shows as the text null.
        holder.getTextView(R.id.emptyShippingTimeTxt).setText("找货时间："+item.getEmptyShippingTime());
        // Both ports go through the same name lookup, so the two ends of the route display alike.
        holder.getTextView(R.id.tvDeparturePort).setText(StringUtils.getPortName(item.getDeparturePort()));
        holder.getTextView(R.id.tvDestinationPort).setText(StringUtils.getPortName(item.getDestinationPort()));
        holder.getTextView(R.id.tvVesselName).setText(item.getVesselName());
        holder.getTextView(R.id.tvPublishTime).setText(item.getPublishTime());
        // Tonnage is formatted by NumberUtils.formatDouble and then gets the 吨 suffix appended.
        holder.getTextView(R.id.weightTonnaggeTxt).setText(NumberUtils.formatDouble(item.getWeightTonnagge())+"吨");
        holder.getTextView(R.id.vesselTypeNameTxt).setText(item.getVesselTypeName());
    }
}
