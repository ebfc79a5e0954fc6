/*
 * Connects WaybillDetailActivity's view fields and click handler to an inflated layout. The
 * constructor looks up each id under the source view, checks its type and assigns it into the
 * target. It also registers a debouncing listener on each of the three clickable ids, all
 * forwarding to onViewClick. unbind undoes this by nulling each bound field and removing the
 * listeners. The one-argument constructor searches the window's decor view, so the layout must
 * already be set on the activity.
 */
package com.calterio.shipping.ui.waybill.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calterio.shipping.R;
import com.calterio.shipping.widget.CustomTabLayout;

public class WaybillDetailActivity_ViewBinding implements Unbinder {
  /**
   * A null here marks the bindings as cleared, which makes a second unbind throw.
   */
  private WaybillDetailActivity target;

  /**
   * Kept only so unbind can remove their listeners. btnPortReport and ibtnAbnormalReport have no
   * field in the activity and are bound only for clicks.
   */
  private View btnContractSignView;
  private View btnPortReportView;
  private View ibtnAbnormalReportView;

  @UiThread
  public WaybillDetailActivity_ViewBinding(WaybillDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaybillDetailActivity_ViewBinding(final WaybillDetailActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong type. The quoted text names the field
    // in that error.
    target.waybillNoTxt = Utils.findRequiredViewAsType(source, R.id.waybillNoTxt, "field 'waybillNoTxt'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    View view;
    // btnContractSign is both a field and a click source, so lookup and cast are done separately
    // to keep the raw View for its listener.
    view = Utils.findRequiredView(source, R.id.btnContractSign, "field 'btnContractSign' and method 'onViewClick'");
    target.btnContractSign = Utils.castView(view, R.id.btnContractSign, "field 'btnContractSign'", TextView.class);
    btnContractSignView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled. This keeps rapid taps from opening a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.tvDeparturePortName = Utils.findRequiredViewAsType(source, R.id.tvDeparturePortName, "field 'tvDeparturePortName'", TextView.class);
    target.tvDestinationPortName = Utils.findRequiredViewAsType(source, R.id.tvDestinationPortName, "field 'tvDestinationPortName'", TextView.class);
    target.vesselNameTxt = Utils.findRequiredViewAsType(source, R.id.vesselNameTxt, "field 'vesselNameTxt'", TextView.class);
    target.voyageNumberTxt = Utils.findRequiredViewAsType(source, R.id.voyageNumberTxt, "field 'voyageNumberTxt'", TextView.class);
    target.priceTxt = Utils.findRequiredViewAsType(source, R.id.priceTxt, "field 'priceTxt'", TextView.class);
    target.waitingTimeTxt = Utils.findRequiredViewAsType(source, R.id.waitingTimeTxt, "field 'waitingTimeTxt'", TextView.class);
    target.loadingBeforeTimeTxt = Utils.findRequiredViewAsType(source, R.id.loadingBeforeTimeTxt, "field 'loadingBeforeTimeTxt'", TextView.class);
    target.loadingAfterTimeTxt = Utils.findRequiredViewAsType(source, R.id.loadingAfterTimeTxt, "field 'loadingAfterTimeTxt'", TextView.class);
    target.departureTimeTxt = Utils.findRequiredViewAsType(source, R.id.departureTimeTxt, "field 'departureTimeTxt'", TextView.class);
    target.expectedArrivalTimeTxt = Utils.findRequiredViewAsType(source, R.id.expectedArrivalTimeTxt, "field 'expectedArrivalTimeTxt'", TextView.class);
    target.loadingBeforeInspectTxt = Utils.findRequiredViewAsType(source, R.id.loadingBeforeInspectTxt, "field 'loadingBeforeInspectTxt'", RecyclerView.class);
    target.loadingAfterInspectTxt = Utils.findRequiredViewAsType(source, R.id.loadingAfterInspectTxt, "field 'loadingAfterInspectTxt'", RecyclerView.class);
    target.dischargeBeforeInspectTxt = Utils.findRequiredViewAsType(source, R.id.dischargeBeforeInspectTxt, "field 'dischargeBeforeInspectTxt'", RecyclerView.class);
    target.dischargeAfterInspectTxt = Utils.findRequiredViewAsType(source, R.id.dischargeAfterInspectTxt, "field 'dischargeAfterInspectTxt'", RecyclerView.class);
    target.tvDepartureTime = Utils.findRequiredViewAsType(source, R.id.tvDepartureTime, "field 'tvDepartureTime'", TextView.class);
    target.tvActualArrivalTime = Utils.findRequiredViewAsType(source, R.id.tvActualArrivalTime, "field 'tvActualArrivalTime'", TextView.class);
    target.loadingTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_loading, "field 'loadingTabLayout'", CustomTabLayout.class);
    target.unloadingTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_unloading, "field 'unloadingTabLayout'", CustomTabLayout.class);
    target.llZhuangChuanQian = Utils.findRequiredViewAsType(source, R.id.llZhuangChuanQian, "field 'llZhuangChuanQian'", LinearLayout.class);
    target.llZhuangChuanHou = Utils.findRequiredViewAsType(source, R.id.llZhuangChuanHou, "field 'llZhuangChuanHou'", LinearLayout.class);
    target.llXieChuanQian = Utils.findRequiredViewAsType(source, R.id.llXieChuanQian, "field 'llXieChuanQian'", LinearLayout.class);
    target.llXieChuanHou = Utils.findRequiredViewAsType(source, R.id.llXieChuanHou, "field 'llXieChuanHou'", LinearLayout.class);
    target.llYiWanCheng = Utils.findRequiredViewAsType(source, R.id.llYiWanCheng, "field 'llYiWanCheng'", LinearLayout.class);
    // Bound for its click only; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.btnPortReport, "method 'onViewClick'");
    btnPortReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtnAbnormalReport, "method 'onViewClick'");
    ibtnAbnormalReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied and then cleared before any other work, so a repeated call fails at the
    // check instead of half-clearing.
    WaybillDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null so the activity holds no views after unbinding.
    target.waybillNoTxt = null;
    target.tvStatus = null;
    target.btnContractSign = null;
    target.tvDeparturePortName = null;
    target.tvDestinationPortName = null;
    target.vesselNameTxt = null;
    target.voyageNumberTxt = null;
    target.priceTxt = null;
    target.waitingTimeTxt = null;
    target.loadingBeforeTimeTxt = null;
    target.loadingAfterTimeTxt = null;
    target.departureTimeTxt = null;
    target.expectedArrivalTimeTxt = null;
    target.loadingBeforeInspectTxt = null;
    target.loadingAfterInspectTxt = null;
    target.dischargeBeforeInspectTxt = null;
    target.dischargeAfterInspectTxt = null;
    target.tvDepartureTime = null;
    target.tvActualArrivalTime = null;
    target.loadingTabLayout = null;
    target.unloadingTabLayout = null;
    target.llZhuangChuanQian = null;
    target.llZhuangChuanHou = null;
    target.llXieChuanQian = null;
    target.llXieChuanHou = null;
    target.llYiWanCheng = null;

    // Each listener refers to target, so removing the listeners drops the views' link back to the
    // activity.
    btnContractSignView.setOnClickListener(null);
    btnContractSignView = null;
    btnPortReportView.setOnClickListener(null);
    btnPortReportView = null;
    ibtnAbnormalReportView.setOnClickListener(null);
    ibtnAbnormalReportView = null;
  }
}
