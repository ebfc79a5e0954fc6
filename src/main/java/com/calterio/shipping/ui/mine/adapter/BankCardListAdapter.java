/*
 * Renders bank card rows from BankInfoBean with account name, bank name, account number, a
 * default-card marker and an edit button. The edit button passes the row's bean to the listener
 * given through setOnEditClickListener.
 */
package com.calterio.shipping.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calterio.shipping.R;
import com.calterio.shipping.model.bean.BankInfoBean;
import com.calterio.shipping.ui.base.BaseRecyclerViewAdapter;
import com.calterio.shipping.ui.base.RecyclerViewHolder;

/**
 * 银行卡列表
 */
public class BankCardListAdapter extends BaseRecyclerViewAdapter<BankInfoBean> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Must be set before any edit button is tapped, because the click handler calls it without a
     * null check.
     */
    private OnEditClickListener onEditClickListener;

    public void setOnEditClickListener(OnEditClickListener onEditClickListener) {
        this.onEditClickListener = onEditClickListener;
    }

    public BankCardListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        return inflater.inflate(R.layout.adapter_bank_card_item, parent, false);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, BankInfoBean item, int position) {
        holder.getTextView(R.id.tvAccountName).setText(item.getAccountName());
        holder.getTextView(R.id.tvBankName).setText(item.getBankName());
        holder.getTextView(R.id.tvAccountNo).setText(item.getAccountNo());
        // The default marker is visible when isDefault is 0 and gone for any other value, so 1
        // hides it.
        holder.getImageView(R.id.ivDefault).setVisibility(item.getIsDefault() == 0 ? View.VISIBLE : View.GONE);
        // A new listener is set on every bind, replacing the one from the recycled row, so a tap
        // reports the item now shown.
        holder.getTextView(R.id.btnEdit).setOnClickListener(view -> {
            onEditClickListener.onEditClick(item);
        });
    }

    /**
     * Receives the bean of the row whose edit button was tapped.
     */
    public interface OnEditClickListener {
        void onEditClick(BankInfoBean bankInfoBean);
    }

}
