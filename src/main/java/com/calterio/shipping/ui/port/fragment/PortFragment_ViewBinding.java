/*
 * Connects PortFragment to its layout. The constructor looks up eleven fields by id and puts a
 * debouncing click listener on seven views. All seven listeners call the fragment's single
 * onClickListener, passing the tapped view so it can tell them apart. Each clickable view is kept
 * here so unbind() can later detach its listener; unbind() then nulls the fragment's fields and
 * may run only once.
 */
package com.calterio.shipping.ui.port.fragment;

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

/**
 * Binds the port report form's fields and click targets. unbind() reverses every binding.
 */
public class PortFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which marks this binding as cleared.
   */
  private PortFragment target;

  /**
   * These view fields exist only so unbind() can remove the listeners; the fragment holds no
   * fields for them.
   */
  private View btnSubmitView;

  private View rlPortInfoView;

  private View rlEstimatedTimeInfoView;

  private View rlDeparturePortInfoView;

  private View rlCustomerInfoView;

  private View rlVesselNameInfoView;

  private View btnPortRecordView;

  /**
   * Every lookup is required. An id missing from source throws at once, and the message names the
   * field or method that needed it.
   */
  @UiThread
  public PortFragment_ViewBinding(final PortFragment target, View source) {
    this.target = target;

    // A holder reused for each clickable view in turn.
    View view;
    target.vesselNameTxt = Utils.findRequiredViewAsType(source, R.id.vesselNameTxt, "field 'vesselNameTxt'", TextView.class);
    target.voyageNumberValue = Utils.findRequiredViewAsType(source, R.id.voyageNumberValue, "field 'voyageNumberValue'", EditText.class);
    target.customerNameTxt = Utils.findRequiredViewAsType(source, R.id.customerNameTxt, "field 'customerNameTxt'", TextView.class);
    target.cargoNameValue = Utils.findRequiredViewAsType(source, R.id.cargoNameValue, "field 'cargoNameValue'", EditText.class);
    target.weightValue = Utils.findRequiredViewAsType(source, R.id.weightValue, "field 'weightValue'", EditText.class);
    // No cast is done here, since vFill is bound as a plain View.
    target.vFill = Utils.findRequiredView(source, R.id.v_fill, "field 'vFill'");
    target.departurePortNameTxt = Utils.findRequiredViewAsType(source, R.id.departurePortNameTxt, "field 'departurePortNameTxt'", TextView.class);
    target.estimatedTimeTxt = Utils.findRequiredViewAsType(source, R.id.estimatedTimeTxt, "field 'estimatedTimeTxt'", TextView.class);
    target.tvPortName = Utils.findRequiredViewAsType(source, R.id.tvPortName, "field 'tvPortName'", TextView.class);
    target.remarkValue = Utils.findRequiredViewAsType(source, R.id.remarkValue, "field 'remarkValue'", EditText.class);
    // The field name and id differ: the RecyclerView with id rcvAttachmentUrl lands in
    // rcvOtherAtt, and the message string uses the field name.
    target.rcvOtherAtt = Utils.findRequiredViewAsType(source, R.id.rcvAttachmentUrl, "field 'rcvOtherAtt'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClickListener'");
    btnSubmitView = view;
    // DebouncingOnClickListener drops clicks that arrive before clicking is re-enabled on the main
    // thread, so a quick double tap on submit reaches onClickListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    // The five row views and the record button follow the same pattern, each stored first so
    // unbind() can reach it.
    view = Utils.findRequiredView(source, R.id.rlPortInfoView, "method 'onClickListener'");
    rlPortInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlEstimatedTimeInfoView, "method 'onClickListener'");
    rlEstimatedTimeInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDeparturePortInfoView, "method 'onClickListener'");
    rlDeparturePortInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCustomerInfoView, "method 'onClickListener'");
    rlCustomerInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlVesselNameInfoView, "method 'onClickListener'");
    rlVesselNameInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPortRecord, "method 'onClickListener'");
    btnPortRecordView = view;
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
    PortFragment target = this.target;
    // The target check is the only guard, so a second unbind() throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to views from this layout once it has
    // been unbound.
    target.vesselNameTxt = null;
    target.voyageNumberValue = null;
    target.customerNameTxt = null;
    target.cargoNameValue = null;
    target.weightValue = null;
    target.vFill = null;
    target.departurePortNameTxt = null;
    target.estimatedTimeTxt = null;
    target.tvPortName = null;
    target.remarkValue = null;
    target.rcvOtherAtt = null;

    // Each listener captures the fragment, so it is removed from its view before the reference is
    // dropped; otherwise the views would keep the fragment reachable.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    rlPortInfoView.setOnClickListener(null);
    rlPortInfoView = null;
    rlEstimatedTimeInfoView.setOnClickListener(null);
    rlEstimatedTimeInfoView = null;
    rlDeparturePortInfoView.setOnClickListener(null);
    rlDeparturePortInfoView = null;
    rlCustomerInfoView.setOnClickListener(null);
    rlCustomerInfoView = null;
    rlVesselNameInfoView.setOnClickListener(null);
    rlVesselNameInfoView = null;
    btnPortRecordView.setOnClickListener(null);
    btnPortRecordView = null;
  }
}
