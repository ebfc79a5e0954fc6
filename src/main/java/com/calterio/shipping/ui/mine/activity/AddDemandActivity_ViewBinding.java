/*
 * Connects AddDemandActivity to its layout by looking up each view the activity uses and storing
 * it in the activity's fields. It also attaches a click listener to nine views, and each listener
 * calls onSubmitClick, which then switches on the view id. The views with listeners are also kept
 * in fields here so unbind can detach them. unbind clears the activity's fields and listeners and
 * can run only once per binding.
 */
package com.calterio.shipping.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calterio.shipping.R;

public class AddDemandActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private AddDemandActivity target;

  /**
   * Each of these fields holds one clicked view so unbind can remove its listener.
   */
  private View view2131296814;

  private View view2131296331;

  private View view2131296611;

  private View view2131296614;

  private View view2131296638;

  private View view2131296640;

  private View view2131296637;

  private View view2131296617;

  private View view2131296635;

  /**
   * Binds against the window's decor view, so any view in the activity's content can be found.
   */
  @UiThread
  public AddDemandActivity_ViewBinding(AddDemandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDemandActivity_ViewBinding(final AddDemandActivity target, View source) {
    this.target = target;

    View view;
    // tv_right is both stored as a field and given a click listener, so it is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'toolbarRightTxt' and method 'onSubmitClick'");
    target.toolbarRightTxt = Utils.castView(view, R.id.tv_right, "field 'toolbarRightTxt'", TextView.class);
    view2131296814 = view;
    // ButterKnife's debouncing listener wraps each click and passes the clicked view to
    // onSubmitClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick(p0);
      }
    });
    // Views without click handlers are found and cast in one step; the required lookups fail
    // instead of returning null if the layout lacks the id.
    target.etDeparturePortId = Utils.findRequiredViewAsType(source, R.id.etDeparturePortId, "field 'etDeparturePortId'", TextView.class);
    target.etDestinationPortId = Utils.findRequiredViewAsType(source, R.id.etDestinationPortId, "field 'etDestinationPortId'", TextView.class);
    target.etWeightTonnagge = Utils.findRequiredViewAsType(source, R.id.etWeightTonnagge, "field 'etWeightTonnagge'", EditText.class);
    target.tvVesselName = Utils.findRequiredViewAsType(source, R.id.tvVesselName, "field 'tvVesselName'", TextView.class);
    target.tvVesselType = Utils.findRequiredViewAsType(source, R.id.tvVesselType, "field 'tvVesselType'", TextView.class);
    target.tvVesselModel = Utils.findRequiredViewAsType(source, R.id.tvVesselModel, "field 'tvVesselModel'", TextView.class);
    target.tvEmptyShippingTime = Utils.findRequiredViewAsType(source, R.id.tvEmptyShippingTime, "field 'tvEmptyShippingTime'", TextView.class);
    target.tvValidDate = Utils.findRequiredViewAsType(source, R.id.tvValidDate, "field 'tvValidDate'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", TextView.class);
    // Views bound only for clicks are not stored on the activity; only the field here keeps them.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onSubmitClick'");
    view2131296331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDeparturePortInfoView, "method 'onSubmitClick'");
    view2131296611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDestinationPortInfoView, "method 'onSubmitClick'");
    view2131296614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlVesselNameInfoView, "method 'onSubmitClick'");
    view2131296638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlVesselTypeInfoView, "method 'onSubmitClick'");
    view2131296640 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlVesselModelInfoView, "method 'onSubmitClick'");
    view2131296637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlEmptyShippingTimeInfo, "method 'onSubmitClick'");
    view2131296617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlValidDateInfo, "method 'onSubmitClick'");
    view2131296635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDemandActivity target = this.target;
    // Fails on a second call instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    // Nulling these drops the activity's references to its views.
    target.toolbarRightTxt = null;
    target.etDeparturePortId = null;
    target.etDestinationPortId = null;
    target.etWeightTonnagge = null;
    target.tvVesselName = null;
    target.tvVesselType = null;
    target.tvVesselModel = null;
    target.tvEmptyShippingTime = null;
    target.tvValidDate = null;
    target.etRemark = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold
    // listeners that point at the activity.
    view2131296814.setOnClickListener(null);
    view2131296814 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131296614.setOnClickListener(null);
    view2131296614 = null;
    view2131296638.setOnClickListener(null);
    view2131296638 = null;
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
    view2131296637.setOnClickListener(null);
    view2131296637 = null;
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
    view2131296635.setOnClickListener(null);
    view2131296635 = null;
  }
}
