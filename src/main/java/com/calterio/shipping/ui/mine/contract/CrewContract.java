/*
 * Crew add, edit and delete form. The presenter loads a crew record, a vessel list and dictionary
 * entries by type, uploads a local image File, and requests ID-card OCR from a url and a side
 * string. It also checks camera or gallery permission through RxPermissions and fetches
 * attachments by id string. Each presenter call returns void, and the view receives every result
 * through its own callback; the view also declares takePhoto and selectPhoto.
 */
package com.calterio.shipping.ui.mine.contract;

import com.calterio.shipping.model.bean.AttachmentInfoBean;
import com.calterio.shipping.model.bean.CrewInfoBean;
import com.calterio.shipping.model.bean.DictInfoBean;
import com.calterio.shipping.model.bean.IdCardOCRBean;
import com.calterio.shipping.model.bean.UploadImageBean;
import com.calterio.shipping.model.bean.VesselInfoBean;
import com.calterio.shipping.ui.base.BasePresenter;
import com.calterio.shipping.ui.base.BaseView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.List;

public interface CrewContract {

    interface View extends BaseView {
        void setDetailData(CrewInfoBean crewInfoBean);

        void setVesselListData(List<VesselInfoBean> vesselInfoBeanList);

        /**
         * dictType is passed back with each list, so this one callback can serve several
         * queryDictList requests made with different types.
         */
        void setDictListData(String dictType, List<DictInfoBean> dictInfoBeanList);

        void setUploadImageData(UploadImageBean uploadImageBean);

        void successAdd();

        void successEdit();

        void successDel();

        void setIdCardData(IdCardOCRBean idCardOCRBean);

        void takePhoto();

        void selectPhoto();

        /**
         * viewId echoes the viewId given to getAttachmentData, telling the view which
         * request each result answers.
         */
        void showAttachmentData(List<AttachmentInfoBean> attachmentInfoBeanList, int viewId);
    }

    interface Presenter extends BasePresenter<View> {
        void getCrewDetail(int crewId);

        void queryVesselList();

        void queryDictList(String dictType);

        void uploadImage(File imageFile);

        void addCrewInfo(CrewInfoBean crewInfoBean);

        void editCrewInfo(CrewInfoBean crewInfoBean);

        void delCrew(int id);

        void getIdCardOCR(String url, String side);

        void checkPermissions(RxPermissions rxCameraAndAudioPermission);

        void checkSelectPermissions(RxPermissions rxPermission);

        void getAttachmentData(String attachmentIds, int viewId);
    }


}
