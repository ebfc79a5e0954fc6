/*
 * One credit level with its explanation, read-only and Serializable, so it can be put into a
 * Bundle or Intent extra.
 */
package com.calterio.shipping.model.bean;

import java.io.Serializable;

/**
 * 信用等级规则
 */
public class LevelRuleInfoBean implements Serializable {
    private String level;//等级
    private String description;//说明

    public String getLevel() {
        return level;
    }

    public String getDescription() {
        return description;
    }
}
