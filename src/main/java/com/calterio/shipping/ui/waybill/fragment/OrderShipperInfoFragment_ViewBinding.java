/*
 * Binds OrderShipperInfoFragment's three TextView fields to views found by id under the given root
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

public class OrderShipperInfoFragment_ViewBinding implements Unbinder {
    private OrderShipperInfoFragment target;

    @UiThread
    public OrderShipperInfoFragment_ViewBinding(OrderShipperInfoFragment target, View source) {
        this.target = target;

        target.tvFromCompany = Utils.findRequiredViewAsType(source, R.id.tvFromCompany, "field 'tvFromCompany'", TextView.class);
        target.tvConsignerName = Utils.findRequiredViewAsType(source, R.id.tvConsignerName, "field 'tvConsignerName'", TextView.class);
        target.tvConsignerPhone = Utils.findRequiredViewAsType(source, R.id.tvConsignerPhone, "field 'tvConsignerPhone'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderShipperInfoFragment target = this.target;
        // unbind may be called only once; a second call finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvFromCompany = null;
        target.tvConsignerName = null;
        target.tvConsignerPhone = null;
    }
}
