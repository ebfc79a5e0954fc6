/*
 * Holds one bank account of the user: holder name, account number, bank, branch, remark and a
 * default flag. Every text field has a setter so a form can fill an instance, while id and the
 * default flag can only be read.
 */
package com.calterio.shipping.model.bean;

import java.io.Serializable;

/**
 * 银行卡信息
 */
public class BankInfoBean implements Serializable {
    /**
     * A boxed Long, so an instance with no id yet returns null from getId rather than 0.
     */
    private Long id;//主键
    private String accountName;//户名
    private String accountNo;//账号
    private String bankName;//开户银行
    private String subBranch;//开户支行
    private String remark;//备注
    /**
     * By its comment 0 marks the default card, and int fields start at 0, so a freshly constructed
     * instance reads as the default.
     */
    private int isDefault;//是否默认 0是

    public Long getId() {
        return id;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getSubBranch() {
        return subBranch;
    }

    public void setSubBranch(String subBranch) {
        this.subBranch = subBranch;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getIsDefault() {
        return isDefault;
    }
}
