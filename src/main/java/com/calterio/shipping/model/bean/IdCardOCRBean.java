/*
 * Result of reading an identity card image, with name, sex, number, address and validity period as
 * text, read-only. Its five fields correspond to the five identity setters of AuthenticationVO.
 */
package com.calterio.shipping.model.bean;

/**
 * 身份证识别结果
 */
public class IdCardOCRBean {
    private String name;//姓名
    private String sex;//性别
    private String idNum;//身份证号
    private String address;//住址
    private String validDate;//有效期限

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getIdNum() {
        return idNum;
    }

    public String getAddress() {
        return address;
    }

    public String getValidDate() {
        return validDate;
    }
}
