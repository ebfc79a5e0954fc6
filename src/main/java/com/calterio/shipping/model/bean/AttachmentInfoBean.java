/*
 * Describes one uploaded attachment by id, name and address, and is Serializable so instances can
 * be put into a Bundle or Intent extra.
 */
package com.calterio.shipping.model.bean;

import java.io.Serializable;

/**
 * 附件信息
 */
public class AttachmentInfoBean implements Serializable {
    private int attachmentId;//附件id
    private String attachmentName;//附件名称
    private String url;//附件地址

    public AttachmentInfoBean() {
    }

    /**
     * Sets only the id and name, so url stays null and getUrl on such an instance returns null.
     */
    public AttachmentInfoBean(int attachmentId, String attachmentName) {
        this.attachmentId = attachmentId;
        this.attachmentName = attachmentName;
    }

    public int getAttachmentId() {
        return attachmentId;
    }

    public String getAttachmentName() {
        return attachmentName;
    }

    public String getUrl() {
        return url;
    }
}
