// Stand-in for BGABaseAdapter (cn.bingoogolapple.baseadapter), which no registry here serves.
package cn.bingoogolapple.baseadapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Finds views inside one item view, remembering each by id.
 */
public class BGAViewHolderHelper {
    private final View itemView;
    private final SparseArray<View> views = new SparseArray<>();

    public BGAViewHolderHelper(View itemView) {
        this.itemView = itemView;
    }

    public TextView getTextView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (TextView) view;
    }
}
