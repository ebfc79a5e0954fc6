/*
 * Maps the int crew category codes 1 and 2 to display names by a linear scan. For example
 * getNameByCode(2) returns the name of TYPE_LINSHI, and any other int returns the empty string.
 */
package com.calterio.shipping.model.enums;

/**
 * 船员类别（字典 tms_crew_type）
 */
public enum TmsCrewType {
    TYPE_ZHENGSHI(1, "正式船员"),
    TYPE_LINSHI(2, "临时船员");

    private final int code;
    private final String name;

    TmsCrewType(int code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Returns "" for an unknown code, including 0 (not set).
     */
    public static String getNameByCode(int code) {
        for (TmsCrewType type : values()) {
            if (type.code == code) {
                return type.name;
            }
        }
        return "";
    }
}
