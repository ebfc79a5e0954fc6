/*
 * A port option from either of two lists. The quote port list supplies id and the vessel port list
 * supplies portId, so callers must read the id field matching their list.
 */
package com.calterio.shipping.model.bean;

/**
 * 港口信息
 */
public class PortInfoBean {
    private int id;//港口id（报价港口列表）
    private int portId;//港口id（船舶港口列表）
    private String portName;//港口名称
    private int customerId;//客户id

    public int getId() {
        return id;
    }

    public int getPortId() {
        return portId;
    }

    public String getPortName() {
        return portName;
    }

    public int getCustomerId() {
        return customerId;
    }
}
