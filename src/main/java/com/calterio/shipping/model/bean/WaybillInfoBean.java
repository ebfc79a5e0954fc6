/*
 * Holds the details of one waybill as a flat, serializable set of fields, with one getter and one
 * setter per field. Nothing is computed, checked or converted: each setter stores its argument as
 * given, and each getter returns the stored value. Times and dates are kept as strings, ids and
 * codes as ints, and amounts and weights as doubles. Any parsing, formatting or arithmetic is
 * therefore left to the code that reads the bean.
 */
package com.calterio.shipping.model.bean;

import java.io.Serializable;

/**
 * @Description: 运单详情 Bean
 */
public class WaybillInfoBean implements Serializable {
    /**
     * No serialVersionUID is declared, so Java computes one from the class's members. Adding,
     * removing or retyping a member changes it, and serialized forms written before the change
     * will no longer deserialize. Primitive fields start at 0 until set, so an unset id reads as
     * 0.
     */
    private int id;//主键
    private String waybillNo;//运单编号
    private int shipownerId;//船东id
    private int status;//运单状态
    private int calculationMethod;//计算方式，1计重，2计容
    private String orderTime;//开单时间
    private int planId;//计划单id
    private int isSign;//是否已签收，0未到港，1已到港且未签单
    private int cargoType;//货物类型
    private String planDate;//装货日期
    /**
     * Held as a double, so sums and products of prices carry binary rounding error; for example,
     * 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double unitPrice;//运输单价
    private String expectedArrivalTime;//预计到达时间
    private String actualArrivalTime;//实际到达时间
    private String loadingBeforeTime;//装货前倒舱时间
    private String loadingBeforeInspect;//装货前舱口检量
    private String loadingAfterTime;//装货后倒舱时间
    private String loadingAfterInspect;//装货后舱口检量
    private String dischargeBeforeTime;//卸货前倒舱时间
    private String dischargeBeforeInspect;//卸货前舱口检量
    private String dischargeAfterTime;//卸货后倒舱时间
    private String dischargeAfterInspect;//卸货后舱口检量
    /**
     * A String, whereas signAttId is an int, so the two attachment ids cannot be read or compared
     * the same way.
     */
    private String contractAttId;//签章扫描件附件id
    private double dischargeWeight;//卸货量 公估量或理算量
    /**
     * Stored independently of loadingWeight and dischargeWeight. Nothing here derives the
     * difference from the two weights, so updating either weight leaves this value as it was.
     */
    private double scalesDifference;//磅差
    private double loadingWeight;
    private String signType;//签单方式
    private String signBy;//签单人
    private String signTime;//签单时间
    private String departurePort;//起运港
    private int departurePortId;//起运港id
    private String destinationPort;//目的港
    private int destinationPortId;//目的港id
    private String departureTime;//预计开航时间
    private String voyageNumber;//航次
    private String cargoName;//货物名称
    private int vesselId;//指派船舶id
    private String vesselName;//指派船舶名称
    /**
     * price, transportPrice and unitPrice are each stored separately, and no method multiplies
     * unitPrice by a weight or keeps the three in step.
     */
    private double price;//运输费用
    /**
     * The only wrapper-typed field, so it starts as null rather than 0, and unboxing it into a
     * long while it is unset throws NullPointerException.
     */
    private Long portReportId;//港口报告单id
    private int signAttId;//签单附件id
    private String waitingTime;//等待时间
    private double transportPrice;//运费金额
    private String shipperName;//签单公司
    private String shipperContacts;//签单公司联系人
    private String shipperTel;//签单公司电话
    private String carrierName;//承运公司
    private String carrierTel;//承运公司电话
    private String carrierVesselName;//执行作业船载名称

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWaybillNo() {
        return waybillNo;
    }

    public void setWaybillNo(String waybillNo) {
        this.waybillNo = waybillNo;
    }

    public int getPlanId() {
        return planId;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getShipownerId() {
        return shipownerId;
    }

    public void setShipownerId(int shipownerId) {
        this.shipownerId = shipownerId;
    }

    public int getCalculationMethod() {
        return calculationMethod;
    }

    /**
     * Stores any int, not only 1 or 2. A bean never given a value reports 0, which matches neither
     * method.
     */
    public void setCalculationMethod(int calculationMethod) {
        this.calculationMethod = calculationMethod;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public int getIsSign() {
        return isSign;
    }

    /**
     * Takes an int rather than a boolean, so values other than the 0 and 1 described on the field
     * are stored unchanged.
     */
    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public int getCargoType() {
        return cargoType;
    }

    public void setCargoType(int cargoType) {
        this.cargoType = cargoType;
    }

    public String getPlanDate() {
        return planDate;
    }

    public void setPlanDate(String planDate) {
        this.planDate = planDate;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getExpectedArrivalTime() {
        return expectedArrivalTime;
    }

    public void setExpectedArrivalTime(String expectedArrivalTime) {
        this.expectedArrivalTime = expectedArrivalTime;
    }

    public String getActualArrivalTime() {
        return actualArrivalTime;
    }

    /**
     * Stored verbatim; no format is enforced, and the actual time is never compared with the
     * expected one.
     */
    public void setActualArrivalTime(String actualArrivalTime) {
        this.actualArrivalTime = actualArrivalTime;
    }

    public String getWaitingTime() {
        return waitingTime;
    }

    /**
     * A string, not a number, so waiting time is never derived here from the arrival times.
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

    public void setLoadingBeforeInspect(String loadingBeforeInspect) {
        this.loadingBeforeInspect = loadingBeforeInspect;
    }

    public String getLoadingAfterTime() {
        return loadingAfterTime;
    }

    public void setLoadingAfterTime(String loadingAfterTime) {
        this.loadingAfterTime = loadingAfterTime;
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

    public String getDischargeBeforeInspect() {
        return dischargeBeforeInspect;
    }

    public void setDischargeBeforeInspect(String dischargeBeforeInspect) {
        this.dischargeBeforeInspect = dischargeBeforeInspect;
    }

    public String getDischargeAfterTime() {
        return dischargeAfterTime;
    }

    public void setDischargeAfterTime(String dischargeAfterTime) {
        this.dischargeAfterTime = dischargeAfterTime;
    }

    public String getDischargeAfterInspect() {
        return dischargeAfterInspect;
    }

    public void setDischargeAfterInspect(String dischargeAfterInspect) {
        this.dischargeAfterInspect = dischargeAfterInspect;
    }

    public String getContractAttId() {
        return contractAttId;
    }

    public void setContractAttId(String contractAttId) {
        this.contractAttId = contractAttId;
    }

    /**
     * Returns whichever figure was last set, since the bean does not record which kind of weight
     * it is.
     */
    public double getDischargeWeight() {
        return dischargeWeight;
    }

    public void setDischargeWeight(double dischargeWeight) {
        this.dischargeWeight = dischargeWeight;
    }

    public double getScalesDifference() {
        return scalesDifference;
    }

    public void setScalesDifference(double scalesDifference) {
        this.scalesDifference = scalesDifference;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public String getSignBy() {
        return signBy;
    }

    public void setSignBy(String signBy) {
        this.signBy = signBy;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getDeparturePort() {
        return departurePort;
    }

    public void setDeparturePort(String departurePort) {
        this.departurePort = departurePort;
    }

    public int getDeparturePortId() {
        return departurePortId;
    }

    public void setDeparturePortId(int departurePortId) {
        this.departurePortId = departurePortId;
    }

    public String getDestinationPort() {
        return destinationPort;
    }

    public void setDestinationPort(String destinationPort) {
        this.destinationPort = destinationPort;
    }

    public int getDestinationPortId() {
        return destinationPortId;
    }

    public void setDestinationPortId(int destinationPortId) {
        this.destinationPortId = destinationPortId;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public String getVoyageNumber() {
        return voyageNumber;
    }

    public void setVoyageNumber(String voyageNumber) {
        this.voyageNumber = voyageNumber;
    }

    public String getCargoName() {
        return cargoName;
    }

    public void setCargoName(String cargoName) {
        this.cargoName = cargoName;
    }

    public double getLoadingWeight() {
        return loadingWeight;
    }

    public void setLoadingWeight(double loadingWeight) {
        this.loadingWeight = loadingWeight;
    }

    public int getVesselId() {
        return vesselId;
    }

    public void setVesselId(int vesselId) {
        this.vesselId = vesselId;
    }

    public String getVesselName() {
        return vesselName;
    }

    public void setVesselName(String vesselName) {
        this.vesselName = vesselName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * May return null, so assign the result to Long rather than long unless a value is known to be
     * set.
     */
    public Long getPortReportId() {
        return portReportId;
    }

    public void setPortReportId(Long portReportId) {
        this.portReportId = portReportId;
    }

    /**
     * Returns 0 when no signing attachment was set, since the field is a primitive int.
     */
    public int getSignAttId() {
        return signAttId;
    }

    public void setSignAttId(int signAttId) {
        this.signAttId = signAttId;
    }

    public double getTransportPrice() {
        return transportPrice;
    }

    /**
     * Setting this does not change price or unitPrice.
     */
    public void setTransportPrice(double transportPrice) {
        this.transportPrice = transportPrice;
    }

    public String getShipperName() {
        return shipperName;
    }

    public void setShipperName(String shipperName) {
        this.shipperName = shipperName;
    }

    public String getShipperContacts() {
        return shipperContacts;
    }

    public void setShipperContacts(String shipperContacts) {
        this.shipperContacts = shipperContacts;
    }

    public String getShipperTel() {
        return shipperTel;
    }

    public void setShipperTel(String shipperTel) {
        this.shipperTel = shipperTel;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public String getCarrierTel() {
        return carrierTel;
    }

    public void setCarrierTel(String carrierTel) {
        this.carrierTel = carrierTel;
    }

    public String getCarrierVesselName() {
        return carrierVesselName;
    }

    /**
     * Kept apart from vesselName, and nothing here copies one into the other, so the assigned
     * vessel and the vessel named for the carrier can differ.
     */
    public void setCarrierVesselName(String carrierVesselName) {
        this.carrierVesselName = carrierVesselName;
    }
}
