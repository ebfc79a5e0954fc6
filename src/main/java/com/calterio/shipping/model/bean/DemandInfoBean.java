/*
 * Holds one empty-vessel capacity posting that looks for cargo: the vessel, its type and class,
 * cargo tonnage, route, the time the vessel becomes free, how long the posting stays valid, a
 * remark and the publish time. The ids for vessel, type, class and ports have setters so a form
 * can fill them, while the matching display names are only read, so an instance built locally
 * carries ids with null names.
 */
package com.calterio.shipping.model.bean;

/**
 * 运力需求（空船找货）
 */
public class DemandInfoBean {
    private int vesselId;//船舶id
    private String vesselName;//船舶名称
    /**
     * Type and class are int codes, and an unset code reads as 0; vesselTypeName holds the text
     * for vesselType and is not updated when the code is set.
     */
    private int vesselType;//船型
    private String vesselTypeName;//船型名称
    private int vesselModel;//船级
    /**
     * A double, so part tons such as 1250.5 are kept.
     */
    private double weightTonnagge;//载货定额
    /**
     * Each port is held twice, as an id and as a name; setDeparturePortId and setDestinationPortId
     * change only the id, never the name.
     */
    private int departurePortId;//始发港id
    private String departurePort;//始发港
    private int destinationPortId;//目的港id
    private String destinationPort;//目的港
    /**
     * Times and dates are plain Strings; nothing here parses or checks their format, so they are
     * read back exactly as written.
     */
    private String emptyShippingTime;//空船时间
    private String validDate;//有效期止
    private String remark;//备注
    private String publishTime;//发布时间

    public int getVesselId() {
        return vesselId;
    }

    public void setVesselId(int vesselId) {
        this.vesselId = vesselId;
    }

    public String getVesselName() {
        return vesselName;
    }

    public int getVesselType() {
        return vesselType;
    }

    public void setVesselType(int vesselType) {
        this.vesselType = vesselType;
    }

    public String getVesselTypeName() {
        return vesselTypeName;
    }

    public int getVesselModel() {
        return vesselModel;
    }

    public void setVesselModel(int vesselModel) {
        this.vesselModel = vesselModel;
    }

    public double getWeightTonnagge() {
        return weightTonnagge;
    }

    public void setWeightTonnagge(double weightTonnagge) {
        this.weightTonnagge = weightTonnagge;
    }

    public int getDeparturePortId() {
        return departurePortId;
    }

    public void setDeparturePortId(int departurePortId) {
        this.departurePortId = departurePortId;
    }

    public String getDeparturePort() {
        return departurePort;
    }

    public int getDestinationPortId() {
        return destinationPortId;
    }

    public void setDestinationPortId(int destinationPortId) {
        this.destinationPortId = destinationPortId;
    }

    public String getDestinationPort() {
        return destinationPort;
    }

    public String getEmptyShippingTime() {
        return emptyShippingTime;
    }

    public void setEmptyShippingTime(String emptyShippingTime) {
        this.emptyShippingTime = emptyShippingTime;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPublishTime() {
        return publishTime;
    }
}
