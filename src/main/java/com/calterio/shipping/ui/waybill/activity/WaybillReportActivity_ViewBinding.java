/*
 * Connects WaybillReportActivity to its layout. The four bound fields are looked up by id and
 * checked by type, and binding throws if any is missing. The submit button and the arrival-time
 * row get debounced click listeners that both call onClickView, which tells them apart by view id.
 * unbind nulls the fields and detaches both listeners, and it may run only once.
 */
package com.calterio.shipping.ui.waybill.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calterio.shipping.R;

public class WaybillReportActivity_ViewBinding implements Unbinder {
    private WaybillReportActivity target;

    /**
     * Kept so that unbind can remove the listeners it attached.
     */
    private View btnSubmitView;
    private View rlEstimatedTimeView;

    @UiThread
    public WaybillReportActivity_ViewBinding(WaybillReportActivity target
    ) {
        // Looks the views up under the window's decor view, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WaybillReportActivity_ViewBinding(WaybillReportActivity target, View source) {
        this.target = target;

        target.estimatedTimeTxt = Utils.findRequiredViewAsType(source, R.id.estimatedTimeTxt, "field 'estimatedTimeTxt'", TextView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
        target.llSubmitInfoView = Utils.findRequiredViewAsType(source, R.id.llSubmitInfoView, "field 'llSubmitInfoView'", LinearLayout.class);
        target.rcvAttachmentUrl = Utils.findRequiredViewAsType(source, R.id.rcvAttachmentUrl, "field 'rcvAttachmentUrl'", RecyclerView.class);
        btnSubmitView = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClickView'");
        // ButterKnife's debouncing listener drops repeat clicks that arrive in quick succession,
        // so a double tap does not run onClickView twice.
        btnSubmitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        rlEstimatedTimeView = Utils.findRequiredView(source, R.id.rlEstimatedTimeView, "method 'onClickView'");
        // Uses the same method as the submit button; onClickView opens the time picker for this
        // view's id.
        rlEstimatedTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        WaybillReportActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.estimatedTimeTxt = null;
        target.etRemark = null;
        target.llSubmitInfoView = null;
        target.rcvAttachmentUrl = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // hold listeners that point back to the activity.
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        rlEstimatedTimeView.setOnClickListener(null);
        rlEstimatedTimeView = null;
    }
}
