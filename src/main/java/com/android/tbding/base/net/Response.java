package com.android.tbding.base.net;

/**
 * The backend's envelope: code 0 is success, 10005 an expired session.
 */
public class Response<T> {

    public int code;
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
