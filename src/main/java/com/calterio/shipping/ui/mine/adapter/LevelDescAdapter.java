/*
 * Shows level rules as rows whose level and description text come from each LevelRuleInfoBean,
 * inflating adapter_level_desc_item for every new row.
 */
package com.calterio.shipping.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calterio.shipping.R;
import com.calterio.shipping.model.bean.LevelRuleInfoBean;
import com.calterio.shipping.ui.base.BaseRecyclerViewAdapter;
import com.calterio.shipping.ui.base.RecyclerViewHolder;

/**
 * Level description adapter
 */
public class LevelDescAdapter extends BaseRecyclerViewAdapter<LevelRuleInfoBean> {
    private Context context;
    private LayoutInflater inflater;

    /**
     * The inflater is built once from the given context and reused by onCreateView for each row.
     */
    public LevelDescAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;

    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return inflater.inflate(R.layout.adapter_level_desc_item, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, LevelRuleInfoBean item, int position) {
        // Both values are set on every bind, so a recycled row shows only the current rule.
        holder.getTextView(R.id.tvLevel).setText(item.getLevel());
        holder.getTextView(R.id.tvDescription).setText(item.getDescription());

    }

}
