/*
 * Holds one service appointment for a vessel: which vessel, when, a description, five service
 * flags, a service item and a remark. The five flags are Strings rather than booleans, so code
 * that sets them passes the codes as text, for example "1" for a wanted oil service and "0" for
 * none.
 */
package com.calterio.shipping.model.bean;

/**
 * 服务预约
 */
public class AppointmentInfoBean {
    /**
     * A primitive int, so an unset vessel id reads as 0 rather than null.
     */
    private int vesselId;//船舶id
    private String vesselName;//船舶名称
    private String appointmentTime;//预约时间
    private String description;//预约说明
    /**
     * This and the next four flags share the same "1"/"0" string coding, and a null flag means it
     * was never set, which differs from "0".
     */
    private String isOilOrder;//加油服务 1是 0否
    private String isRepairOrder;//维修服务 1是 0否
    private String isSewageOrder;//污水处理服务 1是 0否
    private String isInsuranceOrder;//保险服务 1是 0否
    private String isCertificateOrder;//证书服务 1是 0否
    private String serviceItem;//服务项目
    private String remark;//备注

    public int getVesselId() {
        return vesselId;
    }

    public void setVesselId(int vesselId) {
        this.vesselId = vesselId;
    }

    public String getVesselName() {
        return vesselName;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIsOilOrder() {
        return isOilOrder;
    }

    public void setIsOilOrder(String isOilOrder) {
        this.isOilOrder = isOilOrder;
    }

    public String getIsRepairOrder() {
        return isRepairOrder;
    }

    public void setIsRepairOrder(String isRepairOrder) {
        this.isRepairOrder = isRepairOrder;
    }

    public String getIsSewageOrder() {
        return isSewageOrder;
    }

    public void setIsSewageOrder(String isSewageOrder) {
        this.isSewageOrder = isSewageOrder;
    }

    public String getIsInsuranceOrder() {
        return isInsuranceOrder;
    }

    public void setIsInsuranceOrder(String isInsuranceOrder) {
        this.isInsuranceOrder = isInsuranceOrder;
    }

    public String getIsCertificateOrder() {
        return isCertificateOrder;
    }

    public void setIsCertificateOrder(String isCertificateOrder) {
        this.isCertificateOrder = isCertificateOrder;
    }

    public String getServiceItem() {
        return serviceItem;
    }

    public String getRemark() {
        return remark;
    }
}
