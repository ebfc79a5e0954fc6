/*
 * Binds the views of a VesselListActivity by id and wires its add button to the activity's
 * onClick, then undoes all of it in unbind. The one-argument constructor looks views up under the
 * window's decor view, so the activity's content view must already be set when it runs. The
 * two-argument constructor does the lookups and stores the target. unbind clears the fields, so a
 * second call throws IllegalStateException.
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

public class VesselListActivity_ViewBinding implements Unbinder {
  private VesselListActivity target;

  /**
   * Kept so unbind can detach the click listener and drop the reference.
   */
  private View btnAddNew;

  @UiThread
  public VesselListActivity_ViewBinding(VesselListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VesselListActivity_ViewBinding(final VesselListActivity target, View source) {
    this.target = target;

    target.rcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'rcvContent'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredView(source, R.id.layout_no_data, "field 'layoutNoData'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'refreshLayout'", SmartRefreshLayout.class);
    btnAddNew = Utils.findRequiredView(source, R.id.btnAddNew, "method 'onClick'");
    // Butterknife's debouncing listener drops repeat clicks that arrive before the first one is
    // handled, then forwards the clicked view to target.onClick.
    btnAddNew.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VesselListActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvContent = null;
    target.layoutNoData = null;
    target.refreshLayout = null;

    btnAddNew.setOnClickListener(null);
    btnAddNew = null;
  }
}
