/*
 * Result of one image upload, an attachment id and the image address. It has setters and is
 * Serializable, so it can be built locally and kept in a list such as PortSubmitVO.reportPic.
 */
package com.calterio.shipping.model.bean;

import java.io.Serializable;

/**
 * 上传图片结果
 */
public class UploadImageBean implements Serializable {
    private int attachmentId;//附件id
    private String url;//图片地址

    public int getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(int attachmentId) {
        this.attachmentId = attachmentId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
