/*
 * Declares the screen-and-presenter pair for waybill loading and unloading inspection. The
 * Presenter, typed on this View, loads the waybill detail and attachments, uploads image files
 * after RxPermissions checks, and submits either inspection. The View declares callbacks for the
 * detail, photo capture or selection, the uploaded image, the attachment list with its inspection
 * type, and submit success.
 */
package com.calterio.shipping.ui.waybill.contract;

import com.calterio.shipping.model.bean.AttachmentInfoBean;
import com.calterio.shipping.model.bean.UploadImageBean;
import com.calterio.shipping.model.bean.WaybillInfoBean;
import com.calterio.shipping.model.vo.LoadingInspectVO;
import com.calterio.shipping.model.vo.UnloadingInspectVO;
import com.calterio.shipping.ui.base.BasePresenter;
import com.calterio.shipping.ui.base.BaseView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.List;

public interface WaybillInspectContract {
    interface View extends BaseView {
        void setDetailData(WaybillInfoBean data);

        void successSubmit();

        void takePhoto();
        void selectPhoto();
        void setUploadImageData(UploadImageBean uploadImageBean);

        /**
         * inspectType travels with the list, so one callback serves attachments of more than one
         * inspection kind.
         */
        void showAttachmentData(List<AttachmentInfoBean> beanList, int inspectType);
    }

    interface Presenter extends BasePresenter<View> {
        void getWaybillDetail(int waybillId);

        /**
         * Loading and unloading have separate submit methods with their own request VO types,
         * rather than one method with a flag.
         */
        void submitLoading(LoadingInspectVO requestVO);
        void submitUnloading(UnloadingInspectVO requestVO);

        void uploadImage(File file);
        void checkPermissions(RxPermissions rxPermissions);
        void checkSelectPermissions(RxPermissions rxPermissions);

        void getAttachmentData(String id, int type);
    }
}
