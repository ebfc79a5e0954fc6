package com.calterio.shipping.model.enums;

/**
 * 船舶、船员认证状态
 */
public enum VesselStatusEnum {
    STATUS_DRZ(1, "待认证"),
    STATUS_RZTG(2, "认证通过"),
    STATUS_RZWTG(3, "认证未通过");

    private final int code;
    private final String name;

    VesselStatusEnum(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns "" for any other code, including 0 (a vessel or crew not yet submitted).
     */
    public static String getNameByCode(int code) {
        for (VesselStatusEnum status : values()) {
            if (status.code == code) {
                return status.name;
            }
        }
        return "";
    }
}
