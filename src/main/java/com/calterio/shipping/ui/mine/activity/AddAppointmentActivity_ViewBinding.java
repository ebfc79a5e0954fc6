/*
 * Connects AddAppointmentActivity to its layout. The constructor looks up each required view,
 * assigns it to the activity's fields, and attaches debounced click listeners that forward to
 * onClickView or onClick. The clickable views are kept in the view2131296814-style fields so that
 * unbind can detach their listeners and clear every reference, and unbind may run only once.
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

import cn.bingoogolapple.bgabanner.BGABanner;

import com.calterio.shipping.R;

public class AddAppointmentActivity_ViewBinding implements Unbinder {
  private AddAppointmentActivity target;

  private View view2131296814;

  private View view2131296331;

  private View view2131296608;

  private View view2131296636;

  private View view2131296633;

  @UiThread
  public AddAppointmentActivity_ViewBinding(AddAppointmentActivity target) {
    // With no explicit source, views are searched in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAppointmentActivity_ViewBinding(final AddAppointmentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field and method description when the view is
    // missing, so a layout without this id breaks binding immediately.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'toolbarRightTxt' and method 'onClickView'");
    target.toolbarRightTxt = Utils.castView(view, R.id.tv_right, "field 'toolbarRightTxt'", TextView.class);
    view2131296814 = view;
    // DebouncingOnClickListener passes a click through to doClick only when it is not a rapid
    // repeat of an earlier click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.vesselIdTxt = Utils.findRequiredViewAsType(source, R.id.vesselIdTxt, "field 'vesselIdTxt'", TextView.class);
    target.serviceTxt = Utils.findRequiredViewAsType(source, R.id.serviceTxt, "field 'serviceTxt'", TextView.class);
    target.appointmentTimeTxt = Utils.findRequiredViewAsType(source, R.id.appointmentTimeTxt, "field 'appointmentTimeTxt'", TextView.class);
    target.descriptionValue = Utils.findRequiredViewAsType(source, R.id.descriptionValue, "field 'descriptionValue'", EditText.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    // The submit button and the three row views need only a listener, not a field, so they are
    // found without a cast.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClick'");
    view2131296331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAppointmentTimeInfo, "method 'onClick'");
    view2131296608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlVesselInfoView, "method 'onClick'");
    view2131296636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlServiceInfoView, "method 'onClick'");
    view2131296633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAppointmentActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so they hold no views after unbinding.
    target.toolbarRightTxt = null;
    target.vesselIdTxt = null;
    target.serviceTxt = null;
    target.appointmentTimeTxt = null;
    target.descriptionValue = null;
    target.banner = null;

    // Each listener is removed before its stored view reference is dropped, since the view is
    // needed to reach setOnClickListener.
    view2131296814.setOnClickListener(null);
    view2131296814 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
    view2131296608.setOnClickListener(null);
    view2131296608 = null;
    view2131296636.setOnClickListener(null);
    view2131296636 = null;
    view2131296633.setOnClickListener(null);
    view2131296633 = null;
  }
}
