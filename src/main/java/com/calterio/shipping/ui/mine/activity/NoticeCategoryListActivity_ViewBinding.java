/*
 * Binds a NoticeCategoryListActivity to its layout with ButterKnife. The constructor fills the
 * activity's RecyclerView, no-data view and refresh layout fields, and unbind sets them to null so
 * the activity drops those view references.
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

public class NoticeCategoryListActivity_ViewBinding implements Unbinder {
  private NoticeCategoryListActivity target;

  @UiThread
  public NoticeCategoryListActivity_ViewBinding(NoticeCategoryListActivity target) {
    // The decor view is the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeCategoryListActivity_ViewBinding(NoticeCategoryListActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here.
    target.rcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'rcvContent'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredView(source, R.id.layout_no_data, "field 'layoutNoData'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoticeCategoryListActivity target = this.target;
    // Calling unbind a second time throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rcvContent = null;
    target.layoutNoData = null;
  }
}
