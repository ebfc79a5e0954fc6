/*
 * Records the inspection timeline of one shipment as a serializable value object. Fields fall into
 * four weighing stages, before and after loading and before and after discharge, each pairing a
 * time string with an inspection result string, plus departure and arrival times and the loaded
 * and discharged weights. Every value is stored as given through its own setter; the bean computes
 * nothing from them and enforces no order between the stages.
 */
package com.calterio.shipping.model.bean;

import java.io.Serializable;

/**
 * 检验实体数据
 */

public class InspectInfoBean implements Serializable {

    /**
     * Id
     */
    private int id;
    /**
     * 等待时间
     */
    private String waitingTime;
    /**
     * 装前计重衡晒时间
     */
    private String loadingBeforeTime;
    /**
     * 装前计重检验结果
     */
    private String loadingBeforeInspect;
    /**
     * 装后计重衡晒时间
     */
    private String loadingAfterTime;
    /**
     * 预计开航时间
     */
    private String departureTime;
    /**
     * 预计抵港时间
     */
    private String expectedArrivalTime;
    /**
     * 装货重量
     */
    private double loadingWeight;
    /**
     * 装后计重检验结果
     */
    private String loadingAfterInspect;
    /**
     * 卸前计重衡晒时间
     */
    private String dischargeBeforeTime;
    /**
     * 实际抵港时间
     */
    private String actualArrivalTime;
    /**
     * 卸前计重检验结果
     */
    private String dischargeBeforeInspect;
    /**
     * 卸后计重衡晒时间
     */
    private String dischargeAfterTime;
    /**
     * 卸货重量
     */
    private double dischargeWeight;
    /**
     * 卸后计重检验结果
     */
    private String dischargeAfterInspect;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWaitingTime() {
        return waitingTime;
    }

    /**
     * The waiting time is a String, not a number, so no unit or format is imposed on it.
     */
    public void setWaitingTime(String waitingTime) {
        this.waitingTime = waitingTime;
    }

    public String getLoadingBeforeTime() {
        return loadingBeforeTime;
    }

    public void setLoadingBeforeTime(String loadingBeforeTime) {
        this.loadingBeforeTime = loadingBeforeTime;
    }

    public String getLoadingBeforeInspect() {
        return loadingBeforeInspect;
    }

    /**
     * Inspection results are free text; the bean does not tie a result to its stage time, so
     * either can be set alone.
     */
    public void setLoadingBeforeInspect(String loadingBeforeInspect) {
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

    /**
     * Expected and actual arrival times are separate strings; setting the actual one later leaves
     * the expected value unchanged.
     */
    public void setExpectedArrivalTime(String expectedArrivalTime) {
        this.expectedArrivalTime = expectedArrivalTime;
    }

    public double getLoadingWeight() {
        return loadingWeight;
    }

    /**
     * Defaults to 0.0 if never set. No loss figure is derived here; comparing, say, 1000.0 loaded
     * with 998.5 discharged to get 1.5 is the caller's job.
     */
    public void setLoadingWeight(double loadingWeight) {
        this.loadingWeight = loadingWeight;
    }

    public String getLoadingAfterInspect() {
        return loadingAfterInspect;
    }

    public void setLoadingAfterInspect(String loadingAfterInspect) {
        this.loadingAfterInspect = loadingAfterInspect;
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

    public String getDischargeBeforeInspect() {
        return dischargeBeforeInspect;
    }

    public void setDischargeBeforeInspect(String dischargeBeforeInspect) {
        this.dischargeBeforeInspect = dischargeBeforeInspect;
    }

    public String getDischargeAfterTime() {
        return dischargeAfterTime;
    }

    /**
     * Like the other stage times, the discharge-after time is not checked to fall after the
     * discharge-before time.
     */
    public void setDischargeAfterTime(String dischargeAfterTime) {
        this.dischargeAfterTime = dischargeAfterTime;
    }

    public double getDischargeWeight() {
        return dischargeWeight;
    }

    public void setDischargeWeight(double dischargeWeight) {
        this.dischargeWeight = dischargeWeight;
    }

    public String getDischargeAfterInspect() {
        return dischargeAfterInspect;
    }

    /**
     * Last of the four stage results; it is stored as given, and null means it was never set.
     */
    public void setDischargeAfterInspect(String dischargeAfterInspect) {
        this.dischargeAfterInspect = dischargeAfterInspect;
    }


}
