/*
 * Drives phone-number login. Requesting a verification code starts a 60-second countdown that
 * relabels the view's code button every second, and logging in stores the returned user info
 * before telling the view. The countdown timer and the time counter are shared state, and the
 * timer is cancelled when the view detaches.
 */
package com.calterio.shipping.ui.login.presenter;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

import com.calterio.shipping.model.DataManager;
import com.calterio.shipping.model.bean.UserInfoBean;
import com.calterio.shipping.ui.base.RxPresenter;
import com.calterio.shipping.ui.login.contract.LoginContract;
import com.calterio.shipping.util.ToastUtil;
import com.calterio.shipping.widget.rx.CommonSubscriber;

import javax.inject.Inject;

public class LoginPresenter extends RxPresenter<LoginContract.View> implements LoginContract.Presenter {

    private DataManager mDataManager;

    // 60 秒倒计时，每秒刷新一次
    private CountDownTimer countDownTimer = new CountDownTimer(60000L,1000L) {

        @SuppressLint("DefaultLocale")
        @Override
        public void onTick(long millisUntilFinished) {
            // time is decremented before formatting, so after getVerificationCode sets it to 60
            // the labels run 59s, 58s and so on.
            mView.setVerificationCodeText(false,String.format("(%ds)重新获取",--time));
        }

        @Override
        public void onFinish() {
            mView.setVerificationCodeText(true,"重新获取");
        }
    };
    private int time;

    @Inject
    LoginPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void getVerificationCode(String phoneNumber) {
        post(mDataManager.getValidateCode(phoneNumber), new CommonSubscriber<String>(mView){
            @Override
            public void onNext(String result) {
                super.onNext(result);
                ToastUtil.showMsg("获取验证码成功");
                // Reset before start so each new countdown counts from 60 rather than from where a
                // previous one stopped.
                time = 60;
                countDownTimer.start();
            }
        });
    }

    @Override
    public void login(String phoneNumber, String vcode) {
        post(mDataManager.login(phoneNumber,vcode), new CommonSubscriber<UserInfoBean>(mView){
            @Override
            public void onNext(UserInfoBean bean) {
                super.onNext(bean);
                mDataManager.setUserInfo(bean);
                mView.loginSuccess(bean);
            }
        });
    }

    @Override
    public void detachView() {
        super.detachView();
        // Cancelling stops further ticks or onFinish from calling a view that is no longer
        // attached.
        countDownTimer.cancel();
    }
}
