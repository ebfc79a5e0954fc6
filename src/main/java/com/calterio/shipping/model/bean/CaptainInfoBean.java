/*
 * One crew-member choice for a picker, a numeric id plus display name, read-only.
 */
package com.calterio.shipping.model.bean;

/**
 * 船员（船长、轮机长、水手）选项
 */
public class CaptainInfoBean {
    private int id;//船员id
    private String name;//姓名

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
