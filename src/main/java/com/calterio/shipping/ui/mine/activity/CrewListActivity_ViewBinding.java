/*
 * Binds the crew list screen's list, empty-state view and refresh layout to the activity's fields
 * and sends taps on the add button to its onClick, undoing both in unbind.
 */
package com.calterio.shipping.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calterio.shipping.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CrewListActivity_ViewBinding implements Unbinder {
  private CrewListActivity target;

  /**
   * The add button has no activity field, so this reference is the only way unbind can reach it to
   * remove its listener.
   */
  private View btnAddNewView;

  @UiThread
  public CrewListActivity_ViewBinding(CrewListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CrewListActivity_ViewBinding(final CrewListActivity target, View source) {
    this.target = target;

    View view;
    target.rcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'rcvContent'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredView(source, R.id.layout_no_data, "field 'layoutNoData'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Looked up only for its click; a missing id throws with a message naming the onClick method.
    view = Utils.findRequiredView(source, R.id.btnAddNew, "method 'onClick'");
    btnAddNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CrewListActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvContent = null;
    target.layoutNoData = null;
    target.refreshLayout = null;

    btnAddNewView.setOnClickListener(null);
    btnAddNewView = null;
  }
}
