/*
 * Read-only holder for the about page body, filled elsewhere and read through getContent.
 */
package com.calterio.shipping.model.bean;

/**
 * 关于我们
 */
public class AboutInfoBean {
    private String content;//内容（转义后的HTML）

    public String getContent() {
        return content;
    }
}
