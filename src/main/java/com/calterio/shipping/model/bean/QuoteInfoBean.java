/*
 * One freight quote the user made on an inquiry: route, cargo, planned volume, vessel type, price,
 * status and time, read-only.
 */
package com.calterio.shipping.model.bean;

/**
 * 报价记录
 */
public class QuoteInfoBean {
    private String inquiryOrderNo;//询价单号
    private String departurePort;//起运港
    private String destinationPort;//目的港
    private String cargoName;//货物名称
    /**
     * planVolume and vesselType are text, so they cannot be compared or summed as numbers without
     * parsing.
     */
    private String planVolume;//计划运量
    private String vesselType;//船型
    private double price;//报价
    /**
     * Only 2 and 3 have fixed meanings here; any other value, such as 0 or 1, falls into waiting
     * for confirmation.
     */
    private int status;//状态 2已确认 3已失效 其他等待确认
    private String createTime;//报价时间

    public String getInquiryOrderNo() {
        return inquiryOrderNo;
    }

    public String getDeparturePort() {
        return departurePort;
    }

    public String getDestinationPort() {
        return destinationPort;
    }

    public String getCargoName() {
        return cargoName;
    }

    public String getPlanVolume() {
        return planVolume;
    }

    public String getVesselType() {
        return vesselType;
    }

    public double getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }
}
