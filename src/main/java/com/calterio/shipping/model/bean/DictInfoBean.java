/*
 * One dictionary entry: the type groups entries, the label is the display text and the value the
 * stored key, all read-only.
 */
package com.calterio.shipping.model.bean;

/**
 * 字典项
 */
public class DictInfoBean {
    private String dictType;//字典类型
    private String dictLabel;//字典标签
    private String dictValue;//字典键值

    public String getDictType() {
        return dictType;
    }

    public String getDictLabel() {
        return dictLabel;
    }

    public String getDictValue() {
        return dictValue;
    }
}
