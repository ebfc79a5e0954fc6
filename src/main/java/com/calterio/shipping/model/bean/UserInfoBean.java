/*
 * The signed-in user with name, phone, access token, authentication status and credit level,
 * read-only.
 */
package com.calterio.shipping.model.bean;

/**
 * 登录用户信息
 */
public class UserInfoBean {
    private String name;//姓名
    private String phone;//手机号码
    private String accesstoken;//登录令牌
    /**
     * Only 1 is given a meaning, that the user still has to complete personal authentication.
     */
    private int authenticationStatus;//认证状态 1需个人认证
    private String userLevel;//信用等级

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAccesstoken() {
        return accesstoken;
    }

    public int getAuthenticationStatus() {
        return authenticationStatus;
    }

    public String getUserLevel() {
        return userLevel;
    }
}
