/*
 * Holds the parsed data of a login or registration reply. The IM token field stays null until
 * attachNetEaseToken in SmsLoginActivity or SmsRegisterActivity copies in a successful createToken
 * answer. loginNim and loginWithNim then read it with a null check.
 */
package com.android.tbding.module.login.model;

/**
 * Data of a login or a registration: the API token and the user. The IM account and token of
 * api/im/createToken are put in afterwards (mergeNetEaseToken / attachNetEaseToken).
 */
public class LoginResponse {

    public String token;
    public UserInfo user;
    /**
     * Null when the token request failed or was never made.
     */
    public NetEaseToken netEaseToken;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public NetEaseToken getNetEaseToken() {
        return netEaseToken;
    }

    public void setNetEaseToken(NetEaseToken netEaseToken) {
        this.netEaseToken = netEaseToken;
    }
}
