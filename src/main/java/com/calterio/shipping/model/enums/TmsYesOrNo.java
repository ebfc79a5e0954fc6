/*
 * Maps the yes/no codes to display names. Since the codes are array index plus one, a position i
 * in have_or_nothing_array becomes code i + 1, so position 0 gives 1 (YES).
 */
package com.calterio.shipping.model.enums;

/**
 * 有/无，编码与 have_or_nothing_array 的顺序一致（下标 + 1）
 */
public enum TmsYesOrNo {
    YES(1, "有"),
    NO(2, "无");

    private final int code;
    private final String name;

    TmsYesOrNo(int code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Returns "" for an unknown code, including 0 (not set).
     */
    public static String getNameByCode(int code) {
        for (TmsYesOrNo value : values()) {
            if (value.code == code) {
                return value.name;
            }
        }
        return "";
    }
}
