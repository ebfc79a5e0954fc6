/*
 * Holds one vessel's registration, dimension, crew assignment and certificate data as a
 * serializable value object. The first group of fields is private, while the fields declared from
 * battenDown onward are package-private, so classes in the same package can read or write them
 * directly and bypass the setters. No setter validates, converts or links one field to another;
 * each stores the value it is given, and unset numbers stay 0 while unset strings stay null.
 */
package com.calterio.shipping.model.bean;

import java.io.Serializable;

/**
 * 船只实体数据
 */

public class VesselInfoBean implements Serializable {

    /**
     * 船只ID
     */
    private int id;

    /**
     * 船只名
     */
    private String vesselName;
    /**
     * 载重吨位
     */
    private double weightTonnagge;
    /**
     * 船只类型
     */
    private String vesselType;

    /**
     * 是否是默认船只
     */
    private String isDefault;
    /**
     * 状态
     */
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVesselName() {
        return vesselName;
    }

    public void setVesselName(String vesselName) {
        this.vesselName = vesselName;
    }

    /**
     * Returns the stored tonnage, 0.0 if never set; it is not derived from gross or net tonnage.
     */
    public double getWeightTonnagge() {
        return weightTonnagge;
    }

    public void setWeightTonnagge(double weightTonnagge) {
        this.weightTonnagge = weightTonnagge;
    }

    public String getVesselType() {
        return vesselType;
    }

    public void setVesselType(String vesselType) {
        this.vesselType = vesselType;
    }

    public String getIsDefault() {
        return isDefault;
    }

    /**
     * isDefault is text, not a boolean, so the bean assigns no meaning to its value; callers
     * decide which strings mean default.
     */
    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Any int is accepted; status has no range check or named constants here.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * These four ints, like the fields below, have package access and default to 0; within this
     * class they are used only by their own getters and setters.
     */
    int battenDown, hole, shipDraft, rhone;
    /**
     * Declared apart from the other certificate strings but handled the same way: null until its
     * setter runs.
     */
    String shipStationLicence;
    /**
     * 船只类别
     */
    String vesselCategory;
    /**
     * 船长ID
     */
    int captainId;
    /**
     * 轮机长ID
     */
    int chiefEngineerId;
    /**
     * 普通船员
     */
    int crewId;
    /**
     * 建造日期
     */
    String buildingDate;
    /**
     * 船籍港
     */
    String registryPort;
    /**
     * 毛吨位
     */
    double grossTonnage;
    /**
     * 净吨位
     */
    double netTonnage;

    /**
     * 总长
     */
    double vesselLength;
    /**
     * 型宽
     */
    double vesselWidth;
    /**
     * 船高
     */
    double vesselHigh;
    /**
     * 型深
     */
    double mouldedDepth;
    /**
     * 满载吃水
     */
    double fullDraught;
    /**
     * 统舱容积
     */
    double holdCapacity;
    /**
     * 桥楼位置：艏部；舯部；艉部
     */
    String bridgeLocation;
    /**
     * 舱口数量
     */
    int hatchQty;
    /**
     * 舱口尺寸长
     */
    double hatchLength;
    /**
     * 舱口尺寸宽
     */
    double hatchWidth;
    /**
     * 舱口尺寸深
     */
    double hatchDepth;
    /**
     * 登记证书
     */
    String registryCertificate;
    /**
     * 船舶最低安全配员证书及其他证书附件
     */
    String mimimumSafeManning, inspectionCertificate, ownershipCertificate, shipBusinessCertificate, cancellationCertificate, otherAtt;

    public String getVesselCategory() {
        return vesselCategory;
    }

    /**
     * vesselCategory is independent of vesselType; setting one does not change the other.
     */
    public void setVesselCategory(String vesselCategory) {
        this.vesselCategory = vesselCategory;
    }

    public String getBuildingDate() {
        return buildingDate;
    }

    /**
     * The building date is stored as a String with no parsing, so its format is up to the caller.
     */
    public void setBuildingDate(String buildingDate) {
        this.buildingDate = buildingDate;
    }

    public String getRegistryPort() {
        return registryPort;
    }

    public void setRegistryPort(String registryPort) {
        this.registryPort = registryPort;
    }

    public double getGrossTonnage() {
        return grossTonnage;
    }

    /**
     * Gross and net tonnage are stored separately; no relation between them is checked.
     */
    public void setGrossTonnage(double grossTonnage) {
        this.grossTonnage = grossTonnage;
    }

    public double getNetTonnage() {
        return netTonnage;
    }

    public void setNetTonnage(double netTonnage) {
        this.netTonnage = netTonnage;
    }

    public double getVesselLength() {
        return vesselLength;
    }

    /**
     * Length, width, height and moulded depth are plain doubles with no unit conversion in the
     * bean.
     */
    public void setVesselLength(double vesselLength) {
        this.vesselLength = vesselLength;
    }

    public double getVesselWidth() {
        return vesselWidth;
    }

    public void setVesselWidth(double vesselWidth) {
        this.vesselWidth = vesselWidth;
    }

    public double getVesselHigh() {
        return vesselHigh;
    }

    public void setVesselHigh(double vesselHigh) {
        this.vesselHigh = vesselHigh;
    }

    public double getMouldedDepth() {
        return mouldedDepth;
    }

    public void setMouldedDepth(double mouldedDepth) {
        this.mouldedDepth = mouldedDepth;
    }

    public double getFullDraught() {
        return fullDraught;
    }

    public void setFullDraught(double fullDraught) {
        this.fullDraught = fullDraught;
    }

    public double getHoldCapacity() {
        return holdCapacity;
    }

    /**
     * Hold capacity is stored as given and is not computed from the hull or hatch dimensions.
     */
    public void setHoldCapacity(double holdCapacity) {
        this.holdCapacity = holdCapacity;
    }

    public String getBridgeLocation() {
        return bridgeLocation;
    }

    /**
     * Accepts any text, not only the three positions named above.
     */
    public void setBridgeLocation(String bridgeLocation) {
        this.bridgeLocation = bridgeLocation;
    }

    public int getHatchQty() {
        return hatchQty;
    }

    /**
     * A single count with one set of hatch dimensions, so hatches of different sizes cannot be
     * told apart in this bean.
     */
    public void setHatchQty(int hatchQty) {
        this.hatchQty = hatchQty;
    }

    public double getHatchLength() {
        return hatchLength;
    }

    public void setHatchLength(double hatchLength) {
        this.hatchLength = hatchLength;
    }

    public double getHatchWidth() {
        return hatchWidth;
    }

    public void setHatchWidth(double hatchWidth) {
        this.hatchWidth = hatchWidth;
    }

    public double getHatchDepth() {
        return hatchDepth;
    }

    /**
     * No hatch volume is derived here; a caller multiplying 10.0 by 8.0 by 5.0 would get 400.0
     * itself.
     */
    public void setHatchDepth(double hatchDepth) {
        this.hatchDepth = hatchDepth;
    }

    public int getBattenDown() {
        return battenDown;
    }

    public void setBattenDown(int battenDown) {
        this.battenDown = battenDown;
    }

    public int getHole() {
        return hole;
    }

    public void setHole(int hole) {
        this.hole = hole;
    }

    public int getShipDraft() {
        return shipDraft;
    }

    public void setShipDraft(int shipDraft) {
        this.shipDraft = shipDraft;
    }

    public int getRhone() {
        return rhone;
    }

    public void setRhone(int rhone) {
        this.rhone = rhone;
    }

    public int getCaptainId() {
        return captainId;
    }

    /**
     * Crew links are single int IDs, so the bean holds one captain, one chief engineer and one
     * crewId per vessel, each 0 if never set.
     */
    public void setCaptainId(int captainId) {
        this.captainId = captainId;
    }

    public int getChiefEngineerId() {
        return chiefEngineerId;
    }

    public void setChiefEngineerId(int chiefEngineerId) {
        this.chiefEngineerId = chiefEngineerId;
    }

    public int getCrewId() {
        return crewId;
    }

    public void setCrewId(int crewId) {
        this.crewId = crewId;
    }

    public String getRegistryCertificate() {
        return registryCertificate;
    }

    /**
     * Like every certificate field, it is a plain string; the bean does not check that it is
     * filled before use.
     */
    public void setRegistryCertificate(String registryCertificate) {
        this.registryCertificate = registryCertificate;
    }

    /**
     * The six strings declared together share one Javadoc, but each has its own getter and setter
     * and is stored independently.
     */
    public String getMimimumSafeManning() {
        return mimimumSafeManning;
    }

    public void setMimimumSafeManning(String mimimumSafeManning) {
        this.mimimumSafeManning = mimimumSafeManning;
    }

    public String getInspectionCertificate() {
        return inspectionCertificate;
    }

    public void setInspectionCertificate(String inspectionCertificate) {
        this.inspectionCertificate = inspectionCertificate;
    }

    public String getOwnershipCertificate() {
        return ownershipCertificate;
    }

    public void setOwnershipCertificate(String ownershipCertificate) {
        this.ownershipCertificate = ownershipCertificate;
    }

    public String getShipBusinessCertificate() {
        return shipBusinessCertificate;
    }

    public void setShipBusinessCertificate(String shipBusinessCertificate) {
        this.shipBusinessCertificate = shipBusinessCertificate;
    }

    public String getCancellationCertificate() {
        return cancellationCertificate;
    }

    public void setCancellationCertificate(String cancellationCertificate) {
        this.cancellationCertificate = cancellationCertificate;
    }

    public String getOtherAtt() {
        return otherAtt;
    }

    public void setOtherAtt(String otherAtt) {
        this.otherAtt = otherAtt;
    }

    public String getShipStationLicence() {
        return shipStationLicence;
    }

    /**
     * Setter for the package-private licence field declared near battenDown; other classes in the
     * package may also write the field directly.
     */
    public void setShipStationLicence(String shipStationLicence) {
        this.shipStationLicence = shipStationLicence;
    }
}
