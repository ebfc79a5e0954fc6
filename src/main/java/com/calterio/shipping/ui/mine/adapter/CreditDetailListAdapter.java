/*
 * Fills credit-score detail rows through BGARecyclerViewAdapter, which uses
 * adapter_credit_detail_list for the given RecyclerView and calls fillData for each position. Each
 * row shows the creation time, the departure and destination ports joined by a dash, the formatted
 * total score and the waybill number, and the score is colored by its sign.
 */
package com.calterio.shipping.ui.mine.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.calterio.shipping.R;
import com.calterio.shipping.model.bean.CreditDetailInfoBean;
import com.calterio.shipping.util.NumberUtils;

/**
 * 信用分详情
 */
public class CreditDetailListAdapter extends BGARecyclerViewAdapter<CreditDetailInfoBean> {
    private Context context;
    private LayoutInflater inflater;

    public CreditDetailListAdapter(Context context, RecyclerView recyclerView) {
        super(recyclerView, R.layout.adapter_credit_detail_list);
        this.context = context;
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, final int position, CreditDetailInfoBean model) {
        helper.getTextView(R.id.createTimeTxt).setText(model.getCreateTime());
        // Ports A and B show as "A-B", and a null port is concatenated as the text null.
        helper.getTextView(R.id.portInfoTxt).setText(model.getDeparturePort() + "-" + model.getDestinationPort());
        helper.getTextView(R.id.totalScoreTxt).setText(NumberUtils.formatDouble(model.getTotalScore()));
        helper.getTextView(R.id.waybillNoTxt).setText(model.getWaybillNo());
        // Positive scores use the red color resource, while zero and negative scores, for example
        // 0 or -2, use green.
        if (model.getTotalScore() > 0) {
            helper.getTextView(R.id.totalScoreTxt).setTextColor(ContextCompat.getColor(context, R.color.stock_red_color));
        } else {
            helper.getTextView(R.id.totalScoreTxt).setTextColor(ContextCompat.getColor(context, R.color.stock_green_color));
        }
    }
}
