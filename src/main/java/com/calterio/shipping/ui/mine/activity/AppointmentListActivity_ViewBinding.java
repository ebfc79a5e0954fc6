/*
 * Looks up the list, the empty-state view and the refresh layout of an AppointmentListActivity by
 * id and stores them in its fields, then nulls the same three fields on unbind.
 */
package com.calterio.shipping.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calterio.shipping.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AppointmentListActivity_ViewBinding implements Unbinder {
  private AppointmentListActivity target;

  @UiThread
  public AppointmentListActivity_ViewBinding(AppointmentListActivity target) {
    // The window's decor view is the search root, so the content layout must be in place before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentListActivity_ViewBinding(AppointmentListActivity target, View source) {
    this.target = target;

    target.rcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'rcvContent'", RecyclerView.class);
    // The empty-state view is kept as a plain View, so no type check is made for it.
    target.layoutNoData = Utils.findRequiredView(source, R.id.layout_no_data, "field 'layoutNoData'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentListActivity target = this.target;
    // Unbinding twice reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvContent = null;
    target.layoutNoData = null;
    target.refreshLayout = null;
  }
}
