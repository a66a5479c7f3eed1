/*
 * Holds the data of one login attempt and passes it between Android components as a Parcelable: a
 * login type, a third-party id, profile fields, a user id, a source page and a first-registration
 * flag. The Parcel constructor and writeToParcel form a pair. writeToParcel writes seven strings
 * and then three boxed numbers, and the constructor reads them back in that same order. CREATOR is
 * the static entry point Android uses to rebuild instances from a Parcel.
 */
package com.android.tbding.module.login.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.lifecycle.Placeholder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CommonLoginModel implements Placeholder, Parcelable {
    /**
     * Parcelable requires a public static field named exactly CREATOR; it is built through the
     * marker constructor, which only delegates to the no-arg one.
     */
    public static final CommonLoginModelCreator CREATOR = new CommonLoginModelCreator(null);
    public String loginType;
    public String openid;
    public String nickname;
    public String avatarUrl;
    public String headimgurl;
    public String sex;
    public String city;
    public Long userId;
    public Integer fromPage;
    public Integer isMobileFirstRegister;

    /**
     * Only the three numeric fields get defaults (all zero); every string field starts as null.
     */
    public CommonLoginModel() {
        this.userId = 0L;
        this.fromPage = 0;
        this.isMobileFirstRegister = 0;
    }

    public final String getAvatarUrl() {
        return avatarUrl;
    }

    public final String getCity() {
        return city;
    }

    public final Integer getFromPage() {
        return fromPage;
    }

    public final String getHeadimgurl() {
        return headimgurl;
    }

    public final String getLoginType() {
        return loginType;
    }

    public final String getNickname() {
        return nickname;
    }

    public final String getOpenid() {
        return openid;
    }

    public final String getSex() {
        return sex;
    }

    public final Long getUserId() {
        return userId;
    }

    /**
     * Returns the raw boxed flag rather than a boolean, so callers must handle null, which can
     * appear after unparceling.
     */
    public final Integer isMobileFirstRegister() {
        return isMobileFirstRegister;
    }

    public final void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public final void setCity(String city) {
        this.city = city;
    }

    public final void setFromPage(Integer fromPage) {
        this.fromPage = fromPage;
    }

    public final void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public final void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public final void setMobileFirstRegister(Integer isMobileFirstRegister) {
        this.isMobileFirstRegister = isMobileFirstRegister;
    }

    public final void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public final void setOpenid(String openid) {
        this.openid = openid;
    }

    public final void setSex(String sex) {
        this.sex = sex;
    }

    public final void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Calls this() first so the zero defaults exist, then overwrites every field. The reads must
     * follow writeToParcel's order exactly, because moving one read shifts every later field onto
     * the wrong value.
     */
    public CommonLoginModel(Parcel parcelable) {
        this();
        Intrinsics.checkParameterIsNotNull(parcelable, "parcel");
        this.loginType = parcelable.readString();
        this.openid = parcelable.readString();
        this.nickname = parcelable.readString();
        this.avatarUrl = parcelable.readString();
        this.headimgurl = parcelable.readString();
        this.sex = parcelable.readString();
        this.city = parcelable.readString();
        Object userIdValue = parcelable.readValue(Long.TYPE.getClassLoader());
        // If the stored value is not a Long, including a null that was written, userId becomes
        // null and the zero default is overwritten.
        this.userId = userIdValue instanceof Long ? (Long) userIdValue : null;
        Object fromPageValue = parcelable.readValue(Integer.TYPE.getClassLoader());
        fromPage = fromPageValue instanceof Integer ? (Integer) fromPageValue : null;
        Object firstRegisterValue = parcelable.readValue(Integer.TYPE.getClassLoader());
        isMobileFirstRegister = firstRegisterValue instanceof Integer ? (Integer) firstRegisterValue : null;
    }

    /**
     * flags is ignored, and every field is written whether or not it is set.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeString(this.loginType);
        parcel.writeString(this.openid);
        parcel.writeString(this.nickname);
        parcel.writeString(this.avatarUrl);
        parcel.writeString(this.headimgurl);
        parcel.writeString(this.sex);
        parcel.writeString(this.city);
        // writeValue is used instead of writeLong or writeInt so that a null boxed field survives
        // the round trip; readValue in the constructor is its counterpart.
        parcel.writeValue(this.userId);
        parcel.writeValue(this.fromPage);
        parcel.writeValue(this.isMobileFirstRegister);
    }

    public static final class CommonLoginModelCreator implements Parcelable.Creator<CommonLoginModel> {

        public CommonLoginModelCreator() {
        }

        /**
         * Return a new array of specific size
         */
        public CommonLoginModel[] newArray(int size) {
            return new CommonLoginModel[size];
        }

        @Override
        public CommonLoginModel createFromParcel(Parcel parcelable) {
            // A null parcel fails fast with an exception before any field is read.
            Intrinsics.checkParameterIsNotNull(parcelable, "parcel");
            return new CommonLoginModel(parcelable);
        }

        public CommonLoginModelCreator(DefaultConstructorMarker marker) {
            this();
        }
    }
}
