/*
 * Looks up WaybillFragment's pager, tab layout and filler view by id and assigns them to its
 * fields. unbind reverses this by clearing those fields, and it throws if called a second time.
 */
package com.calterio.shipping.ui.waybill.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calterio.shipping.R;
import com.calterio.shipping.widget.CustomTabLayout;

public class WaybillFragment_ViewBinding implements Unbinder {
  private WaybillFragment target;

  @UiThread
  public WaybillFragment_ViewBinding(WaybillFragment target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'pager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CustomTabLayout.class);
    // vFill is taken as a plain View, so no type check is applied to it.
    target.vFill = Utils.findRequiredView(source, R.id.v_fill, "field 'vFill'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WaybillFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.tabLayout = null;
    target.vFill = null;
  }
}
