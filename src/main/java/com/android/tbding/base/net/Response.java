/*
 * Generic reply holding a status code, message and typed payload; callers test getCode() against 0
 * before using getData(), as AcctLoginActivity does for WeChat and IM-token replies.
 */
package com.android.tbding.base.net;

/**
 * The backend's envelope: code 0 is success, 10005 an expired session.
 */
public class Response<T> {

    /**
     * Not 0 until the server's answer sets it, so an envelope made for a failed call is no success.
     */
    public int code = -1;
    public String msg;
    public T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
