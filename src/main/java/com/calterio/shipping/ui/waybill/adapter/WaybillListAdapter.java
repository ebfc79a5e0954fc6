/*
 * Binds waybill beans to list rows and routes their five buttons to one OnWaybillListClick
 * callback. The status given to the constructor is fixed for the adapter and applies to every row.
 * Only when it equals the STATUS_YSZ code does each row show its bottom bar with the sign and
 * port-report buttons, labelled from the bean. Click listeners are attached on every bind and
 * check the callback at click time, so it may be set after the adapter is built.
 */
package com.calterio.shipping.ui.waybill.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calterio.shipping.R;
import com.calterio.shipping.model.bean.WaybillInfoBean;
import com.calterio.shipping.model.enums.WaybillStatusEnum;
import com.calterio.shipping.ui.base.BaseRecyclerViewAdapter;
import com.calterio.shipping.ui.base.RecyclerViewHolder;
import com.calterio.shipping.util.NumberUtils;
import com.calterio.shipping.util.StringUtils;

public class WaybillListAdapter extends BaseRecyclerViewAdapter<WaybillInfoBean> {

    /**
     * Compared against WaybillStatusEnum.STATUS_YSZ codes in each bind, so a list built for that
     * status gets the bottom button bar.
     */
    private int status;
    private Context context;
    private LayoutInflater inflater;

    private OnWaybillListClick onWaybillListClick;

    public WaybillListAdapter(Context context, int status) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.status = status;
    }

    public void setOnWaybillListClick(OnWaybillListClick onWaybillListClick) {
        this.onWaybillListClick = onWaybillListClick;
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return inflater.inflate(R.layout.adapter_waybill_list_item, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final WaybillInfoBean item, int position) {
        // 货物名称
        holder.getTextView(R.id.cargoNameTxt).setText(item.getCargoName() + "/" + NumberUtils.formatDouble(item.getLoadingWeight()) + "吨");
        // 运输费用
        holder.getTextView(R.id.transportPriceTxt).setText(context.getString(R.string.transportPrice_label, NumberUtils.formatDouble(item.getTransportPrice())));
        holder.getTextView(R.id.tvFaWangLable).setText(item.getVesselName());
        holder.getTextView(R.id.tvPiciHao).setText(item.getVoyageNumber());
        holder.getTextView(R.id.tvActualArrivalTime).setText(item.getActualArrivalTime());
        // 起运港
        holder.getTextView(R.id.departurePortTxt).setText(StringUtils.getPortName(item.getDeparturePort()));
        // 目的港
        holder.getTextView(R.id.destinationPortTxt).setText(StringUtils.getPortName(item.getDestinationPort()));
        // 发运日期
        holder.getTextView(R.id.departureTimeTxt).setText(item.getDepartureTime());
        // The waybill number is placed through a string resource format, so the label text comes
        // from the resource, not from code.
        holder.getTextView(R.id.waybillNoTxt).setText(context.getString(R.string.waybillNo_label, item.getWaybillNo()));

        // Both branches set the visibility of the line and button bar, because rows are recycled
        // and must not keep a state left by an earlier bind.
        if (status == WaybillStatusEnum.STATUS_YSZ.getCode()) {
            holder.getView(R.id.bottomLineView).setVisibility(View.VISIBLE);
            holder.getView(R.id.bottomButtonView).setVisibility(View.VISIBLE);

            holder.getTextView(R.id.btnSign).setVisibility(View.VISIBLE);
            // Any nonzero isSign value shows the "查看签约" label. For example, isSign 0 gives "合同签约",
            // while 1 or 2 give "查看签约".
            holder.getTextView(R.id.btnSign).setText(item.getIsSign() == 0 ? "合同签约" : "查看签约");

            holder.getTextView(R.id.btnPortReport).setVisibility(View.VISIBLE);
            // getPortReportId is compared with null, so an unset id gives the "电子报港" label and any
            // id present, even 0, gives "查看报港".
            holder.getTextView(R.id.btnPortReport).setText(item.getPortReportId() == null ? "电子报港" : "查看报港");
        } else {
            holder.getView(R.id.bottomLineView).setVisibility(View.GONE);
            holder.getView(R.id.bottomButtonView).setVisibility(View.GONE);
        }

        // Each listener captures the bean from this bind and replaces the one set on the recycled
        // view. A click therefore reports the row's current item, and a callback set later still
        // takes effect.
        holder.getTextView(R.id.btnServiced).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onWaybillListClick != null) {
                    onWaybillListClick.onServicedClick(item);
                }
            }
        });

        holder.getTextView(R.id.btnPortReport).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onWaybillListClick != null) {
                    onWaybillListClick.onPortReportClick(item);
                }
            }
        });

        holder.getTextView(R.id.btnAbnormalReport).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onWaybillListClick != null) {
                    onWaybillListClick.onAbnormalReportClick(item);
                }
            }
        });

        holder.getTextView(R.id.btnSign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onWaybillListClick != null) {
                    onWaybillListClick.onSignClick(item);
                }
            }
        });

        holder.getTextView(R.id.btnOperation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onWaybillListClick != null) {
                    onWaybillListClick.onWaybillOperationClick(item);
                }
            }
        });
    }

    /**
     * One method per row button, each receiving the bean bound to that row when it was clicked.
     */
    public interface OnWaybillListClick {
        void onServicedClick(WaybillInfoBean item);
        void onPortReportClick(WaybillInfoBean item);
        void onAbnormalReportClick(WaybillInfoBean item);
        void onSignClick(WaybillInfoBean item);
        void onWaybillOperationClick(WaybillInfoBean item);
    }
}
