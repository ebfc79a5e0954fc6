/*
 * Renders vessel rows from VesselInfoBean with name, tonnage plus a 吨 suffix, status name, a
 * delete area and a vessel type label. The delete area reports the row's bean to the listener from
 * setOnDeleteListener. The type label is looked up in the dictionary list given by
 * setDictInfoBeans, and rows already bound keep their old label until they are bound again.
 */
package com.calterio.shipping.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calterio.shipping.R;
import com.calterio.shipping.model.bean.DictInfoBean;
import com.calterio.shipping.model.bean.VesselInfoBean;
import com.calterio.shipping.model.enums.VesselStatusEnum;
import com.calterio.shipping.ui.base.BaseRecyclerViewAdapter;
import com.calterio.shipping.ui.base.RecyclerViewHolder;
import com.calterio.shipping.util.NumberUtils;

import java.util.List;

/**
 * Vessel list adapter
 */
public class VesselListAdapter extends BaseRecyclerViewAdapter<VesselInfoBean> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Must be set before any delete tap, because the click handler calls it without a null check.
     */
    private OnDeleteListener onDeleteListener;
    /**
     * Dictionary entries that map a value to a label. While this is null, no type label is shown.
     */
    private List<DictInfoBean> dictInfoBeans;

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }
    public void setDictInfoBeans(List<DictInfoBean> dictInfoBeans) {
        this.dictInfoBeans = dictInfoBeans;
    }
    public VesselListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return inflater.inflate(R.layout.adapter_vessel_item, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, VesselInfoBean item, int position) {
        holder.getTextView(R.id.tvVesselName).setText(item.getVesselName());
        // Tonnage is formatted by NumberUtils.formatDouble and then gets the 吨 suffix appended.
        holder.getTextView(R.id.tvWeightTonnagge).setText(NumberUtils.formatDouble(item.getWeightTonnagge())+"吨");
        holder.getTextView(R.id.tvStatus).setText(VesselStatusEnum.getNameByCode(item.getStatus()));
        // The listener is replaced on each bind, so a tap reports the item now shown in this row.
        holder.getView(R.id.llDeleteInfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDeleteListener.onDeleteClick(item);
            }
        });
        // Show the label of the first dictionary entry matching the vessel type, else none
        holder.getTextView(R.id.tvVesselType).setText("");
        // With no dictionary set, the label stays cleared.
        if(dictInfoBeans!=null){
            for (DictInfoBean dictInfoBean : dictInfoBeans) {
                // equals is called on the entry's value, so every entry needs a non-null
                // dictValue. A null vessel type matches nothing, and a type "2" matches the first
                // entry whose value is "2".
                if(dictInfoBean.getDictValue().equals(item.getVesselType())){
                    holder.getTextView(R.id.tvVesselType).setText(dictInfoBean.getDictLabel());
                    break;
                }
            }
        }
    }

    /**
     * Receives the bean of the vessel row whose delete area was tapped.
     */
    public interface OnDeleteListener {
        void onDeleteClick(VesselInfoBean vesselInfoBean);
    }
}
