/*
 * Connects QuotationFragment to its layout. The constructor looks up each required view by id,
 * stores it in the fragment's fields, and wires five clickable views to the fragment's
 * onClickListener through debouncing listeners. It also keeps its own references to those views,
 * so unbind can detach the listeners and clear every reference, and it can run only once.
 */
package com.calterio.shipping.ui.quotation.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calterio.shipping.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuotationFragment_ViewBinding implements Unbinder {
  private QuotationFragment target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View orderByColumnView;

  private View vesselTypeFilterView;

  private View departurePortFilterView;

  private View destinationPortFilterView;

  private View quoteRecordView;

  @UiThread
  public QuotationFragment_ViewBinding(final QuotationFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field or method in the error that Butter Knife raises when
    // the id is missing from the layout.
    target.vFill = Utils.findRequiredView(source, R.id.v_fill, "field 'vFill'");
    target.tvVesselType = Utils.findRequiredViewAsType(source, R.id.tvVesselType, "field 'tvVesselType'", TextView.class);
    target.tvDeparturePort = Utils.findRequiredViewAsType(source, R.id.tvDeparturePort, "field 'tvDeparturePort'", TextView.class);
    target.tvDestinationPort = Utils.findRequiredViewAsType(source, R.id.tvDestinationPort, "field 'tvDestinationPort'", TextView.class);
    target.rcvContent = Utils.findRequiredViewAsType(source, R.id.rcv_content, "field 'rcvContent'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredView(source, R.id.layout_no_data, "field 'layoutNoData'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivColumnSort = Utils.findRequiredViewAsType(source, R.id.ivColumnSort, "field 'ivColumnSort'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlOrderByColumnView, "method 'onClickListener'");
    orderByColumnView = view;
    // A debouncing listener ignores a rapid second tap, so a double tap does not open a picker
    // twice or reload twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlVesselTypeFilter, "method 'onClickListener'");
    vesselTypeFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDeparturePortFilter, "method 'onClickListener'");
    departurePortFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDestinationPortFilter, "method 'onClickListener'");
    destinationPortFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvQuoteRecord, "method 'onClickListener'");
    quoteRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuotationFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields is what lets stopRefreshLayoutAnim's null check detect a fragment
    // whose views are gone.
    target.vFill = null;
    target.tvVesselType = null;
    target.tvDeparturePort = null;
    target.tvDestinationPort = null;
    target.rcvContent = null;
    target.layoutNoData = null;
    target.refreshLayout = null;
    target.ivColumnSort = null;

    // Removes each listener before dropping the reference, so no view keeps calling back into the
    // fragment.
    orderByColumnView.setOnClickListener(null);
    orderByColumnView = null;
    vesselTypeFilterView.setOnClickListener(null);
    vesselTypeFilterView = null;
    departurePortFilterView.setOnClickListener(null);
    departurePortFilterView = null;
    destinationPortFilterView.setOnClickListener(null);
    destinationPortFilterView = null;
    quoteRecordView.setOnClickListener(null);
    quoteRecordView = null;
  }
}
