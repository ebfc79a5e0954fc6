/*
 * Looks up CreditLevelActivity's RecyclerView and SmartRefreshLayout by id and assigns them to its
 * fields. unbind sets them back to null and throws if called a second time.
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

public class CreditLevelActivity_ViewBinding implements Unbinder {
  private CreditLevelActivity target;

  @UiThread
  public CreditLevelActivity_ViewBinding(CreditLevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditLevelActivity_ViewBinding(CreditLevelActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // missing either view fails at bind time.
    target.rcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'rcvContent'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditLevelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvContent = null;
    target.refreshLayout = null;
  }
}
