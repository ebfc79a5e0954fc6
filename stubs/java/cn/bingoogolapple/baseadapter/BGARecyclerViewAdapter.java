// Stand-in for BGABaseAdapter (cn.bingoogolapple.baseadapter), which no registry here serves.
package cn.bingoogolapple.baseadapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of models, one item layout per model, filled by fillData.
 * getData returns the adapter's own list, so changes made to it show after notifyDataSetChanged.
 * Header views go into the adapter returned by getHeaderAndFooterAdapter, which shows them before
 * the items and follows notifyDataSetChanged on this adapter.
 */
public abstract class BGARecyclerViewAdapter<M> extends RecyclerView.Adapter<BGARecyclerViewAdapter.ItemHolder> {
    private final RecyclerView recyclerView;
    private final int itemLayoutId;
    private List<M> data = new ArrayList<>();
    private HeaderAdapter headerAdapter;

    public BGARecyclerViewAdapter(RecyclerView recyclerView, int itemLayoutId) {
        this.recyclerView = recyclerView;
        this.itemLayoutId = itemLayoutId;
    }

    protected abstract void fillData(BGAViewHolderHelper helper, int position, M model);

    public void setData(List<M> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public List<M> getData() {
        return data;
    }

    public void addHeaderView(View headerView) {
        getHeaderAndFooterAdapter().addHeaderView(headerView);
    }

    public HeaderAdapter getHeaderAndFooterAdapter() {
        if (headerAdapter == null) {
            headerAdapter = new HeaderAdapter();
        }
        return headerAdapter;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(itemLayoutId, parent, false);
        return new ItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        fillData(holder.helper, position, data.get(position));
    }

    /** Holds one item view and its helper. */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        final BGAViewHolderHelper helper;

        ItemHolder(View itemView) {
            super(itemView);
            helper = new BGAViewHolderHelper(itemView);
        }
    }

    /** Shows the header views, then the items of the enclosing adapter. */
    public class HeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /** Header i gets view type HEADER_TYPE + i; the items keep the inner types. */
        private static final int HEADER_TYPE = 100000;
        private final List<View> headers = new ArrayList<>();

        HeaderAdapter() {
            // The app changes the items only through notifyDataSetChanged.
            BGARecyclerViewAdapter.this.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        void addHeaderView(View headerView) {
            if (headerView.getLayoutParams() == null) {
                headerView.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            headers.add(headerView);
            notifyItemInserted(headers.size() - 1);
        }

        @Override
        public int getItemCount() {
            return headers.size() + BGARecyclerViewAdapter.this.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headers.size()) return HEADER_TYPE + position;
            return BGARecyclerViewAdapter.this.getItemViewType(position - headers.size());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType >= HEADER_TYPE) {
                return new RecyclerView.ViewHolder(headers.get(viewType - HEADER_TYPE)) {
                };
            }
            return BGARecyclerViewAdapter.this.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (position >= headers.size()) {
                BGARecyclerViewAdapter.this.onBindViewHolder((ItemHolder) holder, position - headers.size());
            }
        }
    }
}
