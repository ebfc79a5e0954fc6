/*
 * Connects UnloadingInspectFragment to its layout. The constructor looks up six views by id and
 * stores them in the fragment's bound fields. It then gives four clickable views a
 * DebouncingOnClickListener that forwards to onClickListener. Each clickable view is kept in a
 * field so unbind can detach its listener; unbind then clears the fragment's fields and its own.
 * Every lookup is required, so a layout lacking any of these ids fails during construction.
 */
package com.calterio.shipping.ui.waybill.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calterio.shipping.R;

public class UnloadingInspectFragment_ViewBinding implements Unbinder {
  private UnloadingInspectFragment target;

  /**
   * Kept only so unbind can remove the click listener; the three fields below serve the same
   * purpose for the other clickable views.
   */
  private View view7f090061;

  private View view7f0902aa;

  private View view7f0902ad;

  private View view7f090260;

  @UiThread
  public UnloadingInspectFragment_ViewBinding(final UnloadingInspectFragment target, View source) {
    this.target = target;

    View view;
    target.dischargeBeforeTimeTxt = Utils.findRequiredViewAsType(source, R.id.dischargeBeforeTimeTxt, "field 'dischargeBeforeTimeTxt'", TextView.class);
    target.actualArrivalTimeTxt = Utils.findRequiredViewAsType(source, R.id.actualArrivalTimeTxt, "field 'actualArrivalTimeTxt'", TextView.class);
    target.dischargeAfterTimeTxt = Utils.findRequiredViewAsType(source, R.id.dischargeAfterTimeTxt, "field 'dischargeAfterTimeTxt'", TextView.class);
    target.etDischargeWeight = Utils.findRequiredViewAsType(source, R.id.etDischargeWeight, "field 'etDischargeWeight'", EditText.class);
    target.rcvDischargeBeforeInspect = Utils.findRequiredViewAsType(source, R.id.rcvDischargeBeforeInspect, "field 'rcvDischargeBeforeInspect'", RecyclerView.class);
    target.rcvDischargeAfterInspect = Utils.findRequiredViewAsType(source, R.id.rcvDischargeAfterInspect, "field 'rcvDischargeAfterInspect'", RecyclerView.class);
    // All four clickable views share onClickListener, which tells them apart by view id, so the
    // ids here must match the cases there.
    view = Utils.findRequiredView(source, R.id.rlDischargeBeforeTimeInfoView, "method 'onClickListener'");
    view7f090061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlActualArrivalTimeInfoView, "method 'onClickListener'");
    view7f0902aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDischargeAfterTimeInfoView, "method 'onClickListener'");
    view7f0902ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "method 'onClickListener'");
    view7f090260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnloadingInspectFragment target = this.target;
    // target doubles as the bound flag: a second unbind call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dischargeBeforeTimeTxt = null;
    target.actualArrivalTimeTxt = null;
    target.dischargeAfterTimeTxt = null;
    target.etDischargeWeight = null;
    target.rcvDischargeBeforeInspect = null;
    target.rcvDischargeAfterInspect = null;

    // Removing each listener drops the listener's reference to target, so the views no longer hold
    // the fragment.
    view7f090061.setOnClickListener(null);
    view7f090061 = null;
    view7f0902aa.setOnClickListener(null);
    view7f0902aa = null;
    view7f0902ad.setOnClickListener(null);
    view7f0902ad = null;
    view7f090260.setOnClickListener(null);
    view7f090260 = null;
  }
}
