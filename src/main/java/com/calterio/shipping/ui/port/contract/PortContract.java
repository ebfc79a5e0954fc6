/*
 * Declares the calls between the port report screen and its presenter. View covers taking or
 * picking a photo, the submit result, the vessel, unloading-port and berthing-port lists, and the
 * image upload result. Presenter covers the audit-status check, the list queries, image upload,
 * report submission, and two permission checks that each take an RxPermissions instance.
 */
package com.calterio.shipping.ui.port.contract;

import com.calterio.shipping.model.bean.PortInfoBean;
import com.calterio.shipping.model.bean.UploadImageBean;
import com.calterio.shipping.model.bean.VesselInfoBean;
import com.calterio.shipping.model.vo.PortSubmitVO;
import com.calterio.shipping.ui.base.BasePresenter;
import com.calterio.shipping.ui.base.BaseView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.List;

/**
 * 港口报价 契约类
 */
public interface PortContract {

    interface View extends BaseView {

        void takePhoto();

        void selectPhoto();

        void successSubmit();

        /**
         * 承运船只列表
         * @param beans
         */
        void setVesselListData(List<VesselInfoBean> beans);

        /**
         * 卸货港口列表
         * @param beans
         */
        void setQuotePortListData(List<PortInfoBean> beans);

        /**
         * 靠港港口列表
         * @param beans
         */
        void setPortListData(List<PortInfoBean> beans);

        /**
         * 图片上传回调
         */
        void setUploadImageData(UploadImageBean uploadImageBean);

    }
    interface Presenter extends BasePresenter<PortContract.View> {

         /**
          * Returns a boolean instead of going through a View callback, so the caller gets the
          * audit result at once.
          */
         boolean checkAuditStatus();

         void queryVesselList();

         void queryPortList();

         void queryQuotePortList();

         void uploadImage(File file);

         void submitReport(PortSubmitVO vo);

         void checkPermissions(RxPermissions rxPermissions);

         void checkSelectPermissions(RxPermissions rxPermissions);

    }
}
