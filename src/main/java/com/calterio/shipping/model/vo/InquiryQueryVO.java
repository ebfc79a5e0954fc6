/*
 * Holds the filters for an inquiry search: vessel type, departure and destination port ids, and an
 * optional sort column with a direction string that starts as ascending.
 */
package com.calterio.shipping.model.vo;

/**
 * 询价 查询条件
 */

public class InquiryQueryVO {
    //计划运量
    public static final String ORDER_BY_PLAN_VOLUME = "planVolume";
    //根据 升序
    public static final String SORT_TYPE_ASC = "asc";
    //根据 降序
    public static final String SORT_TYPE_DESC = "desc";

    private String vesselType; //船型

    /**
     * Port ids are primitive ints, so an id that was never set reads as 0 rather than null.
     */
    private int departurePortId; //出发地id
    private int destinationPortId; //目的地id

    /**
     * Null until set; ORDER_BY_PLAN_VOLUME is the only column name defined in this class.
     */
    private String orderByColumn; //排序方式
    /**
     * Starts as SORT_TYPE_ASC, so a caller that sets only the column still gets ascending order.
     * The setter stores any string as given, without checking it.
     */
    private String isAsc = SORT_TYPE_ASC; //asc 升序 desc 降序

    public String getVesselType() {
        return vesselType;
    }

    public void setVesselType(String vesselType) {
        this.vesselType = vesselType;
    }

    public int getDeparturePortId() {
        return departurePortId;
    }

    public void setDeparturePortId(int departurePortId) {
        this.departurePortId = departurePortId;
    }

    public int getDestinationPortId() {
        return destinationPortId;
    }

    public void setDestinationPortId(int destinationPortId) {
        this.destinationPortId = destinationPortId;
    }

    public void setOrderByColumn(String orderByColumn) {
        this.orderByColumn = orderByColumn;
    }

    public String getOrderByColumn() {
        return orderByColumn;
    }

    public String getIsAsc() {
        return isAsc;
    }

    public void setIsAsc(String isAsc) {
        this.isAsc = isAsc;
    }
}
