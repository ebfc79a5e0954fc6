/*
 * Fills each appointment row from an AppointmentInfoBean: vessel name and appointment time as
 * text, plus visibility for the service block, five per-service order tags and the remark.
 * onCreateView inflates a new row, and onBindViewHolder is called with the item for a position.
 * Every toggled view is set on each bind, so a recycled row never keeps the visibility of an
 * earlier item.
 */
package com.calterio.shipping.ui.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calterio.shipping.R;
import com.calterio.shipping.model.bean.AppointmentInfoBean;
import com.calterio.shipping.ui.base.BaseRecyclerViewAdapter;
import com.calterio.shipping.ui.base.RecyclerViewHolder;
import com.calterio.shipping.util.StringUtils;

public class AppointmentListAdapter extends BaseRecyclerViewAdapter<AppointmentInfoBean> {
    private Context context;
    private LayoutInflater inflater;


    private String[] colors={"#EE8586","#E1A989","#75C3EE","#74D2DA","#9574DA"};

    public AppointmentListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;

    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies its layout params without adding the
        // row, which RecyclerView attaches later.
        return inflater.inflate(R.layout.adapter_appointment_item, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, AppointmentInfoBean item, int position) {
        holder.getTextView(R.id.vesselNameTxt).setText(item.getVesselName());
        holder.getTextView(R.id.appointmentTimeTxt).setText(item.getAppointmentTime());
        // The service block is gone when the service item string is null or empty.
        holder.getView(R.id.serviceProjectsInfoView).setVisibility(TextUtils.isEmpty(item.getServiceItem()) ? View.GONE : View.VISIBLE);
        // Each order tag is visible only when its flag compares equal to "1" through
        // StringUtils.stringIsEquals, and gone otherwise, for example with "0".
        holder.getTextView(R.id.isOilOrderTxt).setVisibility(StringUtils.stringIsEquals(item.getIsOilOrder(), "1") ? View.VISIBLE : View.GONE);
        holder.getTextView(R.id.isRepairOrderTxt).setVisibility(StringUtils.stringIsEquals(item.getIsRepairOrder(), "1") ? View.VISIBLE : View.GONE);
        holder.getTextView(R.id.isSewageOrderTxt).setVisibility(StringUtils.stringIsEquals(item.getIsSewageOrder(), "1") ? View.VISIBLE : View.GONE);
        holder.getTextView(R.id.isInsuranceOrderTxt).setVisibility(StringUtils.stringIsEquals(item.getIsInsuranceOrder(), "1") ? View.VISIBLE : View.GONE);
        holder.getTextView(R.id.isCertificateOrderTxt).setVisibility(StringUtils.stringIsEquals(item.getIsCertificateOrder(), "1") ? View.VISIBLE : View.GONE);

        // The remark hides when it is null or empty, and the text is still set, so a shown remark
        // never carries text from a recycled row.
        holder.getTextView(R.id.remarkTxt).setVisibility(!TextUtils.isEmpty(item.getRemark()) ? View.VISIBLE : View.GONE);
        holder.getTextView(R.id.remarkTxt).setText(item.getRemark());
    }
}
