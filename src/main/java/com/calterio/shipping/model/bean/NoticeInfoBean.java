/*
 * Serves both as a notice category and as a single notice. A category uses categoryId,
 * categoryName and noticeQuantity, while a notice uses title, content and updateTime, so the
 * reader must know which role an instance plays.
 */
package com.calterio.shipping.model.bean;

/**
 * 公告（分类与公告共用）
 */
public class NoticeInfoBean {
    private int categoryId;//分类id
    private String categoryName;//分类名称
    private int noticeQuantity;//公告数量
    private String title;//标题
    private String content;//内容（转义后的HTML）
    private String updateTime;//更新时间

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getNoticeQuantity() {
        return noticeQuantity;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
