/*
 * Wires the crew edit screen's views to its fields and routes their clicks. The constructor looks
 * up each view by id inside a root view and stores it on the activity. It attaches click listeners
 * that forward to the activity's onClick or onUploadClick, and unbind reverses all of it. Lookups
 * throw if a view is missing or has the wrong type, so the layout must hold every listed id.
 * Binding needs the content already inflated, and unbind may run only once, after which the
 * activity's view fields are null.
 */
package com.calterio.shipping.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calterio.shipping.R;

public class CrewEditActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which also marks the bindings as
   * already cleared.
   */
  private CrewEditActivity target;

  /**
   * Each of these keeps a clickable view so unbind can remove its listener, because the activity's
   * own field for that view is nulled first.
   */
  private View positionNameTxtView;

  private View crewTypeTxtView;

  private View vesselIdTxtView;

  private View certificateValidityTxtView;

  private View idCardUrl1ImageView;

  private View idCardUrl2ImageView;

  private View ivCompetencyCertificateView;

  private View ivRecordBookView;

  private View serviceRecordImageView;

  private View btnSubmitView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity window.
   */
  @UiThread
  public CrewEditActivity_ViewBinding(CrewEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root; source must already contain the inflated layout.
   */
  @UiThread
  public CrewEditActivity_ViewBinding(final CrewEditActivity target, View source) {
    this.target = target;

    View view;
    // Non-clickable views are fetched and cast in one step; a missing id or the wrong class raises
    // an exception naming the field.
    target.phoneValue = Utils.findRequiredViewAsType(source, R.id.phoneValue, "field 'phoneValue'", EditText.class);
    // Clickable views are fetched first as a plain View so the same reference can be cast into the
    // activity field and also kept here for the listener.
    view = Utils.findRequiredView(source, R.id.positionNameTxt, "field 'positionNameTxt' and method 'onClick'");
    target.positionNameTxt = Utils.castView(view, R.id.positionNameTxt, "field 'positionNameTxt'", TextView.class);
    positionNameTxtView = view;
    // The debouncing listener suppresses a rapid second tap, so one press runs the activity's
    // handler once. The handler gets the tapped view and can tell its five onClick sources apart
    // by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.crewTypeTxt, "field 'crewTypeTxt' and method 'onClick'");
    target.crewTypeTxt = Utils.castView(view, R.id.crewTypeTxt, "field 'crewTypeTxt'", TextView.class);
    crewTypeTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vesselIdTxt, "field 'vesselIdTxt' and method 'onClick'");
    target.vesselIdTxt = Utils.castView(view, R.id.vesselIdTxt, "field 'vesselIdTxt'", TextView.class);
    vesselIdTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.competencyCertificateNoValue = Utils.findRequiredViewAsType(source, R.id.competencyCertificateNoValue, "field 'competencyCertificateNoValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.certificateValidityTxt, "field 'certificateValidityTxt' and method 'onClick'");
    target.certificateValidityTxt = Utils.castView(view, R.id.certificateValidityTxt, "field 'certificateValidityTxt'", TextView.class);
    certificateValidityTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five image views share onUploadClick instead of onClick, which keeps upload handling
    // apart from the text pickers and the submit button.
    view = Utils.findRequiredView(source, R.id.idCardUrl1Image, "field 'idCardUrl1Image' and method 'onUploadClick'");
    target.idCardUrl1Image = Utils.castView(view, R.id.idCardUrl1Image, "field 'idCardUrl1Image'", ImageView.class);
    idCardUrl1ImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadClick(p0);
      }
    });
    target.nameValue = Utils.findRequiredViewAsType(source, R.id.nameValue, "field 'nameValue'", EditText.class);
    target.idCardValue = Utils.findRequiredViewAsType(source, R.id.idCardValue, "field 'idCardValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.idCardUrl2Image, "field 'idCardUrl2Image' and method 'onUploadClick'");
    target.idCardUrl2Image = Utils.castView(view, R.id.idCardUrl2Image, "field 'idCardUrl2Image'", ImageView.class);
    idCardUrl2ImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCompetencyCertificate, "field 'ivCompetencyCertificate' and method 'onUploadClick'");
    target.ivCompetencyCertificate = Utils.castView(view, R.id.ivCompetencyCertificate, "field 'ivCompetencyCertificate'", ImageView.class);
    ivCompetencyCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRecordBook, "field 'ivRecordBook' and method 'onUploadClick'");
    target.ivRecordBook = Utils.castView(view, R.id.ivRecordBook, "field 'ivRecordBook'", ImageView.class);
    ivRecordBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.serviceRecordImage, "field 'serviceRecordImage' and method 'onUploadClick'");
    target.serviceRecordImage = Utils.castView(view, R.id.serviceRecordImage, "field 'serviceRecordImage'", ImageView.class);
    serviceRecordImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadClick(p0);
      }
    });
    // The attachment list and the submit info container are bound as fields only and get no
    // listener.
    target.rcvOtherAtt = Utils.findRequiredViewAsType(source, R.id.rcvOtherAtt, "field 'rcvOtherAtt'", RecyclerView.class);
    target.llSubmitInfoView = Utils.findRequiredViewAsType(source, R.id.llSubmitInfoView, "field 'llSubmitInfoView'", LinearLayout.class);
    // The submit button is the fifth view routed to onClick, alongside the four text pickers.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every reference this binding made; calling it a second time throws
   * IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    CrewEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work so the check above rejects any repeat call, even though the
    // local copy is still used below.
    this.target = null;

    // Activity fields are nulled so code reading them after unbind sees null rather than detached
    // views.
    target.phoneValue = null;
    target.positionNameTxt = null;
    target.crewTypeTxt = null;
    target.vesselIdTxt = null;
    target.competencyCertificateNoValue = null;
    target.certificateValidityTxt = null;
    target.idCardUrl1Image = null;
    target.nameValue = null;
    target.idCardValue = null;
    target.idCardUrl2Image = null;
    target.ivCompetencyCertificate = null;
    target.ivRecordBook = null;
    target.serviceRecordImage = null;
    target.rcvOtherAtt = null;
    target.llSubmitInfoView = null;
    target.btnSubmit = null;

    // Listeners hold the activity, so removing them lets the views drop it; each view reference is
    // nulled afterward.
    positionNameTxtView.setOnClickListener(null);
    positionNameTxtView = null;
    crewTypeTxtView.setOnClickListener(null);
    crewTypeTxtView = null;
    vesselIdTxtView.setOnClickListener(null);
    vesselIdTxtView = null;
    certificateValidityTxtView.setOnClickListener(null);
    certificateValidityTxtView = null;
    idCardUrl1ImageView.setOnClickListener(null);
    idCardUrl1ImageView = null;
    idCardUrl2ImageView.setOnClickListener(null);
    idCardUrl2ImageView = null;
    ivCompetencyCertificateView.setOnClickListener(null);
    ivCompetencyCertificateView = null;
    ivRecordBookView.setOnClickListener(null);
    ivRecordBookView = null;
    serviceRecordImageView.setOnClickListener(null);
    serviceRecordImageView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
