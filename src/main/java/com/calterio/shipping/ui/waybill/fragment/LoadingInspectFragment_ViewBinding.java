/*
 * Wires a LoadingInspectFragment's widget fields to views found under a given root view, and sends
 * clicks from six views to the fragment's single onClickListener method. The constructor looks up
 * every view by id. It puts eight of them straight into the fragment's fields and keeps the six
 * clickable ones in this object's own fields, so unbind can detach their listeners later. unbind
 * may run only once after construction: it drops the target reference first, then nulls the
 * fragment's fields and removes every click listener.
 */
package com.calterio.shipping.ui.waybill.fragment;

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

public class LoadingInspectFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so it also marks whether the bindings are still live.
     */
    private LoadingInspectFragment target;

    /**
     * The fragment has no fields for the six clickable views, so they are kept here only to remove
     * their listeners in unbind.
     */
    private View rlWaitingTimeInfoView;
    private View rlLoadingBeforeTimeInfoView;
    private View rlLoadingAfterTimeInfoView;
    private View rlDepartureTimeInfoView;
    private View rlExpectedArrivalTimeInfoView;
    private View btnSave;

    @UiThread
    public LoadingInspectFragment_ViewBinding(LoadingInspectFragment target, View source) {
        this.target = target;

        // Each lookup is required: if the layout lacks the id or the view has another type, the
        // call throws, and the quoted description names the field in the message.
        target.waitingTimeTxt = Utils.findRequiredViewAsType(source, R.id.waitingTimeTxt, "field 'waitingTimeTxt'", TextView.class);
        target.loadingBeforeTimeTxt = Utils.findRequiredViewAsType(source, R.id.loadingBeforeTimeTxt, "field 'loadingBeforeTimeTxt'", TextView.class);
        target.loadingAfterTimeTxt = Utils.findRequiredViewAsType(source, R.id.loadingAfterTimeTxt, "field 'loadingAfterTimeTxt'", TextView.class);
        target.departureTimeTxt = Utils.findRequiredViewAsType(source, R.id.departureTimeTxt, "field 'departureTimeTxt'", TextView.class);
        target.expectedArrivalTimeTxt = Utils.findRequiredViewAsType(source, R.id.expectedArrivalTimeTxt, "field 'expectedArrivalTimeTxt'", TextView.class);
        target.etLoadingWeight = Utils.findRequiredViewAsType(source, R.id.etLoadingWeight, "field 'etLoadingWeight'", EditText.class);
        target.rcvLoadingBeforeInspect = Utils.findRequiredViewAsType(source, R.id.rcvLoadingBeforeInspect, "field 'rcvLoadingBeforeInspect'", RecyclerView.class);
        target.rcvLoadingAfterInspect = Utils.findRequiredViewAsType(source, R.id.rcvLoadingAfterInspect, "field 'rcvLoadingAfterInspect'", RecyclerView.class);
        // Looked up as a plain View because it is only needed to attach a click listener.
        rlWaitingTimeInfoView = Utils.findRequiredView(source, R.id.rlWaitingTimeInfoView, "method 'onClickListener'");
        // All six listeners call the same target method, so the fragment must tell the sources
        // apart by clickedView, for example by its id; the debouncing base class drops rapid
        // repeat clicks before doClick runs.
        rlWaitingTimeInfoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickListener(clickedView);
            }
        });
        rlLoadingBeforeTimeInfoView = Utils.findRequiredView(source, R.id.rlLoadingBeforeTimeInfoView, "method 'onClickListener'");
        rlLoadingBeforeTimeInfoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickListener(clickedView);
            }
        });
        rlLoadingAfterTimeInfoView = Utils.findRequiredView(source, R.id.rlLoadingAfterTimeInfoView, "method 'onClickListener'");
        rlLoadingAfterTimeInfoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickListener(clickedView);
            }
        });
        rlDepartureTimeInfoView = Utils.findRequiredView(source, R.id.rlDepartureTimeInfoView, "method 'onClickListener'");
        rlDepartureTimeInfoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickListener(clickedView);
            }
        });
        rlExpectedArrivalTimeInfoView = Utils.findRequiredView(source, R.id.rlExpectedArrivalTimeInfoView, "method 'onClickListener'");
        rlExpectedArrivalTimeInfoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickListener(clickedView);
            }
        });
        // The save button goes through the same handler as the five info rows, with no separate
        // save method.
        btnSave = Utils.findRequiredView(source, R.id.btnSave, "method 'onClickListener'");
        btnSave.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickListener(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the fragment's fields can still be cleared after the member is
        // nulled.
        LoadingInspectFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.waitingTimeTxt = null;
        target.loadingBeforeTimeTxt = null;
        target.loadingAfterTimeTxt = null;
        target.departureTimeTxt = null;
        target.expectedArrivalTimeTxt = null;
        target.etLoadingWeight = null;
        target.rcvLoadingBeforeInspect = null;
        target.rcvLoadingAfterInspect = null;

        // Each anonymous listener captured the fragment, so removing it here stops the views from
        // keeping the fragment reachable.
        rlWaitingTimeInfoView.setOnClickListener(null);
        rlWaitingTimeInfoView = null;
        rlLoadingBeforeTimeInfoView.setOnClickListener(null);
        rlLoadingBeforeTimeInfoView = null;
        rlLoadingAfterTimeInfoView.setOnClickListener(null);
        rlLoadingAfterTimeInfoView = null;
        rlDepartureTimeInfoView.setOnClickListener(null);
        rlDepartureTimeInfoView = null;
        rlExpectedArrivalTimeInfoView.setOnClickListener(null);
        rlExpectedArrivalTimeInfoView = null;
        btnSave.setOnClickListener(null);
        btnSave = null;
    }
}
