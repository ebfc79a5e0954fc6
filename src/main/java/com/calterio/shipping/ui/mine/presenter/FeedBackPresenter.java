/*
 * Sends user feedback together with device details, and tells the view about success once the
 * submit call completes.
 */
package com.calterio.shipping.ui.mine.presenter;

import com.calterio.shipping.model.DataManager;
import com.calterio.shipping.ui.base.RxPresenter;
import com.calterio.shipping.ui.mine.contract.FeedBackContract;
import com.calterio.shipping.widget.rx.CommonSubscriber;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class FeedBackPresenter extends RxPresenter<FeedBackContract.View> implements FeedBackContract.Presenter{

    private DataManager mDataManager;

    @Inject
    FeedBackPresenter(DataManager mDataManager){
        this.mDataManager = mDataManager;
    }

    @Override
    public void sendFeedBackData(String content, String model, String androidVersion, String appVersion) {
        // The four arguments go into the map unchanged under these keys. No null or empty check is
        // made here.
        Map<String, Object> params = new HashMap<>();
        params.put("feedbackContent", content);
        params.put("phoneModel", model);
        params.put("sysVersion", androidVersion);
        params.put("appVersion", appVersion);
        // source is always the fixed value 2 here.
        params.put("source", 2);
        // The submit call returns no body, so success is signalled by onComplete, not onNext. The
        // view is told only when the call completes.
        post(mDataManager.submitFeedback(params), new CommonSubscriber<Void>(mView){

            @Override
            public void onComplete() {
                super.onComplete();
                mView.successSendFeedBack();
            }
        });
    }
}
