/*
 * Renders crew rows from CrewInfoBean with a name, a position label, a status name from
 * VesselStatusEnum and a delete area. The position label is picked by matching the position code
 * against three TmsCrewPosition codes. The delete area passes the row's bean to the listener given
 * through setOnDeleteListener.
 */
package com.calterio.shipping.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calterio.shipping.R;
import com.calterio.shipping.model.bean.CrewInfoBean;
import com.calterio.shipping.model.enums.TmsCrewPosition;
import com.calterio.shipping.model.enums.VesselStatusEnum;
import com.calterio.shipping.ui.base.BaseRecyclerViewAdapter;
import com.calterio.shipping.ui.base.RecyclerViewHolder;

/**
 * Crew list adapter
 */
public class CrewListAdapter extends BaseRecyclerViewAdapter<CrewInfoBean> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Must be set before any delete tap, because the click handler calls it without a null check.
     */
    private OnDeleteListener onDeleteListener;

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    public CrewListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return inflater.inflate(R.layout.adapter_crew_item, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, CrewInfoBean item, int position) {
        holder.getTextView(R.id.tvName).setText(item.getName());
        // Starts empty, so a code that matches none of the three positions shows a blank label
        // instead of a recycled row's label.
        String positionLabel="";
        // equals is called on the bean's position, so the position must be non-null. The codes are
        // checked in order, and the first match picks its fixed label.
        if(item.getPosition().equals(TmsCrewPosition.POSITION_CHUANZHANG.getCode())){
            positionLabel="船长";
        }else if(item.getPosition().equals(TmsCrewPosition.POSITION_LUNJIZHANG.getCode())){
            positionLabel="轮机长";
        }else if(item.getPosition().equals(TmsCrewPosition.POSITION_SHUISHOU.getCode())){
            positionLabel="水手";
        }

        holder.getTextView(R.id.tvPositionLabel).setText(positionLabel);
        // The status code is turned into display text by VesselStatusEnum.getNameByCode.
        holder.getTextView(R.id.tvStatus).setText(VesselStatusEnum.getNameByCode(item.getStatus()));
        // The listener is replaced on each bind, so a tap reports the item now shown in this row.
        holder.getView(R.id.llDeleteInfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDeleteListener.onDeleteClick(item);
            }
        });
    }

    public interface OnDeleteListener {
        void onDeleteClick(CrewInfoBean crewInfoBean);
    }
}
