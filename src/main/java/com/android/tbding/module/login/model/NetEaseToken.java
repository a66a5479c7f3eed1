/*
 * Holds an account id and token pair as plain mutable fields, with no validation, so either value
 * may be null.
 */
package com.android.tbding.module.login.model;

import app.lifecycle.Placeholder;

public final class NetEaseToken implements Placeholder {
    public String accid;
    public String token;

    public final String getAccid() {
        return accid;
    }

    public final String getToken() {
        return token;
    }

    public final void setAccid(String accid) {
        this.accid = accid;
    }

    public final void setToken(String token) {
        this.token = token;
    }
}
