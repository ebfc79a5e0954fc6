/*
 * Electronic port report being filled in for submission: vessel and voyage, customer, cargo and
 * tonnage, departure and destination port ids, estimated arrival, pictures and a remark. Every
 * field has a getter and a setter, so a form can fill it step by step and read values back to
 * check or redisplay them. Unlike ReportInfoBean, which holds picture ids as one comma-separated
 * string, the pictures here are a list of upload results.
 */
package com.calterio.shipping.model.vo;

import com.calterio.shipping.model.bean.UploadImageBean;

import java.util.List;

/**
 * 电子报港 提交内容
 */
public class PortSubmitVO {
    /**
     * The int fields start at 0, so the vessel, customer and port ids read as 0 until their
     * setters run.
     */
    private int vesselId;//船舶id
    private String voyageNumber;//航次
    private int customerId;//客户id
    private String cargoName;//货物名称
    /**
     * A double, so tonnage such as 1250.5 is kept.
     */
    private double weight;//货物吨数
    private int departurePortId;//起运港id
    private int portId;//目的港id
    private String estimatedTime;//预计到达时间
    /**
     * Holds the UploadImageBean objects themselves, not their ids. setReportPic stores the given
     * list reference, so later changes to the caller's list show through here, and passing null
     * leaves the field null.
     */
    private List<UploadImageBean> reportPic;//报港图片
    private String remark;//备注

    public int getVesselId() {
        return vesselId;
    }

    public void setVesselId(int vesselId) {
        this.vesselId = vesselId;
    }

    public String getVoyageNumber() {
        return voyageNumber;
    }

    public void setVoyageNumber(String voyageNumber) {
        this.voyageNumber = voyageNumber;
    }

    public int getCustomerId() {
        return customerId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public String getCargoName() {
        return cargoName;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public int getDeparturePortId() {
        return departurePortId;
    }

    public void setDeparturePortId(int departurePortId) {
        this.departurePortId = departurePortId;
    }

    public int getPortId() {
        return portId;
    }

    public void setPortId(int portId) {
        this.portId = portId;
    }

    public String getEstimatedTime() {
        return estimatedTime;
    }

    public void setEstimatedTime(String estimatedTime) {
        this.estimatedTime = estimatedTime;
    }

    public List<UploadImageBean> getReportPic() {
        return reportPic;
    }

    public void setReportPic(List<UploadImageBean> reportPic) {
        this.reportPic = reportPic;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
