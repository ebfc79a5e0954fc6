package com.calterio.shipping.ui.base;

import com.calterio.shipping.http.HttpCode;
import com.calterio.shipping.http.response.StrategyHttpResponse;
import com.calterio.shipping.widget.rx.CommonSubscriber;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Base presenter. Requests go through post(); every subscription is kept until detachView, which
 * disposes them, so nothing reaches a detached view.
 */
public class RxPresenter<T extends BaseView> implements BasePresenter<T> {
    protected T mView;
    private CompositeDisposable mCompositeDisposable;

    /**
     * Keeps the subscription until detachView. With showLoading true the view shows its loading
     * indicator first.
     */
    protected void addSubscribe(boolean showLoading, Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        if (showLoading) {
            mView.showLoading();
        }
        mCompositeDisposable.add(disposable);
    }

    /**
     * Same as post(true, ...): the loading indicator shows until the request ends.
     */
    protected <E> void post(Flowable<StrategyHttpResponse<E>> flowable, CommonSubscriber<E> subscriber) {
        post(true, flowable, subscriber);
    }

    /**
     * Runs the request on the io scheduler and delivers on the main thread. Code 200 emits data,
     * or rows when data is absent (paged lists), then completes; with neither (e.g. Void) it only
     * completes. Any other code ends in an error carrying msg.
     */
    protected <E> void post(boolean showLoading, Flowable<StrategyHttpResponse<E>> flowable,
                            CommonSubscriber<E> subscriber) {
        addSubscribe(showLoading, flowable
                .subscribeOn(Schedulers.io())
                .flatMap(response -> {
                    if (response.getCode() != HttpCode.SUCCESS) {
                        return Flowable.<E>error(new Exception(response.getMsg()));
                    }
                    E payload = response.getData() != null ? response.getData() : response.getRows();
                    return payload == null ? Flowable.<E>empty() : Flowable.just(payload);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(subscriber));
    }

    @Override
    public void attachView(T view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }
}
