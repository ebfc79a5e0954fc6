/*
 * Binds PortRecordListActivity's three view fields to the views with matching ids, and clears them
 * again on unbind.
 */
package com.calterio.shipping.ui.port.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calterio.shipping.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PortRecordListActivity_ViewBinding implements Unbinder {
    private PortRecordListActivity target;

    @UiThread
    public PortRecordListActivity_ViewBinding(PortRecordListActivity target) {
        // Uses the window's decor view as the root to search, so every id in the activity's
        // content can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PortRecordListActivity_ViewBinding(PortRecordListActivity target, View source) {
        this.target = target;

        // findRequiredView throws if an id is missing from the layout, and the field description
        // goes into the error message.
        target.rcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'rcvContent'", RecyclerView.class);
        target.layoutNoData = Utils.findRequiredView(source, R.id.layout_no_data, "field 'layoutNoData'");
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PortRecordListActivity target = this.target;
        // A second unbind fails here because target was already cleared; once unbound, the
        // activity's three view fields are null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvContent = null;
        target.layoutNoData = null;
        target.refreshLayout = null;
    }
}
