/*
 * Describes a user who appears as a product's publisher or a comment's author. It holds profile
 * text, mobile and passWord strings, location as strings, credit level, points, type, VIP and
 * follow values, and a list of PublisherTagModel tags. All fields are public and each accessor
 * only reads or writes its field. The boxed numbers start at 0 and isFllowed starts at false,
 * while every string and the tag list start as null.
 */
package com.android.tbding.module.product.model;

import app.lifecycle.Placeholder;

import java.util.List;

/**
 * 发布人信息对象
 */
public final class PublisherInfo implements Placeholder {
    /**
     * 积分等级
     */
    public Integer creditLevel = 0;
    /**
     * 是否已关注。
     */
    public Boolean isFllowed = false;
    /**
     * 头像URI地址。
     */
    public String iconUrl;
    /**
     * 用户Id
     */
    public Long id = 0L;
    /**
     * 纬度
     */
    public String latitude;
    /**
     * 位置
     */
    public String location;
    /**
     * 经度
     */
    public String longitude;
    /**
     * 电话
     */
    public String mobile;
    /**
     * 昵称
     */
    public String nickName;
    /**
     * 密码
     */
    public String passWord;
    /**
     * 积分数量
     */
    public Integer points = 0;
    /**
     * 个人简介
     */
    public String profile;
    /**
     * 个人签名。
     */
    public String signature;
    /**
     * 用户标签
     */
    public List<PublisherTagModel> tags;
    /**
     * 用户类型。
     */
    public Integer type = 0;
    /**
     * 用户编号
     */
    public String userCode;
    /**
     * 是否是VIP用户。
     */
    public Integer isVip = 0;

    public final Integer getCreditLevel() {
        return this.creditLevel;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final Long getId() {
        return this.id;
    }

    /**
     * Coordinates are strings here, unlike the Double latitude and longitude in ProductModel, so
     * they must be parsed before any arithmetic.
     */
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

    /**
     * Each entry wraps a TagInfo in tagObj, one level deeper than ProductModel.tagObjs, which
     * holds TagInfo directly.
     */
    public final List<PublisherTagModel> getTags() {
        return this.tags;
    }

    public final Integer getType() {
        return this.type;
    }

    public final String getUserCode() {
        return this.userCode;
    }

    /**
     * Returns the boxed Boolean, which starts at false but becomes null after setFllowed(null);
     * unboxing that null in a condition throws NullPointerException.
     */
    public final Boolean isFllowed() {
        return this.isFllowed;
    }

    /**
     * Despite the is prefix, this returns an Integer that starts at 0, not a boolean, so callers
     * compare it with a number.
     */
    public final Integer isVip() {
        return this.isVip;
    }

    public final void setCreditLevel(Integer creditLevel) {
        this.creditLevel = creditLevel;
    }

    /**
     * The setter name drops the is prefix and pairs with isFllowed().
     */
    public final void setFllowed(Boolean isFllowed) {
        this.isFllowed = isFllowed;
    }

    public final void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public final void setId(Long id) {
        this.id = id;
    }

    public final void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public final void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public final void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public final void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public final void setPoints(Integer points) {
        this.points = points;
    }

    public final void setProfile(String profile) {
        this.profile = profile;
    }

    public final void setSignature(String signature) {
        this.signature = signature;
    }

    public final void setTags(List<PublisherTagModel> tags) {
        this.tags = tags;
    }

    public final void setType(Integer type) {
        this.type = type;
    }

    public final void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    /**
     * Pairs with isVip() and, like it, takes an Integer rather than a boolean.
     */
    public final void setVip(Integer isVip) {
        this.isVip = isVip;
    }
}
