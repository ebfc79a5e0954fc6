/*
 * Fetches the about-us content through DataManager and hands the view a String rather than the
 * bean. The single request runs through the inherited post helper with a CommonSubscriber bound to
 * the view.
 */
package com.calterio.shipping.ui.mine.presenter;

import com.calterio.shipping.model.DataManager;
import com.calterio.shipping.model.bean.AboutInfoBean;
import com.calterio.shipping.ui.base.RxPresenter;
import com.calterio.shipping.ui.mine.contract.AboutUsContract;
import com.calterio.shipping.util.EscapeUnescape;
import com.calterio.shipping.widget.rx.CommonSubscriber;

import javax.inject.Inject;

public class AboutusPresenter extends RxPresenter<AboutUsContract.View> implements AboutUsContract.Presenter {

    private DataManager mDataManager;

    @Inject
    AboutusPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void getAboutusContent() {
        post(mDataManager.getAbout(), new CommonSubscriber<AboutInfoBean>(mView) {

            @Override
            public void onNext(AboutInfoBean aboutInfoBean) {
                super.onNext(aboutInfoBean);
                // Only the content field of the bean reaches the view, and it is unescaped first.
                mView.setAboutusData(EscapeUnescape.unescape(aboutInfoBean.getContent()));
            }
        });
    }
}
