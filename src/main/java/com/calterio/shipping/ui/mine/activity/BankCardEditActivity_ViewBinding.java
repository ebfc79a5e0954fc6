/*
 * Binds the five text fields of a BankCardEditActivity by id and routes clicks on the submit
 * button to its onViewClick. On unbind it nulls the fields and detaches the click listener.
 */
package com.calterio.shipping.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calterio.shipping.R;

public class BankCardEditActivity_ViewBinding implements Unbinder {
  private BankCardEditActivity target;

  /**
   * Kept so unbind can remove the listener, since the button has no field on the activity.
   */
  private View btnSubmitView;

  @UiThread
  public BankCardEditActivity_ViewBinding(BankCardEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardEditActivity_ViewBinding(final BankCardEditActivity target, View source) {
    this.target = target;

    View view;
    target.etAccountName = Utils.findRequiredViewAsType(source, R.id.etAccountName, "field 'etAccountName'", EditText.class);
    target.etAccountNo = Utils.findRequiredViewAsType(source, R.id.etAccountNo, "field 'etAccountNo'", EditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.etBankName, "field 'etBankName'", EditText.class);
    target.etSubBranch = Utils.findRequiredViewAsType(source, R.id.etSubBranch, "field 'etSubBranch'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    // The description names the method being bound and is used in the error if the button is
    // missing.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClick'");
    btnSubmitView = view;
    // DebouncingOnClickListener makes rapid repeat taps get ignored rather than each reaching
    // onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAccountName = null;
    target.etAccountNo = null;
    target.etBankName = null;
    target.etSubBranch = null;
    target.etRemark = null;

    // Removing the listener drops its reference to the activity before the view reference is
    // cleared.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
