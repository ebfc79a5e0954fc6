/*
 * Wraps one row view for BaseRecyclerViewAdapter and gives binders typed access to its children by
 * id. Because the holder is recycled, each id is searched for in the row's view tree only the
 * first time it is asked for.
 */
package com.calterio.shipping.ui.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder for BaseRecyclerViewAdapter rows; child views are looked up by id once and then cached.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * A missing id stores null, and get returns null for that entry too, so an id absent from the
     * row is searched for again on every call.
     */
    public View getView(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        return view;
    }

    /**
     * Throws ClassCastException if the view with this id is not a TextView; getImageView behaves
     * the same way.
     */
    public TextView getTextView(int id) {
        return (TextView) getView(id);
    }

    public ImageView getImageView(int id) {
        return (ImageView) getView(id);
    }
}
