package com.calterio.shipping.widget.rx;

import com.calterio.shipping.ui.base.BaseView;

import io.reactivex.subscribers.ResourceSubscriber;

/**
 * Subscriber for RxPresenter.post. Completion hides the loading view; an error hides it and shows
 * the error's message.
 */
public class CommonSubscriber<T> extends ResourceSubscriber<T> {
    private BaseView mView;

    public CommonSubscriber(BaseView view) {
        this.mView = view;
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onComplete() {
        mView.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        mView.hideLoading();
        mView.showErrorMsg(e.getMessage());
    }
}
