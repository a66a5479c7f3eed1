// Stand-in for the NetEase IM SDK's com.netease.nimlib.sdk.StatusCode (the states this stand-in reaches, and KICKOUT).
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN,
    NET_BROKEN,
    LOGINING,
    LOGINED,
    KICKOUT,
    PWD_ERROR
}
