/*
 * A Serializable holder for one company's registration record: name, lookup key, legal
 * representative, founding date, credit code, status and registration number. Every field is a
 * public, unvalidated string that can also be reached through plain getters and setters.
 */
package com.android.tbding.module.login.model;

import app.lifecycle.Placeholder;

import java.io.Serializable;

public class CompanyInfo implements Serializable, Placeholder {
    /**
     * The fixed id keeps previously serialized instances readable after compatible class changes;
     * changing it makes them fail to deserialize.
     */
    public static final long serialVersionUID = -6283094629244973688L;

    public String id;
    public String Name;//公司名称
    public String KeyNo;//企查查的标识
    public String OperName;//法人姓名
    public String StartDate;//公司成立日期
    public String CreditCode;//统一社会信用代码
    public String Status;//公司状态
    public String No;//工商注册号
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getName() {
        return Name;
    }
    /**
     * The capitalised field names are assigned here without this., which works only because the
     * parameter names differ in case.
     */
    public void setName(String name) {
        Name = name;
    }
    public String getKeyNo() {
        return KeyNo;
    }
    public void setKeyNo(String keyNo) {
        KeyNo = keyNo;
    }
    public String getOperName() {
        return OperName;
    }
    public void setOperName(String operName) {
        OperName = operName;
    }
    public String getStartDate() {
        return StartDate;
    }
    public void setStartDate(String startDate) {
        StartDate = startDate;
    }
    public String getCreditCode() {
        return CreditCode;
    }
    public void setCreditCode(String creditCode) {
        CreditCode = creditCode;
    }
    public String getStatus() {
        return Status;
    }
    public void setStatus(String status) {
        Status = status;
    }
    public String getNo() {
        return No;
    }
    public void setNo(String no) {
        No = no;
    }
}
