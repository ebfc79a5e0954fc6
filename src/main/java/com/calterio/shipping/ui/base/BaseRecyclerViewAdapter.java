package com.calterio.shipping.ui.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.List;

/**
 * List adapter over a caller-owned list: setData keeps the list it is given, so later changes to
 * that list show after a notify. A tap on a row goes to onItemClick, which passes the row's item
 * to the listener set with setOnItemClick.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder>
        implements AdapterView.OnItemClickListener {

    private List<T> mData;

    private OnItemClick<T> mOnItemClick;

    public abstract View onCreateView(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(RecyclerViewHolder holder, T item, int position);

    /**
     * Row taps are wired here, so a subclass that overrides onBindViewHolder(holder, position)
     * still receives them.
     */
    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RecyclerViewHolder holder = new RecyclerViewHolder(onCreateView(parent, viewType));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick(null, v, position, holder.getItemId());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        onBindViewHolder(holder, getItem(position), position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * parent is always null: the rows belong to a RecyclerView.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mOnItemClick != null) {
            mOnItemClick.onItemClick(position, getItem(position));
        }
    }

    public void setOnItemClick(OnItemClick<T> onItemClick) {
        this.mOnItemClick = onItemClick;
    }

    public void setData(List<T> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * Adds to the current list without notifying; callers notify afterwards.
     */
    public void appendData(List<T> data) {
        mData.addAll(data);
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public interface OnItemClick<T> {
        void onItemClick(int position, T item);
    }
}
