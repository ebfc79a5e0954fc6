// Stand-in for MarqueeViewLibrary (com.gongwen.marqueen), which no registry here serves.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes one marquee item view for each data entry.
 */
public abstract class MarqueeFactory<T extends View, E> {
    protected final Context mContext;
    private final List<T> views = new ArrayList<>();

    public MarqueeFactory(Context context) {
        mContext = context;
    }

    protected abstract T generateMarqueeItemView(E data);

    public void setData(List<E> data) {
        views.clear();
        for (E item : data) {
            views.add(generateMarqueeItemView(item));
        }
    }

    List<T> getMarqueeViews() {
        return views;
    }
}
