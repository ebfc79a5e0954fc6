/*
 * Drives the crew add and edit form. It submits crew data, loads detail, dictionary, vessel and
 * attachment data, uploads images, runs ID card OCR on an image URL, and puts the camera and photo
 * picker behind runtime permissions. Add and edit both flatten the CrewInfoBean into a field-name
 * map with objectToMap before sending it. Each network result goes to mView through a
 * CommonSubscriber passed to post(), and permission results call back into the view to take or
 * select a photo.
 */
package com.calterio.shipping.ui.mine.presenter;

import android.Manifest;

import com.calterio.shipping.model.DataManager;
import com.calterio.shipping.model.bean.AttachmentInfoBean;
import com.calterio.shipping.model.bean.CrewInfoBean;
import com.calterio.shipping.model.bean.DictInfoBean;
import com.calterio.shipping.model.bean.IdCardOCRBean;
import com.calterio.shipping.model.bean.UploadImageBean;
import com.calterio.shipping.model.bean.VesselInfoBean;
import com.calterio.shipping.ui.base.RxPresenter;
import com.calterio.shipping.ui.mine.contract.CrewContract;
import com.calterio.shipping.widget.rx.CommonSubscriber;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class CrewPresenter extends RxPresenter<CrewContract.View> implements CrewContract.Presenter{

    private DataManager mDataManager;

    @Inject
    CrewPresenter(DataManager mDataManager){
        this.mDataManager = mDataManager;
    }

    @Override
    public void addCrewInfo(CrewInfoBean crewInfoBean) {
        // The map starts empty so the request can still be posted if objectToMap throws. Any
        // exception in the try block is caught, and the map is sent as it stands at that point.
        Map<String, Object> map = new HashMap<>();
        try {
            map = objectToMap(crewInfoBean);
            // A vesselId of 0 is removed, so a crew with no chosen vessel is sent without the key
            // instead of with 0. If the key is missing or not an Integer, the cast or unboxing
            // throws and the catch absorbs it.
            int vesselId = (Integer) map.get("vesselId");
            if(vesselId == 0){
                map.remove("vesselId");
            }
        }catch (Exception e){

        }
        post(mDataManager.addCrewInfo(map), new CommonSubscriber<Void>(mView){

            @Override
            public void onComplete() {
                super.onComplete();
                mView.successAdd();
            }
        });
    }

    @Override
    public void editCrewInfo(CrewInfoBean crewInfoBean) {
        // Uses the same flattening and vesselId rule as addCrewInfo. Only the endpoint and the
        // success callback differ.
        Map<String, Object> map = new HashMap<>();
        try {
            map = objectToMap(crewInfoBean);
            int vesselId = (Integer) map.get("vesselId");
            if(vesselId == 0){
                map.remove("vesselId");
            }
        }catch (Exception e){

        }
        post(mDataManager.editCrewInfo(map), new CommonSubscriber<Void>(mView){

            @Override
            public void onComplete() {
                super.onComplete();
                mView.successEdit();
            }
        });
    }

    @Override
    public void delCrew(int id) {
        post(mDataManager.deleteCrewInfo(id), new CommonSubscriber<Void>(mView){

            @Override
            public void onComplete() {
                super.onComplete();
                mView.successDel();
            }
        });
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
    public void checkPermissions(RxPermissions rxPermissions) {
        addSubscribe(false,rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            mView.takePhoto();
                        } else {
                            mView.showErrorMsg("拍照需要权限哦~");
                        }
                    }
                }));
    }

    @Override
    public void checkSelectPermissions(RxPermissions rxPermissions) {
        addSubscribe(false,rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {//通过
                            mView.selectPhoto();
                        } else {
                            mView.showErrorMsg("相册需要权限哦~");
                        }
                    }
                }));
    }

    @Override
    public void uploadImage(File file) {
        // Every upload from this presenter carries the same fixed category string. The returned
        // UploadImageBean is given to the view as it is.
        post(mDataManager.uploadImage(file, "船员附件"), new CommonSubscriber<UploadImageBean>(mView){

            @Override
            public void onNext(UploadImageBean uploadImageBean) {
                super.onNext(uploadImageBean);
                mView.setUploadImageData(uploadImageBean);
            }
        });
    }

    @Override
    public void queryDictList(String dictType) {
        post(mDataManager.queryDictList(dictType), new CommonSubscriber<List<DictInfoBean>>(mView){

            @Override
            public void onNext(List<DictInfoBean> dictInfoBeans) {
                super.onNext(dictInfoBeans);
                mView.setDictListData(dictType, dictInfoBeans);
            }
        });
    }

    @Override
    public void queryVesselList() {
        // Requests only page 1 with size 100 and fetches no further pages, so the view receives at
        // most what that single page returns.
        post(mDataManager.queryVesselList(1, 100), new CommonSubscriber<List<VesselInfoBean>>(mView){

            @Override
            public void onNext(List<VesselInfoBean> vesselInfoBeans) {
                super.onNext(vesselInfoBeans);
                mView.setVesselListData(vesselInfoBeans);
            }
        });
    }

    @Override
    public void getIdCardOCR(String url, String side) {
        Map<String, Object> map = new HashMap<>();
        // The OCR request names the image by URL instead of sending a file. side is passed on
        // unchanged under the key type.
        map.put("imageUrl", url);
        map.put("type", side);
        post(mDataManager.getUserOcr(map), new CommonSubscriber<IdCardOCRBean>(mView){

            @Override
            public void onNext(IdCardOCRBean idCardOCRBean) {
                super.onNext(idCardOCRBean);
                mView.setIdCardData(idCardOCRBean);
            }
        });
    }

    @Override
    public void getAttachmentData(String ids, int viewId) {
        post(mDataManager.getAttachmentList(ids), new CommonSubscriber<List<AttachmentInfoBean>>(mView){

            @Override
            public void onNext(List<AttachmentInfoBean> attachmentInfoBeans) {
                super.onNext(attachmentInfoBeans);
                // viewId is echoed back so the view knows which of its fields the attachment list
                // belongs to.
                mView.showAttachmentData(attachmentInfoBeans, viewId);
            }
        });
    }

    /**
     * 将对象转换为所需的Map<String,Object>数据
     */
    private Map<String, Object> objectToMap(Object obj) throws Exception {
        if(obj == null){
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        // getDeclaredFields returns every field declared on the runtime class itself, static ones
        // included, but none inherited from superclasses. setAccessible lets private fields be
        // read. A null obj returns null instead of a map.
        Field[] declaredFields = obj.getClass().getDeclaredFields();
        for (Field field : declaredFields) {
            field.setAccessible(true);
            map.put(field.getName(), field.get(obj));
        }
        return map;
    }
}
