/*
 * Binds CrewDetailActivity's ten text views by id and attaches a listener to the phone number and
 * to the attachments label, both calling onViewClick with the clicked view. The two-argument
 * constructor does every lookup against a given root view. unbind clears the fields and listeners
 * and may be called only once.
 */
package com.calterio.shipping.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calterio.shipping.R;

public class CrewDetailActivity_ViewBinding implements Unbinder {
  private CrewDetailActivity target;

  /**
   * Kept so unbind can remove the phone listener; the same view is also stored in the activity's
   * phoneValue field.
   */
  private View phoneValueView;

  /**
   * The attachments label has no field in the activity, so this reference is the only handle for
   * removing its listener.
   */
  private View tvAttachmentsView;

  @UiThread
  public CrewDetailActivity_ViewBinding(CrewDetailActivity target) {
    // Uses the window's decor view as the lookup root, so every id must be present in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CrewDetailActivity_ViewBinding(final CrewDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.idCardValue = Utils.findRequiredViewAsType(source, R.id.idCardValue, "field 'idCardValue'", TextView.class);
    // Looked up once as a plain View and then cast to TextView for the field, because the same
    // view also receives the click listener.
    view = Utils.findRequiredView(source, R.id.phoneValue, "field 'phoneValue' and method 'onViewClick'");
    target.phoneValue = Utils.castView(view, R.id.phoneValue, "field 'phoneValue'", TextView.class);
    phoneValueView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.positionNameTxt = Utils.findRequiredViewAsType(source, R.id.positionNameTxt, "field 'positionNameTxt'", TextView.class);
    target.crewTypeTxt = Utils.findRequiredViewAsType(source, R.id.crewTypeTxt, "field 'crewTypeTxt'", TextView.class);
    target.vesselIdTxt = Utils.findRequiredViewAsType(source, R.id.vesselIdTxt, "field 'vesselIdTxt'", TextView.class);
    target.competencyCertificateNoValue = Utils.findRequiredViewAsType(source, R.id.competencyCertificateNoValue, "field 'competencyCertificateNoValue'", TextView.class);
    target.certificateValidityTxt = Utils.findRequiredViewAsType(source, R.id.certificateValidityTxt, "field 'certificateValidityTxt'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    // This view gets only a listener and no field, matching the method-only description passed for
    // error messages.
    view = Utils.findRequiredView(source, R.id.tvAttachments, "method 'onViewClick'");
    tvAttachmentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CrewDetailActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvStatus = null;
    target.idCardValue = null;
    target.phoneValue = null;
    target.positionNameTxt = null;
    target.crewTypeTxt = null;
    target.vesselIdTxt = null;
    target.competencyCertificateNoValue = null;
    target.certificateValidityTxt = null;
    target.tvRemark = null;

    // Listeners are removed before the references are dropped, so neither view keeps pointing back
    // at the activity.
    phoneValueView.setOnClickListener(null);
    phoneValueView = null;
    tvAttachmentsView.setOnClickListener(null);
    tvAttachmentsView = null;
  }
}
