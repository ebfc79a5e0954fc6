/*
 * Drives the vessel add and edit screen. It converts a vessel bean into a field-name map for the
 * add and edit requests, and it deletes and loads vessels. It also uploads images, loads
 * dictionary, attachment and captain lists, and checks camera or storage permission before asking
 * the view to take or pick a photo. Each request goes through post with a subscriber that calls
 * back one view method.
 */
package com.calterio.shipping.ui.mine.presenter;

import android.Manifest;

import com.calterio.shipping.model.DataManager;
import com.calterio.shipping.model.bean.AttachmentInfoBean;
import com.calterio.shipping.model.bean.CaptainInfoBean;
import com.calterio.shipping.model.bean.DictInfoBean;
import com.calterio.shipping.model.bean.UploadImageBean;
import com.calterio.shipping.model.bean.VesselInfoBean;
import com.calterio.shipping.ui.base.RxPresenter;
import com.calterio.shipping.ui.mine.contract.VesselContract;
import com.calterio.shipping.widget.rx.CommonSubscriber;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class VesselPresenter extends RxPresenter<VesselContract.View>
        implements VesselContract.Presenter {
    private DataManager mDataManager;

    @Inject
    VesselPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void addVesselInfo(VesselInfoBean bean) {
        Map<String, Object> map = new HashMap<>();
        // If conversion throws, map stays the empty one created above and the add request is still
        // posted with it.
        try {
            map = objectToMap(bean);
        } catch (Exception e) {
        }

        post(mDataManager.addVesselInfo(map), new CommonSubscriber<Void>(mView) {
            @Override
            public void onComplete() {
                super.onComplete();
                // Success is reported on completion, since the Void response has no value to pass
                // on.
                mView.successAdd();
            }
        });
    }

    @Override
    public void editVesselInfo(VesselInfoBean bean) {
        Map<String, Object> map = new HashMap<>();
        try {
            map = objectToMap(bean);
        } catch (Exception e) {
        }

        post(mDataManager.editVesselInfo(map), new CommonSubscriber<Void>(mView) {
            @Override
            public void onComplete() {
                super.onComplete();
                mView.successEdit();
            }
        });
    }

    @Override
    public void deleteVessel(int id) {
        post(mDataManager.deleteVessel(id),
                new CommonSubscriber<Void>(mView) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        mView.successDel();
                    }
                });
    }

    @Override
    public void getVesselDetail(int vesselId) {
        // Passes the loaded vessel straight to setDetailData, for example to fill the form when
        // editing.
        post(mDataManager.getVesselDetail(vesselId),
                new CommonSubscriber<VesselInfoBean>(mView) {

                    @Override
                    public void onNext(VesselInfoBean data) {
                        super.onNext(data);
                        mView.setDetailData(data);
                    }
                });
    }

    @Override
    public void checkPermissions(RxPermissions permissions) {
        addSubscribe(false, permissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) {
                if (granted) {
                    mView.takePhoto();
                } else {
                    mView.showErrorMsg("拍照需要权限哦~");
                }
            }
        }));
    }

    @Override
    public void checkSelectPermissions(RxPermissions permissions) {
        // Same flow as the camera check, but gated on storage-write permission, and on success it
        // calls selectPhoto instead.
        addSubscribe(false, permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) {
                if (granted) {
                    mView.selectPhoto();
                } else {
                    mView.showErrorMsg("相册需要权限哦~");
                }
            }
        }));
    }

    @Override
    public void uploadImage(File file) {
        // Sends the file along with a fixed label string as the second argument, then passes the
        // returned UploadImageBean to the view.
        post(mDataManager.uploadImage(file, "船舶附件"),
                new CommonSubscriber<UploadImageBean>(mView) {
                    @Override
                    public void onNext(UploadImageBean data) {
                        super.onNext(data);
                        mView.setUploadImageData(data);
                    }
                });
    }

    @Override
    public void queryDictList(String dictType) {
        post(mDataManager.queryDictList(dictType),
                new CommonSubscriber<List<DictInfoBean>>(mView) {
                    @Override
                    public void onNext(List<DictInfoBean> data) {
                        super.onNext(data);
                        // dictType goes back with the list so the view can tell which dictionary
                        // each result belongs to.
                        mView.setDictListData(dictType, data);
                    }
                });
    }

    @Override
    public void getAttachmentData(String ids, final int viewId) {
        post(mDataManager.getAttachmentList(ids),
                new CommonSubscriber<List<AttachmentInfoBean>>(mView) {
                    @Override
                    public void onNext(List<AttachmentInfoBean> data) {
                        super.onNext(data);
                        mView.showAttachmentData(data, viewId);
                    }
                });
    }

    @Override
    public void queryCaptainList(int position) {
        // Returns the position together with the captain list so the view can match each result to
        // the request that produced it.
        post(false, mDataManager.queryCaptainList(position),
                new CommonSubscriber<List<CaptainInfoBean>>(mView) {
                    @Override
                    public void onNext(List<CaptainInfoBean> data) {
                        super.onNext(data);
                        mView.showCaptainListData(position, data);
                    }
                });
    }

    /**
     * Reads only the fields declared by the bean's own runtime class, so superclass fields are
     * skipped and static fields are included. Each field name becomes a key, and its value, null
     * included, becomes the entry. Example: a bean with id=3 and name "A" yields {id=3, name=A}.
     * Access exceptions propagate to the caller.
     */
    private Map<String, Object> objectToMap(Object bean) throws Exception {
        // A null bean gives null rather than an empty map.
        if (bean == null)
            return null;
        //创建map
        Map<String, Object> map = new HashMap<String, Object>();
        //获取类中的声明字段
        Field[] fields = bean.getClass().getDeclaredFields();
        //遍历赋值
        for (Field field : fields) {
            //开启访问修饰符的权限
            field.setAccessible(true);
            //将字段的名称和值放入map中
            map.put(field.getName(), field.get(bean));
        }
        return map;
    }
}
