/*
 * Backs a crew detail screen. It fetches one crew record by id, fetches dictionary lists by type,
 * and requests the call-phone permission. Each network call runs through post() with a
 * CommonSubscriber tied to mView and passes its result straight to the view. The permission
 * subscription is registered through addSubscribe.
 */
package com.calterio.shipping.ui.mine.presenter;

import android.Manifest;

import com.calterio.shipping.model.DataManager;
import com.calterio.shipping.model.bean.CrewInfoBean;
import com.calterio.shipping.model.bean.DictInfoBean;
import com.calterio.shipping.ui.base.RxPresenter;
import com.calterio.shipping.ui.mine.contract.CrewDetailContract;
import com.calterio.shipping.widget.rx.CommonSubscriber;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class CrewDetailPresenter extends RxPresenter<CrewDetailContract.View> implements CrewDetailContract.Presenter{

    private DataManager mDataManager;

    @Inject
    CrewDetailPresenter(DataManager mDataManager){
        this.mDataManager = mDataManager;
    }

    @Override
    public void getCrewDetail(int id) {
        post(mDataManager.getCrewDetail(id), new CommonSubscriber<CrewInfoBean>(mView){

            @Override
            public void onNext(CrewInfoBean crewInfoBean) {
                super.onNext(crewInfoBean);
                mView.setDetailData(crewInfoBean);
            }
        });
    }

    @Override
    public void queryDictList(String dictType) {
        post(mDataManager.queryDictList(dictType), new CommonSubscriber<List<DictInfoBean>>(mView){

            @Override
            public void onNext(List<DictInfoBean> dictInfoBeans) {
                super.onNext(dictInfoBeans);
                // dictType is passed back with the list so the view can tell which dictionary
                // request this result answers when several are pending.
                mView.setDictListData(dictType, dictInfoBeans);
            }
        });
    }

    @Override
    public void checkCallPhonePermissions(RxPermissions rxPermissions) {
        addSubscribe(false,rxPermissions.request(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        // A grant lets the view go on to its calling step. A denial only shows a
                        // message asking for the call permission, and the request is not retried.
                        if (granted) {
                            mView.successCallPhonePermissions();
                        } else {
                            mView.showErrorMsg("需要拨打电话权限~");
                        }
                    }
                }));
    }
}
