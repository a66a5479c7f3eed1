/*
 * Plain data holder for one user's profile as carried in FollowRespModel lists. It holds identity,
 * contact and login fields, nickname, avatar url, signature, tags, points, credit level, VIP and
 * type codes, a followed flag, and a location with coordinates kept as strings. There is no logic:
 * each getter returns its field and each setter stores the given value as is.
 */
package com.android.tbding.module.social.model;

import app.lifecycle.Placeholder;

import java.util.List;

public final class FollowInfo implements Placeholder {

    /**
     * The numeric and flag fields start at 0, 0L or false, so a new instance reports these
     * defaults instead of null until a setter replaces them. The setters also accept null.
     */
    public Integer creditLevel = 0;
    public String iconUrl;
    public Long id = 0L;
    /**
     * Exposed through isFllowed and setFllowed rather than a get/set pair.
     */
    public Boolean isFllowed = false;
    /**
     * An Integer code, not a boolean; isVip returns it unchanged.
     */
    public Integer isVip = 0;
    /**
     * Latitude and longitude are strings; no numeric parsing happens in this class.
     */
    public String latitude;
    public String location;
    public String longitude;
    public String mobile;
    public String nickName;
    public String passWord;
    public Integer points = 0;
    public String profile;
    public String signature;
    /**
     * setTags keeps the caller's list reference, so later changes to that list show here.
     */
    public List<String> tags;
    public Integer type = 0;
    public String userCode;

    public final Integer getCreditLevel() {
        return this.creditLevel;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final Long getId() {
        return this.id;
    }

    public final String getLatitude() {
        return this.latitude;
    }

    public final String getLocation() {
        return this.location;
    }

    public final String getLongitude() {
        return this.longitude;
    }

    public final String getMobile() {
        return this.mobile;
    }

    public final String getNickName() {
        return this.nickName;
    }

    public final String getPassWord() {
        return this.passWord;
    }

    public final Integer getPoints() {
        return this.points;
    }

    public final String getProfile() {
        return this.profile;
    }

    public final String getSignature() {
        return this.signature;
    }

    public final List<String> getTags() {
        return this.tags;
    }

    public final Integer getType() {
        return this.type;
    }

    public final String getUserCode() {
        return this.userCode;
    }

    public final Boolean isFllowed() {
        return this.isFllowed;
    }

    public final Integer isVip() {
        return this.isVip;
    }

    public final void setCreditLevel(Integer num) {
        this.creditLevel = num;
    }

    public final void setFllowed(Boolean bool) {
        this.isFllowed = bool;
    }

    public final void setIconUrl(String str) {
        this.iconUrl = str;
    }

    public final void setId(Long l) {
        this.id = l;
    }

    public final void setLatitude(String str) {
        this.latitude = str;
    }

    public final void setLocation(String str) {
        this.location = str;
    }

    public final void setLongitude(String str) {
        this.longitude = str;
    }

    public final void setMobile(String str) {
        this.mobile = str;
    }

    public final void setNickName(String str) {
        this.nickName = str;
    }

    public final void setPassWord(String str) {
        this.passWord = str;
    }

    public final void setPoints(Integer num) {
        this.points = num;
    }

    public final void setProfile(String str) {
        this.profile = str;
    }

    public final void setSignature(String str) {
        this.signature = str;
    }

    public final void setTags(List<String> list) {
        this.tags = list;
    }

    public final void setType(Integer num) {
        this.type = num;
    }

    public final void setUserCode(String str) {
        this.userCode = str;
    }

    public final void setVip(Integer num) {
        this.isVip = num;
    }
}
