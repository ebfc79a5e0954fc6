/*
 * Maps crew position codes, held as strings, to display names. getNameByCode scans the values in
 * declaration order and returns the first name whose code matches.
 */
package com.calterio.shipping.model.enums;

/**
 * 船员职务（字典 tms_crew_position），编码为字符串
 */
public enum TmsCrewPosition {
    POSITION_CHUANZHANG("1", "船长"),
    POSITION_LUNJIZHANG("2", "轮机长"),
    POSITION_SHUISHOU("3", "水手");

    private final String code;
    private final String name;

    TmsCrewPosition(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns "" for an unknown or null code.
     */
    public static String getNameByCode(String code) {
        for (TmsCrewPosition position : values()) {
            // equals is called on the constant's code rather than on the argument, so a null code
            // falls through to "" instead of throwing. The match is exact, so "01" or " 1" do not
            // match "1".
            if (position.code.equals(code)) {
                return position.name;
            }
        }
        return "";
    }
}
