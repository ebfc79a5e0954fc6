/*
 * Connects VesselEditActivity's fields to the views of its inflated layout and routes taps on
 * those views back to the activity. The constructor finds each view by id and stores it in the
 * matching field of the target activity. Most views only get their field assigned. Eight chooser
 * text views send their clicks to onChooseViewClick. The three crew-name text views, seven
 * certificate images and the submit button send theirs to onClick. unbind reverses every
 * assignment and detaches every listener, and it may be called only once per binding.
 */
package com.calterio.shipping.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calterio.shipping.R;

/**
 * Each binding object serves one activity instance, from its constructor until unbind is called.
 */
public class VesselEditActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which sets it to null so that a second unbind call can
   * be detected and rejected.
   */
  private VesselEditActivity target;

  /**
   * These nineteen fields keep each view that received a click listener, because unbind must reach
   * the same views again to detach their listeners.
   */
  private View vesselCategoryTxtClickView;
  private View vesselTypeTxtClickView;
  private View buildingDateTxtClickView;
  private View bridgeLocationTxtClickView;
  private View battenDownTxtClickView;
  private View holeTxtClickView;
  private View shipDraftTxtClickView;
  private View rhoneTxtClickView;
  private View captainNameTxtClickView;
  private View chiefEngineerNameTxtClickView;
  private View crewNameTxtClickView;
  private View ivRegistryCertificateClickView;
  private View ivInspectionCertificateClickView;
  private View ivMimimumSafeManningClickView;
  private View ivShipStationLicenceClickView;
  private View ivShipBusinessCertificateClickView;
  private View ivOwnershipCertificateClickView;
  private View ivCancellationCertificateClickView;
  private View btnSubmitClickView;

  @UiThread
  public VesselEditActivity_ViewBinding(VesselEditActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole window. It must
    // run after the activity has set its content view, otherwise the required lookups find
    // nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VesselEditActivity_ViewBinding(final VesselEditActivity target, View source) {
    this.target = target;

    // A scratch variable, reused for every view that needs both a field assignment and a click
    // listener.
    View view;
    // Views that only need a field use findRequiredViewAsType, which finds and casts in one call.
    // The quoted description is used only in the error message when the id is absent from the
    // layout or the view has a different type.
    target.vesselNameValue = Utils.findRequiredViewAsType(source, R.id.vesselNameValue, "field 'vesselNameValue'", EditText.class);
    // Views that also take a listener are found as a plain View first, because the same reference
    // is later cast for the field, stored for unbind and given the listener. The description names
    // both the field and the method, so a failure message points at the binding that broke.
    view = Utils.findRequiredView(source, R.id.vesselCategoryTxt, "field 'vesselCategoryTxt' and method 'onChooseViewClick'");
    target.vesselCategoryTxt = Utils.castView(view, R.id.vesselCategoryTxt, "field 'vesselCategoryTxt'", TextView.class);
    // Kept so that unbind can clear this view's listener, independently of the activity field,
    // which unbind nulls first.
    vesselCategoryTxtClickView = view;
    // The DebouncingOnClickListener from ButterKnife filters out repeated taps that arrive before
    // the previous tap has been handled. The anonymous class captures the final target parameter,
    // not this.target, so clearing the field in unbind does not stop the listener from calling the
    // activity. Detaching the listener is what stops it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view, so onChooseViewClick can tell its eight sources apart by id.
        target.onChooseViewClick(p0);
      }
    });
    // This view and the ones below follow the same find, cast, store, listen sequence, and they
    // differ only in id, field and target method.
    view = Utils.findRequiredView(source, R.id.vesselTypeTxt, "field 'vesselTypeTxt' and method 'onChooseViewClick'");
    target.vesselTypeTxt = Utils.castView(view, R.id.vesselTypeTxt, "field 'vesselTypeTxt'", TextView.class);
    vesselTypeTxtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buildingDateTxt, "field 'buildingDateTxt' and method 'onChooseViewClick'");
    target.buildingDateTxt = Utils.castView(view, R.id.buildingDateTxt, "field 'buildingDateTxt'", TextView.class);
    buildingDateTxtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseViewClick(p0);
      }
    });
    // The plain input fields get no listener, so unbind needs no stored reference for them.
    target.registryPortValue = Utils.findRequiredViewAsType(source, R.id.registryPortValue, "field 'registryPortValue'", EditText.class);
    target.weightTonnaggeValue = Utils.findRequiredViewAsType(source, R.id.weightTonnaggeValue, "field 'weightTonnaggeValue'", EditText.class);
    target.grossTonnageValue = Utils.findRequiredViewAsType(source, R.id.grossTonnageValue, "field 'grossTonnageValue'", EditText.class);
    target.netTonnageValue = Utils.findRequiredViewAsType(source, R.id.netTonnageValue, "field 'netTonnageValue'", EditText.class);
    target.vesselLengthValue = Utils.findRequiredViewAsType(source, R.id.vesselLengthValue, "field 'vesselLengthValue'", EditText.class);
    target.vesselWidthValue = Utils.findRequiredViewAsType(source, R.id.vesselWidthValue, "field 'vesselWidthValue'", EditText.class);
    target.vesselHighValue = Utils.findRequiredViewAsType(source, R.id.vesselHighValue, "field 'vesselHighValue'", EditText.class);
    target.mouldedDepthValue = Utils.findRequiredViewAsType(source, R.id.mouldedDepthValue, "field 'mouldedDepthValue'", EditText.class);
    target.fullDraughtValue = Utils.findRequiredViewAsType(source, R.id.fullDraughtValue, "field 'fullDraughtValue'", EditText.class);
    target.holdCapacityValue = Utils.findRequiredViewAsType(source, R.id.holdCapacityValue, "field 'holdCapacityValue'", EditText.class);
    // The bridge-location chooser shares onChooseViewClick with the category, type and
    // building-date views above.
    view = Utils.findRequiredView(source, R.id.bridgeLocationTxt, "field 'bridgeLocationTxt' and method 'onChooseViewClick'");
    target.bridgeLocationTxt = Utils.castView(view, R.id.bridgeLocationTxt, "field 'bridgeLocationTxt'", TextView.class);
    bridgeLocationTxtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseViewClick(p0);
      }
    });
    // These hatch-size inputs are plain fields with no click handling.
    target.hatchQtyValue = Utils.findRequiredViewAsType(source, R.id.hatchQtyValue, "field 'hatchQtyValue'", EditText.class);
    target.hatchLengthValue = Utils.findRequiredViewAsType(source, R.id.hatchLengthValue, "field 'hatchLengthValue'", EditText.class);
    target.hatchWidthValue = Utils.findRequiredViewAsType(source, R.id.hatchWidthValue, "field 'hatchWidthValue'", EditText.class);
    target.hatchDepthValue = Utils.findRequiredViewAsType(source, R.id.hatchDepthValue, "field 'hatchDepthValue'", EditText.class);
    // The batten-down, hole, ship-draft and rhone choosers complete the eight views routed to
    // onChooseViewClick.
    view = Utils.findRequiredView(source, R.id.battenDownTxt, "field 'battenDownTxt' and method 'onChooseViewClick'");
    target.battenDownTxt = Utils.castView(view, R.id.battenDownTxt, "field 'battenDownTxt'", TextView.class);
    battenDownTxtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.holeTxt, "field 'holeTxt' and method 'onChooseViewClick'");
    target.holeTxt = Utils.castView(view, R.id.holeTxt, "field 'holeTxt'", TextView.class);
    holeTxtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shipDraftTxt, "field 'shipDraftTxt' and method 'onChooseViewClick'");
    target.shipDraftTxt = Utils.castView(view, R.id.shipDraftTxt, "field 'shipDraftTxt'", TextView.class);
    shipDraftTxtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rhoneTxt, "field 'rhoneTxt' and method 'onChooseViewClick'");
    target.rhoneTxt = Utils.castView(view, R.id.rhoneTxt, "field 'rhoneTxt'", TextView.class);
    rhoneTxtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChooseViewClick(p0);
      }
    });
    // From here on, tapped views go to onClick instead of onChooseViewClick. onClick therefore
    // receives taps from eleven different views and has to tell them apart by id.
    view = Utils.findRequiredView(source, R.id.captainNameTxt, "field 'captainNameTxt' and method 'onClick'");
    target.captainNameTxt = Utils.castView(view, R.id.captainNameTxt, "field 'captainNameTxt'", TextView.class);
    captainNameTxtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Receives the tapped view, the same as the chooser handlers do.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chiefEngineerNameTxt, "field 'chiefEngineerNameTxt' and method 'onClick'");
    target.chiefEngineerNameTxt = Utils.castView(view, R.id.chiefEngineerNameTxt, "field 'chiefEngineerNameTxt'", TextView.class);
    chiefEngineerNameTxtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.crewNameTxt, "field 'crewNameTxt' and method 'onClick'");
    target.crewNameTxt = Utils.castView(view, R.id.crewNameTxt, "field 'crewNameTxt'", TextView.class);
    crewNameTxtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox is bound without a listener, so its checked state is presumably read by the
    // activity when needed and not pushed to it by this binding.
    target.cbxIsDefault = Utils.findRequiredViewAsType(source, R.id.cbxIsDefault, "field 'cbxIsDefault'", CheckBox.class);
    // The seven certificate images share onClick with the crew-name views and the submit button.
    view = Utils.findRequiredView(source, R.id.ivRegistryCertificate, "field 'ivRegistryCertificate' and method 'onClick'");
    target.ivRegistryCertificate = Utils.castView(view, R.id.ivRegistryCertificate, "field 'ivRegistryCertificate'", ImageView.class);
    ivRegistryCertificateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivInspectionCertificate, "field 'ivInspectionCertificate' and method 'onClick'");
    target.ivInspectionCertificate = Utils.castView(view, R.id.ivInspectionCertificate, "field 'ivInspectionCertificate'", ImageView.class);
    ivInspectionCertificateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMimimumSafeManning, "field 'ivMimimumSafeManning' and method 'onClick'");
    target.ivMimimumSafeManning = Utils.castView(view, R.id.ivMimimumSafeManning, "field 'ivMimimumSafeManning'", ImageView.class);
    ivMimimumSafeManningClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShipStationLicence, "field 'ivShipStationLicence' and method 'onClick'");
    target.ivShipStationLicence = Utils.castView(view, R.id.ivShipStationLicence, "field 'ivShipStationLicence'", ImageView.class);
    ivShipStationLicenceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShipBusinessCertificate, "field 'ivShipBusinessCertificate' and method 'onClick'");
    target.ivShipBusinessCertificate = Utils.castView(view, R.id.ivShipBusinessCertificate, "field 'ivShipBusinessCertificate'", ImageView.class);
    ivShipBusinessCertificateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivOwnershipCertificate, "field 'ivOwnershipCertificate' and method 'onClick'");
    target.ivOwnershipCertificate = Utils.castView(view, R.id.ivOwnershipCertificate, "field 'ivOwnershipCertificate'", ImageView.class);
    ivOwnershipCertificateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivCancellationCertificate, "field 'ivCancellationCertificate' and method 'onClick'");
    target.ivCancellationCertificate = Utils.castView(view, R.id.ivCancellationCertificate, "field 'ivCancellationCertificate'", ImageView.class);
    ivCancellationCertificateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit-info container only gets a field assignment.
    target.llSubmitInfoView = Utils.findRequiredViewAsType(source, R.id.llSubmitInfoView, "field 'llSubmitInfoView'", LinearLayout.class);
    // The submit button is the last of the eleven onClick sources.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    btnSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The recycler view is bound last and has no listener. If any required lookup above throws,
    // the constructor stops before reaching this line.
    target.rcvOtherAtt = Utils.findRequiredViewAsType(source, R.id.rcvOtherAtt, "field 'rcvOtherAtt'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local variable so it can be nulled first while the rest of the
    // method still uses the activity through the local.
    VesselEditActivity target = this.target;
    // Rejects a second unbind call, because the first call left this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the field before the cleanup means a call that re-enters unbind also fails the check
    // above.
    this.target = null;

    // After these assignments, any activity code that still touches a bound field gets null.
    // Callers must therefore check for null or stop using the views once unbind has run.
    target.vesselNameValue = null;
    target.vesselCategoryTxt = null;
    target.vesselTypeTxt = null;
    target.buildingDateTxt = null;
    target.registryPortValue = null;
    target.weightTonnaggeValue = null;
    target.grossTonnageValue = null;
    target.netTonnageValue = null;
    target.vesselLengthValue = null;
    target.vesselWidthValue = null;
    target.vesselHighValue = null;
    target.mouldedDepthValue = null;
    target.fullDraughtValue = null;
    target.holdCapacityValue = null;
    target.bridgeLocationTxt = null;
    target.hatchQtyValue = null;
    target.hatchLengthValue = null;
    target.hatchWidthValue = null;
    target.hatchDepthValue = null;
    target.battenDownTxt = null;
    target.holeTxt = null;
    target.shipDraftTxt = null;
    target.rhoneTxt = null;
    target.captainNameTxt = null;
    target.chiefEngineerNameTxt = null;
    target.crewNameTxt = null;
    target.cbxIsDefault = null;
    target.ivRegistryCertificate = null;
    target.ivInspectionCertificate = null;
    target.ivMimimumSafeManning = null;
    target.ivShipStationLicence = null;
    target.ivShipBusinessCertificate = null;
    target.ivOwnershipCertificate = null;
    target.ivCancellationCertificate = null;
    target.llSubmitInfoView = null;
    target.btnSubmit = null;
    target.rcvOtherAtt = null;

    // Each listener holds the target activity through its captured parameter. Setting the
    // listeners to null breaks that link from the views. Nulling the stored reference then lets
    // the view be released by this binding as well.
    vesselCategoryTxtClickView.setOnClickListener(null);
    vesselCategoryTxtClickView = null;
    vesselTypeTxtClickView.setOnClickListener(null);
    vesselTypeTxtClickView = null;
    buildingDateTxtClickView.setOnClickListener(null);
    buildingDateTxtClickView = null;
    bridgeLocationTxtClickView.setOnClickListener(null);
    bridgeLocationTxtClickView = null;
    battenDownTxtClickView.setOnClickListener(null);
    battenDownTxtClickView = null;
    holeTxtClickView.setOnClickListener(null);
    holeTxtClickView = null;
    shipDraftTxtClickView.setOnClickListener(null);
    shipDraftTxtClickView = null;
    rhoneTxtClickView.setOnClickListener(null);
    rhoneTxtClickView = null;
    captainNameTxtClickView.setOnClickListener(null);
    captainNameTxtClickView = null;
    chiefEngineerNameTxtClickView.setOnClickListener(null);
    chiefEngineerNameTxtClickView = null;
    crewNameTxtClickView.setOnClickListener(null);
    crewNameTxtClickView = null;
    ivRegistryCertificateClickView.setOnClickListener(null);
    ivRegistryCertificateClickView = null;
    ivInspectionCertificateClickView.setOnClickListener(null);
    ivInspectionCertificateClickView = null;
    ivMimimumSafeManningClickView.setOnClickListener(null);
    ivMimimumSafeManningClickView = null;
    ivShipStationLicenceClickView.setOnClickListener(null);
    ivShipStationLicenceClickView = null;
    ivShipBusinessCertificateClickView.setOnClickListener(null);
    ivShipBusinessCertificateClickView = null;
    ivOwnershipCertificateClickView.setOnClickListener(null);
    ivOwnershipCertificateClickView = null;
    ivCancellationCertificateClickView.setOnClickListener(null);
    ivCancellationCertificateClickView = null;
    // The submit button's listener is detached last. Every click-view field is null after this, so
    // calling unbind again would fail at the null check at the top of the method, before it
    // reached these views.
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;
  }
}
