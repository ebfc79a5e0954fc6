/*
 * Shows a grid of 120dp photo cells in which a last item with an empty URL acts as a camera "add"
 * tile. The position-based bind draws each cell. Taps on the row go through onItemClick, which
 * forwards only the last position to the add listener. The delete icon in each cell forwards its
 * bound position to the delete listener. Both listeners are optional; each call site checks for
 * null, so clicks before a listener is set do nothing.
 */
package com.calterio.shipping.ui.waybill.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calterio.shipping.R;
import com.calterio.shipping.model.bean.UploadImageBean;
import com.calterio.shipping.ui.base.BaseRecyclerViewAdapter;
import com.calterio.shipping.ui.base.RecyclerViewHolder;
import com.calterio.shipping.util.ScreenUtil;

public class UploadPhotoAdapter extends BaseRecyclerViewAdapter<UploadImageBean> {

    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * Called from the delete icon's click handler with the position that cell was bound at.
     */
    private OnDeleteListener mOnDeleteListener;

    /**
     * Called from onItemClick, only for the last position.
     */
    private OnAddListener mOnAddListener;

    public UploadPhotoAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.adapter_upload_photo, parent, false);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = ScreenUtil.dp2px(mContext, 120);
        params.height = ScreenUtil.dp2px(mContext, 120);
        view.setLayoutParams(params);
        return view;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, UploadImageBean item, int position) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int count = getItemCount();
        // Only the final item reaches the add listener. With 4 items only position 3 passes, and
        // the check is on position alone, so a last item that already has a URL also triggers
        // onAdd.
        if (position != count - 1) {
            return;
        }

        if (mOnAddListener != null) {
            mOnAddListener.onAdd(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, final int position) {
        ImageView ivDelete = holder.getImageView(R.id.iv_delete);
        // The handler captures the position from this bind. After items are removed, the cells
        // must be rebound for the reported index to match the current list.
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnDeleteListener != null) {
                    mOnDeleteListener.onDelete(position);
                }
            }
        });

        int count = getItemCount();
        String url = getItem(position).getUrl();
        ImageView ivFeedback = holder.getImageView(R.id.iv_feedback);
        // The add tile is the last item with an empty URL. For example, with count 4, position 3
        // and url "", the camera icon is shown centered and the delete icon is hidden. A last item
        // with a real URL falls to the else branch like any other photo.
        if (position == count - 1 && TextUtils.isEmpty(url)) {
            ivFeedback.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            ivDelete.setVisibility(View.GONE);
            Glide.with(mContext)
                    .load(R.mipmap.icon_camera_add)
                    .into(ivFeedback);
        } else {
            // Both branches set scale type and delete visibility because cells are recycled.
            // Without this, a cell that once showed the add tile would keep CENTER_INSIDE and a
            // hidden delete icon.
            ivFeedback.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ivDelete.setVisibility(View.VISIBLE);
            Glide.with(mContext)
                    .load(url)
                    .into(ivFeedback);
        }
    }

    public interface OnDeleteListener {
        void onDelete(int position);
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        mOnDeleteListener = onDeleteListener;
    }

    public interface OnAddListener {
        void onAdd(int position);
    }

    public void setOnAddListener(OnAddListener onAddListener) {
        mOnAddListener = onAddListener;
    }
}
