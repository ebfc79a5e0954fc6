/*
 * Maps waybill status codes to display names, 1 for in transit and 2 for completed. getCode gives
 * the number for a constant, and getNameByCode turns a received code back into text.
 */
package com.calterio.shipping.model.enums;

/**
 * 运单状态
 */
public enum WaybillStatusEnum {
    STATUS_YSZ(1, "运输中"),
    STATUS_YWC(2, "已完成");

    private final int code;
    private final String name;

    WaybillStatusEnum(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns "" for an unknown code.
     */
    public static String getNameByCode(int code) {
        for (WaybillStatusEnum status : values()) {
            if (status.code == code) {
                return status.name;
            }
        }
        return "";
    }
}
