/*
 * Plain data holder for a pay account. It is Serializable, so it can be stored or passed whole,
 * and its setters let it be filled field by field.
 */
package com.android.tbding.module.login.model;

import java.io.Serializable;

/**
 * The user's pay account (type 1: Alipay), cached under "PAYACCT".
 */
public class PayAcct implements Serializable {

    public int type;
    public String account;
    public String name;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
