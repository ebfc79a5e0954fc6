/*
 * Carries one crew member's profile as a serializable value object: identity and contact text,
 * integer links to a shipowner and a vessel, certificate details and several attachment strings.
 * Each field is read and written only through its own getter and setter pair, with no validation,
 * derived values or shared state between fields, so every setter stores exactly what it is given.
 */
package com.calterio.shipping.model.bean;

import java.io.Serializable;

/**
 * 船员登录信息
 */

public class CrewInfoBean implements Serializable {

    /**
     * 船员ID
     */
    private int id;
    /**
     * 姓名
     */
    private String name;
    /**
     * 职位
     */
    private String position;
    /**
     * 状态
     */
    private int status;
    /**
     * 船东ID
     */
    private int shipownerId;
    /**
     * 船只ID
     */
    private int vesselId;
    /**
     * 船员类别
     */
    private int crewType;
    /**
     * 手机号码
     */
    private String phone;
    /**
     * 记录簿
     */
    private String recordBook;
    /**
     * 其他附件
     */
    private String otherAtt;
    /**
     * 身份证
     */
    private String idCard;
    /**
     * 身份证附件
     */
    private String idCardUrl1;
    /**
     * 身份证附件
     */
    private String idCardUrl2;
    /**
     * 适任证书编号
     */
    private String competencyCertificateNo;
    /**
     * 适任证书有效期
     */
    private String competencyCertificateValidity;
    /**
     * 适任证书
     */
    private String competencyCertificate;
    /**
     * 服务记录簿
     */
    private String serviceRecord;
    /**
     * 船只名
     */
    private String vesselName;
    /**
     * 备注
     */
    private String remark;

    /**
     * Returns 0 until setId runs, because an int field defaults to zero; an unset crew record
     * therefore looks the same as one whose ID is 0.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Stores any int; the bean attaches no meaning or range to status, and the same holds for
     * crewType.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getShipownerId() {
        return shipownerId;
    }

    /**
     * The owner and vessel links are plain numbers; nothing here looks up or checks the referenced
     * records, and vesselName is kept separately, so setting vesselId does not change it.
     */
    public void setShipownerId(int shipownerId) {
        this.shipownerId = shipownerId;
    }

    public int getVesselId() {
        return vesselId;
    }

    public void setVesselId(int vesselId) {
        this.vesselId = vesselId;
    }

    public int getCrewType() {
        return crewType;
    }

    public void setCrewType(int crewType) {
        this.crewType = crewType;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Kept as text rather than a number, so leading zeros, spaces and a plus sign survive
     * unchanged.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }


    public String getRecordBook() {
        return recordBook;
    }

    public void setRecordBook(String recordBook) {
        this.recordBook = recordBook;
    }

    public String getOtherAtt() {
        return otherAtt;
    }

    public void setOtherAtt(String otherAtt) {
        this.otherAtt = otherAtt;
    }


    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIdCardUrl1() {
        return idCardUrl1;
    }

    /**
     * The two ID card attachment strings are independent; setting one leaves the other as it was,
     * null if never set.
     */
    public void setIdCardUrl1(String idCardUrl1) {
        this.idCardUrl1 = idCardUrl1;
    }

    public String getIdCardUrl2() {
        return idCardUrl2;
    }

    public void setIdCardUrl2(String idCardUrl2) {
        this.idCardUrl2 = idCardUrl2;
    }

    public String getCompetencyCertificateNo() {
        return competencyCertificateNo;
    }

    public void setCompetencyCertificateNo(String competencyCertificateNo) {
        this.competencyCertificateNo = competencyCertificateNo;
    }

    public String getCompetencyCertificateValidity() {
        return competencyCertificateValidity;
    }

    /**
     * The validity date is stored as a String without parsing, so any format is accepted and date
     * comparison is left to the caller.
     */
    public void setCompetencyCertificateValidity(String competencyCertificateValidity) {
        this.competencyCertificateValidity = competencyCertificateValidity;
    }
    public String getCompetencyCertificate() {
        return competencyCertificate;
    }

    public void setCompetencyCertificate(String competencyCertificate) {
        this.competencyCertificate = competencyCertificate;
    }

    public String getServiceRecord() {
        return serviceRecord;
    }

    public void setServiceRecord(String serviceRecord) {
        this.serviceRecord = serviceRecord;
    }

    public String getVesselName() {
        return vesselName;
    }

    public void setVesselName(String vesselName) {
        this.vesselName = vesselName;
    }


    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
