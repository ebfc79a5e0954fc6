/*
 * Carries one loading inspection record. It holds several time stamps kept as strings: the
 * pre-loading check, loading start and stop, departure and expected arrival. It also holds the
 * loaded tonnage, an id, and two lists of uploaded images for the checks before and after loading.
 * Each field has a plain getter and setter with no validation, so the format and order of the
 * times depend on whoever fills the object.
 */
package com.calterio.shipping.model.vo;

import com.calterio.shipping.model.bean.UploadImageBean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so it can be passed wherever Java serialization is used. No
 * serialVersionUID is declared, so the serialized form is tied to the class shape.
 */
public class LoadingInspectVO implements Serializable {
    //装货前检查时间
    private String waitingTime;
    //开始装货
    private String loadingBeforeTime;

    /**
     * Images from the check before loading; null until the setter is called.
     */
    private List<UploadImageBean> loadingBeforeInspect;
    //停止装货
    private String loadingAfterTime;
    //开航
    private String departureTime;
    //预计到达
    private String expectedArrivalTime;
    //装货吨数
    private double loadingWeight;
    /**
     * The id is a long here, while UnloadingInspectVO uses an int id.
     */
    private long id;
    /**
     * Images from the check after loading stops; null until set.
     */
    private List<UploadImageBean> loadingAfterInspect;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getWaitingTime() {
        return waitingTime;
    }

    public void setWaitingTime(String waitingTime) {
        this.waitingTime = waitingTime;
    }

    public String getLoadingBeforeTime() {
        return loadingBeforeTime;
    }

    public void setLoadingBeforeTime(String loadingBeforeTime) {
        this.loadingBeforeTime = loadingBeforeTime;
    }

    public List<UploadImageBean> getLoadingBeforeInspect() {
        return loadingBeforeInspect;
    }

    /**
     * Stores the caller's own list object, so later changes to that list show through the getter.
     */
    public void setLoadingBeforeInspect(List<UploadImageBean> loadingBeforeInspect) {
        this.loadingBeforeInspect = loadingBeforeInspect;
    }

    public String getLoadingAfterTime() {
        return loadingAfterTime;
    }

    public void setLoadingAfterTime(String loadingAfterTime) {
        this.loadingAfterTime = loadingAfterTime;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public String getExpectedArrivalTime() {
        return expectedArrivalTime;
    }

    public void setExpectedArrivalTime(String expectedArrivalTime) {
        this.expectedArrivalTime = expectedArrivalTime;
    }

    public double getLoadingWeight() {
        return loadingWeight;
    }

    /**
     * A primitive double, so an unset weight reads as 0.0.
     */
    public void setLoadingWeight(double loadingWeight) {
        this.loadingWeight = loadingWeight;
    }

    public List<UploadImageBean> getLoadingAfterInspect() {
        return loadingAfterInspect;
    }

    public void setLoadingAfterInspect(List<UploadImageBean> loadingAfterInspect) {
        this.loadingAfterInspect = loadingAfterInspect;
    }
}
