/*
 * Represents a freight inquiry as a serializable value object: order number and dates as text,
 * ports and cargo type as integer IDs paired with display names, planned volume as a double and
 * free-text requirements. The ID fields and their name fields are set separately and never kept in
 * step by the bean, so callers must fill both sides.
 */
package com.calterio.shipping.model.bean;

import java.io.Serializable;

/**
 * 询价实体设计
 */

public class InquiryInfoBean implements Serializable {
    /**
     * id
     */
    private int id;
    /**
     * 询价单号
     */
    private String inquiryOrderNo;
    /**
     * 询价日期
     */
    private String inquiryTime;
    /**
     * 启运港
     */
    private int departurePortId;
    /**
     * 目的港
     */
    private int destinationPortId;
    /**
     * 计划运量
     */
    private double planVolume;
    /**
     * 货物类别
     */
    private int cargoType;
    /**
     * 货物类别名称
     */
    private String cargoName;
    /**
     * 船舶类型
     */
    private String vesselType;
    /**
     * 启运港名称
     */
    private String departurePort;
    /**
     * 目的港名称
     */
    private String destinationPort;
    /**
     * 其他要求
     */
    private String otherRequirements;
    /**
     * 装货时间
     */
    private String shippingTime;

    public String getInquiryOrderNo() {
        return inquiryOrderNo;
    }

    /**
     * Stores the order number as given; the bean neither generates it nor checks it for
     * uniqueness.
     */
    public void setInquiryOrderNo(String inquiryOrderNo) {
        this.inquiryOrderNo = inquiryOrderNo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInquiryTime() {
        return inquiryTime;
    }

    /**
     * Inquiry and loading dates are both plain Strings, so their format and ordering are not
     * enforced here.
     */
    public void setInquiryTime(String inquiryTime) {
        this.inquiryTime = inquiryTime;
    }

    public int getDeparturePortId() {
        return departurePortId;
    }

    /**
     * Changing the departure port ID does not update departurePort; the same holds for the
     * destination pair.
     */
    public void setDeparturePortId(int departurePortId) {
        this.departurePortId = departurePortId;
    }

    public int getDestinationPortId() {
        return destinationPortId;
    }

    public void setDestinationPortId(int destinationPortId) {
        this.destinationPortId = destinationPortId;
    }

    public double getPlanVolume() {
        return planVolume;
    }

    /**
     * Defaults to 0.0 when never set; the setter accepts negative or zero volumes without
     * complaint.
     */
    public void setPlanVolume(double planVolume) {
        this.planVolume = planVolume;
    }

    public int getCargoType() {
        return cargoType;
    }

    /**
     * cargoType and cargoName are independent, like the port pairs, so a new type code leaves the
     * old name in place.
     */
    public void setCargoType(int cargoType) {
        this.cargoType = cargoType;
    }

    public String getCargoName() {
        return cargoName;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }

    public String getVesselType() {
        return vesselType;
    }

    public void setVesselType(String vesselType) {
        this.vesselType = vesselType;
    }

    public String getDeparturePort() {
        return departurePort;
    }

    public void setDeparturePort(String departurePort) {
        this.departurePort = departurePort;
    }

    public String getDestinationPort() {
        return destinationPort;
    }

    public void setDestinationPort(String destinationPort) {
        this.destinationPort = destinationPort;
    }

    public String getOtherRequirements() {
        return otherRequirements;
    }

    public void setOtherRequirements(String otherRequirements) {
        this.otherRequirements = otherRequirements;
    }

    public String getShippingTime() {
        return shippingTime;
    }

    public void setShippingTime(String shippingTime) {
        this.shippingTime = shippingTime;
    }
}
