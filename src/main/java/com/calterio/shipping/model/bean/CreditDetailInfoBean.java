/*
 * One row of a credit score history: the waybill it came from, its route, the score earned and
 * when, all read-only.
 */
package com.calterio.shipping.model.bean;

/**
 * 信用分明细
 */
public class CreditDetailInfoBean {
    private String waybillNo;//运单编号
    private String departurePort;//起运港
    private String destinationPort;//目的港
    /**
     * A double, so fractional scores such as 0.5 are kept.
     */
    private double totalScore;//得分
    private String createTime;//时间

    public String getWaybillNo() {
        return waybillNo;
    }

    public String getDeparturePort() {
        return departurePort;
    }

    public String getDestinationPort() {
        return destinationPort;
    }

    public double getTotalScore() {
        return totalScore;
    }

    public String getCreateTime() {
        return createTime;
    }
}
