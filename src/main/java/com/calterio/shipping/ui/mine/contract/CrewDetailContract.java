/*
 * Read-only crew view. It loads a crew record and dictionary lists by type, and checks call-phone
 * permission through RxPermissions, with successCallPhonePermissions as the view's hook. It
 * declares none of the add, edit, upload or delete calls found in CrewContract.
 */
package com.calterio.shipping.ui.mine.contract;

import com.calterio.shipping.model.bean.CrewInfoBean;
import com.calterio.shipping.model.bean.DictInfoBean;
import com.calterio.shipping.ui.base.BasePresenter;
import com.calterio.shipping.ui.base.BaseView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

public interface CrewDetailContract {

    interface View extends BaseView {
        void setDetailData(CrewInfoBean crewInfoBean);

        void setDictListData(String dictType, List<DictInfoBean> dictInfoBeanList);

        void successCallPhonePermissions();
    }

    interface Presenter extends BasePresenter<View> {
        void getCrewDetail(int crewId);

        void queryDictList(String dictType);

        void checkCallPhonePermissions(RxPermissions rxPermission);
    }


}
