/*
 * Carries one unloading inspection record. It holds an int id, time strings for the pre-discharge
 * check, the end of discharge and the actual arrival, the discharged weight, and image lists for
 * the checks before and after discharge. Each field is reached through a plain getter and setter
 * with no checks.
 */
package com.calterio.shipping.model.vo;

import com.calterio.shipping.model.bean.UploadImageBean;

import java.io.Serializable;
import java.util.List;

public class UnloadingInspectVO implements Serializable {
    /**
     * The id is an int, unlike the long id in LoadingInspectVO, so values above Integer.MAX_VALUE
     * cannot be held here.
     */
    private int id;
    //卸货前检查时间
    private String dischargeBeforeTime;
    //卸货结束
    private String dischargeAfterTime;
    //实际到达
    private String actualArrivalTime;

    /**
     * Discharged tonnage as a primitive double; an unset weight reads as 0.0.
     */
    private double dischargeWeight;
    /**
     * Images from the check before discharge; null until set.
     */
    private List<UploadImageBean> dischargeBeforeInspect;
    private List<UploadImageBean> dischargeAfterInspect;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDischargeBeforeTime() {
        return dischargeBeforeTime;
    }

    public void setDischargeBeforeTime(String dischargeBeforeTime) {
        this.dischargeBeforeTime = dischargeBeforeTime;
    }

    public String getActualArrivalTime() {
        return actualArrivalTime;
    }

    public void setActualArrivalTime(String actualArrivalTime) {
        this.actualArrivalTime = actualArrivalTime;
    }

    public String getDischargeAfterTime() {
        return dischargeAfterTime;
    }

    public void setDischargeAfterTime(String dischargeAfterTime) {
        this.dischargeAfterTime = dischargeAfterTime;
    }

    public double getDischargeWeight() {
        return dischargeWeight;
    }

    public void setDischargeWeight(double dischargeWeight) {
        this.dischargeWeight = dischargeWeight;
    }

    public List<UploadImageBean> getDischargeBeforeInspect() {
        return dischargeBeforeInspect;
    }

    /**
     * Keeps the list object the caller passes in, so later changes to it remain visible through
     * the getter.
     */
    public void setDischargeBeforeInspect(List<UploadImageBean> dischargeBeforeInspect) {
        this.dischargeBeforeInspect = dischargeBeforeInspect;
    }

    public List<UploadImageBean> getDischargeAfterInspect() {
        return dischargeAfterInspect;
    }

    public void setDischargeAfterInspect(List<UploadImageBean> dischargeAfterInspect) {
        this.dischargeAfterInspect = dischargeAfterInspect;
    }

}
