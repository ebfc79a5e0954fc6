/*
 * Binds OrderCarrierInfoFragment's three TextView fields to views found by id under the given root
 * view, and nulls them again in unbind. Each lookup is required, so a layout missing one of the
 * ids fails in the constructor, with the field named in the exception message. The target
 * reference is cleared on unbind.
 */
package com.calterio.shipping.ui.waybill.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calterio.shipping.R;

public class OrderCarrierInfoFragment_ViewBinding implements Unbinder {
    private OrderCarrierInfoFragment target;

    @UiThread
    public OrderCarrierInfoFragment_ViewBinding(OrderCarrierInfoFragment target, View source) {
        this.target = target;

        target.tvDriverInfo = Utils.findRequiredViewAsType(source, R.id.tvDriverInfo, "field 'tvDriverInfo'", TextView.class);
        target.carrierTelTxt = Utils.findRequiredViewAsType(source, R.id.carrierTelTxt, "field 'carrierTelTxt'", TextView.class);
        target.carrierVesselNameTxt = Utils.findRequiredViewAsType(source, R.id.carrierVesselNameTxt, "field 'carrierVesselNameTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderCarrierInfoFragment target = this.target;
        // unbind may be called only once; a second call finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvDriverInfo = null;
        target.carrierTelTxt = null;
        target.carrierVesselNameTxt = null;
    }
}
