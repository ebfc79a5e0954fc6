/*
 * Connects VesselDetailActivity's annotated fields and click handler to views in the inflated
 * layout, and undoes that connection later. The constructor looks up each required TextView by id,
 * assigns it to the activity, and keeps the attachments view so its listener can be removed later.
 * unbind clears every field and that listener, and it can run only once per binding.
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

public class VesselDetailActivity_ViewBinding implements Unbinder {
  private VesselDetailActivity target;

  private View tvAttachmentsView;

  @UiThread
  public VesselDetailActivity_ViewBinding(VesselDetailActivity target) {
    // Uses the activity window's decor view as the root for every id lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VesselDetailActivity_ViewBinding(final VesselDetailActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at binding time when the id is missing from the layout or the view
    // is not a TextView, and the quoted field name appears in that error.
    target.vesselNameValue = Utils.findRequiredViewAsType(source, R.id.vesselNameValue, "field 'vesselNameValue'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.vesselTypeTxt = Utils.findRequiredViewAsType(source, R.id.vesselTypeTxt, "field 'vesselTypeTxt'", TextView.class);
    target.buildingDateTxt = Utils.findRequiredViewAsType(source, R.id.buildingDateTxt, "field 'buildingDateTxt'", TextView.class);
    target.registryPortValue = Utils.findRequiredViewAsType(source, R.id.registryPortValue, "field 'registryPortValue'", TextView.class);
    target.weightTonnaggeValue = Utils.findRequiredViewAsType(source, R.id.weightTonnaggeValue, "field 'weightTonnaggeValue'", TextView.class);
    target.grossTonnageValue = Utils.findRequiredViewAsType(source, R.id.grossTonnageValue, "field 'grossTonnageValue'", TextView.class);
    target.vesselLengthValue = Utils.findRequiredViewAsType(source, R.id.vesselLengthValue, "field 'vesselLengthValue'", TextView.class);
    target.mouldedDepthValue = Utils.findRequiredViewAsType(source, R.id.mouldedDepthValue, "field 'mouldedDepthValue'", TextView.class);
    target.holdCapacityValue = Utils.findRequiredViewAsType(source, R.id.holdCapacityValue, "field 'holdCapacityValue'", TextView.class);
    target.bridgeLocationTxt = Utils.findRequiredViewAsType(source, R.id.bridgeLocationTxt, "field 'bridgeLocationTxt'", TextView.class);
    target.hatchQtyValue = Utils.findRequiredViewAsType(source, R.id.hatchQtyValue, "field 'hatchQtyValue'", TextView.class);
    target.hatchLengthValue = Utils.findRequiredViewAsType(source, R.id.hatchLengthValue, "field 'hatchLengthValue'", TextView.class);
    target.battenDownTxt = Utils.findRequiredViewAsType(source, R.id.battenDownTxt, "field 'battenDownTxt'", TextView.class);
    target.holeTxt = Utils.findRequiredViewAsType(source, R.id.holeTxt, "field 'holeTxt'", TextView.class);
    target.shipDraftTxt = Utils.findRequiredViewAsType(source, R.id.shipDraftTxt, "field 'shipDraftTxt'", TextView.class);
    target.rhoneTxt = Utils.findRequiredViewAsType(source, R.id.rhoneTxt, "field 'rhoneTxt'", TextView.class);
    target.captainNameTxt = Utils.findRequiredViewAsType(source, R.id.captainNameTxt, "field 'captainNameTxt'", TextView.class);
    target.remarkValue = Utils.findRequiredViewAsType(source, R.id.remarkValue, "field 'remarkValue'", TextView.class);
    // This view is looked up without a type cast because only its click listener is needed, and it
    // is kept in a field so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.tvAttachments, "method 'onViewClick'");
    tvAttachmentsView = view;
    // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a double
    // tap starts the attachments screen only once.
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
    VesselDetailActivity target = this.target;
    // A second unbind finds the target already cleared and throws, instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // holds the activity even while cleanup runs.
    this.target = null;

    target.vesselNameValue = null;
    target.tvStatus = null;
    target.vesselTypeTxt = null;
    target.buildingDateTxt = null;
    target.registryPortValue = null;
    target.weightTonnaggeValue = null;
    target.grossTonnageValue = null;
    target.vesselLengthValue = null;
    target.mouldedDepthValue = null;
    target.holdCapacityValue = null;
    target.bridgeLocationTxt = null;
    target.hatchQtyValue = null;
    target.hatchLengthValue = null;
    target.battenDownTxt = null;
    target.holeTxt = null;
    target.shipDraftTxt = null;
    target.rhoneTxt = null;
    target.captainNameTxt = null;
    target.remarkValue = null;

    // Removing the listener releases the anonymous listener, which captures the activity.
    tvAttachmentsView.setOnClickListener(null);
    tvAttachmentsView = null;
  }
}
