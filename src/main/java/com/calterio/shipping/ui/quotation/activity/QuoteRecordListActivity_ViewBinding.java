/*
 * Looks up the activity's three views by id, assigns them to its fields, and clears them again on
 * unbind. The one-argument constructor searches under the window's decor view; the two-argument
 * one accepts any root view. Every lookup is required, so a layout missing one of these ids fails
 * at bind time with the quoted field name in the message. unbind works only once: a second call
 * throws IllegalStateException.
 */
package com.calterio.shipping.ui.quotation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calterio.shipping.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuoteRecordListActivity_ViewBinding implements Unbinder {
  private QuoteRecordListActivity target;

  @UiThread
  public QuoteRecordListActivity_ViewBinding(QuoteRecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuoteRecordListActivity_ViewBinding(QuoteRecordListActivity target, View source) {
    this.target = target;

    target.rcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'rcvContent'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredView(source, R.id.layout_no_data, "field 'layoutNoData'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuoteRecordListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvContent = null;
    target.layoutNoData = null;
    target.refreshLayout = null;
  }
}
