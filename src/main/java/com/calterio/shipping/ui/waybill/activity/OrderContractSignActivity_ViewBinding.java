/*
 * Ties OrderContractSignActivity's annotated fields and click method to the layout. The
 * constructor finds each required view by id in the source view, casts it into the activity's
 * field, and wires btnSubmit and tvAgreement to onSubmitClick through debouncing listeners. unbind
 * reverses this: it nulls each field and detaches both listeners, and it may run only once.
 */
package com.calterio.shipping.ui.waybill.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calterio.shipping.R;
import com.calterio.shipping.widget.CustomTabLayout;

public class OrderContractSignActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the bindings as cleared.
   */
  private OrderContractSignActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View view2131296331;

  private View view2131296746;

  @UiThread
  public OrderContractSignActivity_ViewBinding(OrderContractSignActivity target) {
    // By default, views are looked up in the window's decor view, so every bound id must be
    // present in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderContractSignActivity_ViewBinding(final OrderContractSignActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type throws, and the quoted
    // text names the field in that error.
    target.cbxAgreement = Utils.findRequiredViewAsType(source, R.id.cbxAgreement, "field 'cbxAgreement'", CheckBox.class);
    target.llSignatureInfo = Utils.findRequiredViewAsType(source, R.id.llSignatureInfo, "field 'llSignatureInfo'", LinearLayout.class);
    target.ivSignature = Utils.findRequiredViewAsType(source, R.id.ivSignature, "field 'ivSignature'", ImageView.class);
    target.ivContractStatus = Utils.findRequiredViewAsType(source, R.id.ivContractStatus, "field 'ivContractStatus'", ImageView.class);
    target.tvWaybillNo = Utils.findRequiredViewAsType(source, R.id.tvWaybillNo, "field 'tvWaybillNo'", TextView.class);
    target.vesselNameTxt = Utils.findRequiredViewAsType(source, R.id.vesselNameTxt, "field 'vesselNameTxt'", TextView.class);
    target.voyageNumberTxt = Utils.findRequiredViewAsType(source, R.id.voyageNumberTxt, "field 'voyageNumberTxt'", TextView.class);
    target.departurePortTxt = Utils.findRequiredViewAsType(source, R.id.departurePortTxt, "field 'departurePortTxt'", TextView.class);
    target.destinationPortTxt = Utils.findRequiredViewAsType(source, R.id.destinationPortTxt, "field 'destinationPortTxt'", TextView.class);
    target.cargoNameTxt = Utils.findRequiredViewAsType(source, R.id.cargoNameTxt, "field 'cargoNameTxt'", TextView.class);
    target.loadingWeightTxt = Utils.findRequiredViewAsType(source, R.id.loadingWeightTxt, "field 'loadingWeightTxt'", TextView.class);
    target.planDateTxt = Utils.findRequiredViewAsType(source, R.id.planDateTxt, "field 'planDateTxt'", TextView.class);
    target.orderTimeTxt = Utils.findRequiredViewAsType(source, R.id.orderTimeTxt, "field 'orderTimeTxt'", TextView.class);
    target.llAgreementCheckView = Utils.findRequiredViewAsType(source, R.id.llAgreementCheckView, "field 'llAgreementCheckView'", LinearLayout.class);
    target.llBottomButtonsView = Utils.findRequiredViewAsType(source, R.id.llBottomButtonsView, "field 'llBottomButtonsView'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CustomTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'pager'", ViewPager.class);
    // Both click views forward to the same method, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onSubmitClick'");
    view2131296331 = view;
    // The debouncing listener drops a rapid repeat click, which keeps submit from being triggered
    // twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAgreement, "method 'onSubmitClick'");
    view2131296746 = view;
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
    OrderContractSignActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbxAgreement = null;
    target.llSignatureInfo = null;
    target.ivSignature = null;
    target.ivContractStatus = null;
    target.tvWaybillNo = null;
    target.vesselNameTxt = null;
    target.voyageNumberTxt = null;
    target.departurePortTxt = null;
    target.destinationPortTxt = null;
    target.cargoNameTxt = null;
    target.loadingWeightTxt = null;
    target.planDateTxt = null;
    target.orderTimeTxt = null;
    target.llAgreementCheckView = null;
    target.llBottomButtonsView = null;
    target.tabLayout = null;
    target.pager = null;

    // The listeners are removed so that the views stop holding references back to the activity.
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
    view2131296746.setOnClickListener(null);
    view2131296746 = null;
  }
}
