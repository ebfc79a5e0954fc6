/*
 * Vessel add, edit and delete form. The presenter loads a vessel by int id and dictionary entries
 * by type, uploads a local image File, and fetches captain lists per position. It also checks
 * camera or gallery permission through RxPermissions and fetches attachments by id string, with a
 * viewId passed along. Every presenter call returns void, so results come back through the view's
 * setters and success hooks, each of which carries its own data type.
 */
package com.calterio.shipping.ui.mine.contract;

import com.calterio.shipping.model.bean.AttachmentInfoBean;
import com.calterio.shipping.model.bean.CaptainInfoBean;
import com.calterio.shipping.model.bean.DictInfoBean;
import com.calterio.shipping.model.bean.UploadImageBean;
import com.calterio.shipping.model.bean.VesselInfoBean;
import com.calterio.shipping.ui.base.BasePresenter;
import com.calterio.shipping.ui.base.BaseView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.List;

public interface VesselContract {

    interface View extends BaseView {
        void setDetailData(VesselInfoBean vesselInfoBean);

        /**
         * dictType is echoed with each list, so a single callback can handle several queryDictList
         * requests for different types.
         */
        void setDictListData(String dictType, List<DictInfoBean> dictInfoBeanList);

        void setUploadImageData(UploadImageBean uploadImageBean);

        void successAdd();

        void successEdit();

        void successDel();

        /*照片选择*/
        void takePhoto();

        void selectPhoto();

        /**
         * position is passed back with the captains so the view can match them to the position it
         * asked about.
         */
        void showCaptainListData(int position, List<CaptainInfoBean> captainInfoBeanList);

        /**
         * viewId echoes the viewId given to getAttachmentData.
         */
        void showAttachmentData(List<AttachmentInfoBean> attachmentInfoBeanList, int viewId);

    }

    interface Presenter extends BasePresenter<View> {
        void getVesselDetail(int vesselId);

        void queryDictList(String dictType);

        void uploadImage(File imageFile);

        /**
         * Add and edit declare throws Exception, unlike every other presenter call in these
         * contracts, so callers must catch or propagate a checked exception.
         */
        void addVesselInfo(VesselInfoBean vesselInfoBean) throws Exception;

        void editVesselInfo(VesselInfoBean vesselInfoBean) throws Exception;

        void deleteVessel(int id);

        //船长信息
        void queryCaptainList(int position);

        /*拍照、选择照片*/
        void checkPermissions(RxPermissions rxCameraAndAudioPermission);

        void checkSelectPermissions(RxPermissions rxPermission);

        void getAttachmentData(String attachmentIds, int viewId);

    }


}
