/*
 * Adds presenter and event-bus handling around SimpleFragment's view lifecycle. onViewCreated
 * injects through the subclass's initInject, attaches the presenter and subscribes to the RxBus
 * stream, and only then lets SimpleFragment run the subclass setup. onDestroyView tears down in
 * reverse: presenter first, then the bus subscription, then SimpleFragment's binding. Loading and
 * error calls from the presenter are turned into toasts or forwarded to the host activity.
 */
package com.calterio.shipping.ui.base;

import android.os.Bundle;
import android.view.View;

import com.calterio.shipping.app.App;
import com.calterio.shipping.component.RxBus;
import com.calterio.shipping.di.component.DaggerFragmentComponent;
import com.calterio.shipping.di.component.FragmentComponent;
import com.calterio.shipping.di.module.FragmentModule;
import com.calterio.shipping.util.ToastUtil;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Base fragment with a presenter: it is injected and attached before SimpleFragment runs initUI and
 * initEventAndData, and detached with the view. Loading is shown by the host activity.
 */
public abstract class BaseFragment<T extends BasePresenter> extends SimpleFragment implements BaseView {

    /**
     * Set by whatever initInject injects; the null checks below allow a subclass whose component
     * leaves it unset.
     */
    @Inject
    protected T mPresenter;

    /**
     * Held from onViewCreated until onDestroyView disposes it, so bus events reach onEventAccept
     * only while the view exists.
     */
    private Disposable mEventDisposable;

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Must come before attachView, because the presenter is null until the component injects
        // it.
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // Each bus event is split into its code and payload and passed to onEventAccept, which
        // subclasses override to react.
        mEventDisposable = RxBus.get().toFlowable().subscribe(new Consumer<RxBus.Event>() {
            @Override
            public void accept(RxBus.Event event) {
                onEventAccept(event.getCode(), event.getData());
            }
        });
        // Called last, so initUI and initEventAndData already see an attached presenter and a live
        // bus subscription.
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Builds a new component on every call, linked to the app-wide component and carrying this
     * fragment in its module.
     */
    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .appComponent(App.getInstance().getAppComponent())
                .fragmentModule(new FragmentModule(this))
                .build();
    }

    protected abstract void initInject();

    /**
     * Receives every RxBus event while the view exists.
     */
    public void onEventAccept(int type, Object data) {
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.showMsg(msg);
    }

    @Override
    public void showLoading() {
        // When the fragment is detached, getActivity() is null and instanceof fails, so the call
        // is silently skipped.
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (getActivity() instanceof BaseView) {
            ((BaseView) getActivity()).hideLoading();
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the view binding is undone by super.onDestroyView.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        mEventDisposable.dispose();
        super.onDestroyView();
    }
}
