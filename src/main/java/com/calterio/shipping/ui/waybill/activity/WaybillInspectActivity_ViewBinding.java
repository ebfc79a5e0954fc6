/*
 * Binds the pager and tab layout fields of WaybillInspectActivity to the views with ids view_pager
 * and tab_layout, and clears them again on unbind. Binding throws if either view is missing or has
 * another type.
 */
package com.calterio.shipping.ui.waybill.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calterio.shipping.R;
import com.calterio.shipping.widget.CustomTabLayout;

public class WaybillInspectActivity_ViewBinding implements Unbinder {
    private WaybillInspectActivity target;

    @UiThread
    public WaybillInspectActivity_ViewBinding(WaybillInspectActivity target
    ) {
        // Looks the views up under the window's decor view, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WaybillInspectActivity_ViewBinding(WaybillInspectActivity target, View source) {
        this.target = target;

        target.pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'pager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CustomTabLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WaybillInspectActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pager = null;
        target.tabLayout = null;
    }
}
