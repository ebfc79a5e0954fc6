/*
 * Turns each ReportInfoBean into one row of adapter_report_record_list, filling that row's text
 * views from the bean's fields.
 */
package com.calterio.shipping.ui.port.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calterio.shipping.R;
import com.calterio.shipping.model.bean.ReportInfoBean;
import com.calterio.shipping.ui.base.BaseRecyclerViewAdapter;
import com.calterio.shipping.ui.base.RecyclerViewHolder;
import com.calterio.shipping.util.NumberUtils;
import com.calterio.shipping.util.StringUtils;

public class PortRecordListAdapter extends BaseRecyclerViewAdapter<ReportInfoBean> {
    private LayoutInflater inflater;
    private Context context;

    public PortRecordListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is passed
        // only to supply layout params.
        return inflater.inflate(R.layout.adapter_report_record_list, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder viewHolder, ReportInfoBean data, int position) {
        // The estimated time is written twice: raw here, and again with a label prefix into
        // tvEstimatedTime below.
        viewHolder.getTextView(R.id.estimatedTimeTxt).setText(data.getEstimatedTime());
        viewHolder.getTextView(R.id.tvDestinationPortName).setText(StringUtils.getPortName(data.getDestinationPort()));
        viewHolder.getTextView(R.id.tvDeparturePortName).setText(StringUtils.getPortName(data.getDeparturePort()));

        // Cargo text is the cargo name, a slash, the weight as formatted by
        // NumberUtils.formatDouble, then the tonne unit, so cargo A with weight w shows as A/
        // followed by the formatted w and 吨.
        viewHolder.getTextView(R.id.tvCargoName).setText(data.getCargoName()+"/"+ NumberUtils.formatDouble(data.getWeight()) +"吨");
        viewHolder.getTextView(R.id.tvVesselName).setText(data.getVesselName());
        viewHolder.getTextView(R.id.tvEstimatedTime).setText("预计到达时间："+data.getEstimatedTime());
        viewHolder.getTextView(R.id.tvVoyageNumber).setText(data.getVoyageNumber());
    }

}
