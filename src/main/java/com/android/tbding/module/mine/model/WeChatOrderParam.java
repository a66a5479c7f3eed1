/*
 * Order parameters that Gson maps one String field per JSON key, with the key names fixed by the
 * annotations.
 */
package com.android.tbding.module.mine.model;

import app.lifecycle.Placeholder;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WeChatOrderParam implements Serializable, Placeholder {
    public static final long serialVersionUID = -2637954596444690343L;

    @SerializedName("appid")
    public String appid;
    @SerializedName("partnerid")
    public String partnerid;
    @SerializedName("prepayid")
    public String prepayid;
    /**
     * package is a Java keyword, so the field is named mPackage and SerializedName maps it to the
     * JSON key package.
     */
    @SerializedName("package")
    public String mPackage;
    @SerializedName("noncestr")
    public String noncestr;
    @SerializedName("timestamp")
    public String timestamp;
    @SerializedName("sign")
    public String sign;
}
