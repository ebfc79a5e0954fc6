/*
 * One port-arrival report already submitted: vessel, voyage, cargo and its tonnage, route,
 * estimated arrival, picture attachments and remark, read-only.
 */
package com.calterio.shipping.model.bean;

/**
 * 报港记录
 */
public class ReportInfoBean {
    private String vesselName;//船舶名称
    private String voyageNumber;//航次
    private String cargoName;//货物名称
    private double weight;//货物吨数
    private String departurePort;//起运港
    private String destinationPort;//目的港
    private String estimatedTime;//预计到达时间
    /**
     * Holds the ids as one string, for example "12,15" for two pictures, so splitting on ',' gives
     * ids to match against AttachmentInfoBean.attachmentId; PortSubmitVO instead holds a list of
     * UploadImageBean.
     */
    private String reportPic;//报港图片附件id，逗号分隔
    private String remark;//备注

    public String getVesselName() {
        return vesselName;
    }

    public String getVoyageNumber() {
        return voyageNumber;
    }

    public String getCargoName() {
        return cargoName;
    }

    public double getWeight() {
        return weight;
    }

    public String getDeparturePort() {
        return departurePort;
    }

    public String getDestinationPort() {
        return destinationPort;
    }

    public String getEstimatedTime() {
        return estimatedTime;
    }

    public String getReportPic() {
        return reportPic;
    }

    public String getRemark() {
        return remark;
    }
}
