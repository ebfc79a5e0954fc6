package com.calterio.shipping.ui.login.contract;

import com.calterio.shipping.model.bean.UserInfoBean;
import com.calterio.shipping.ui.base.BasePresenter;
import com.calterio.shipping.ui.base.BaseView;

/**
 * Login screen contract: the presenter first requests a verification code for a phone number, then
 * logs in with that number and the code.
 */
public interface LoginContract {

    interface View extends BaseView

    {
        void loginSuccess(UserInfoBean bean);

        /**
         * enabled is false while the resend countdown runs; text is the label to show on the code
         * button.
         */
        void setVerificationCodeText(boolean enabled, String text);
    }

    interface Presenter extends BasePresenter<View>{

        /**
         * 获取验证码
         */
        void getVerificationCode(String phoneNumber);
        /**
         * 登录
         */
        void login(String phoneNumber, String vcode);
    }
}
