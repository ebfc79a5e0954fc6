/*
 * Connects AbnormalReportActivity to its layout. The constructor looks up the three annotated
 * views by id and stores them in the activity's fields. It also sets debounced click listeners on
 * the submit button and the exception-type row, and both listeners are routed to onClickView.
 * unbind reverses this by clearing the fields and the listeners, and it can succeed only once per
 * binding.
 */
package com.calterio.shipping.ui.waybill.activity;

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

public class AbnormalReportActivity_ViewBinding implements Unbinder {
  private AbnormalReportActivity target;

  private View btnSubmitView;
  private View rlExceptionTypeInfoView;

  @UiThread
  public AbnormalReportActivity_ViewBinding(AbnormalReportActivity target) {
    // With no root view given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbnormalReportActivity_ViewBinding(final AbnormalReportActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the id to be present in the layout. The quoted text names the field or
    // method that needed it.
    target.exceptionTypeTxt = Utils.findRequiredViewAsType(source, R.id.exceptionTypeTxt, "field 'exceptionTypeTxt'", TextView.class);
    target.remarkValue = Utils.findRequiredViewAsType(source, R.id.remarkValue, "field 'remarkValue'", EditText.class);
    target.rcvAttachmentUrl = Utils.findRequiredViewAsType(source, R.id.rcvAttachmentUrl, "field 'rcvAttachmentUrl'", RecyclerView.class);
    // The view is also kept in a field so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClickView'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlExceptionTypeInfo, "method 'onClickView'");
    rlExceptionTypeInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AbnormalReportActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exceptionTypeTxt = null;
    target.remarkValue = null;
    target.rcvAttachmentUrl = null;

    // Removing the listeners stops the views from holding on to the activity through the click
    // handlers.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    rlExceptionTypeInfoView.setOnClickListener(null);
    rlExceptionTypeInfoView = null;
  }
}
