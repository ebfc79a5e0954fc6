/*
 * Payload for personal authentication that is filled only through setters. The five identity
 * fields can be copied from an IdCardOCRBean. The two card image fields take attachment ids as
 * Strings, so an int id such as 37 from UploadImageBean is set as "37".
 */
package com.calterio.shipping.model.vo;

/**
 * 个人认证 提交内容
 */
public class AuthenticationVO {
    private String name;//姓名
    private String sex;//性别
    private String idCardNo;//身份证号
    private String address;//住址
    private String validity;//有效期限
    private String idCardUrl1;//身份证人像面附件id
    private String idCardUrl2;//身份证国徽面附件id

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public void setIdCardUrl1(String idCardUrl1) {
        this.idCardUrl1 = idCardUrl1;
    }

    public void setIdCardUrl2(String idCardUrl2) {
        this.idCardUrl2 = idCardUrl2;
    }
}
