/*
 * Holds one agreement's name and full text as a serializable value object; the two string code
 * constants sit alongside so callers can name which agreement they want, and the bean itself
 * stores neither code.
 */
package com.calterio.shipping.model.bean;

import java.io.Serializable;

/**
 * 注册协议和运输服务协议实体
 */

public class AgreementInfoBean implements Serializable {
    /**
     * 注册协议
     */
    public static final String CODE_REGISTER = "A001";
    /**
     * 运输服务协议
     */
    public static final String CODE_TRANSPORT_SERVICE = "A002";

    private String agreementName;
    private String content;

    public String getAgreementName() {
        return agreementName;
    }

    public void setAgreementName(String agreementName) {
        this.agreementName = agreementName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
