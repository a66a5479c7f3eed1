/*
 * A Serializable profile of one user. It covers identity, login source and WeChat binding, VIP
 * status, location, company certification and follow state, with every field public and also
 * reachable through getters and setters. Two values are derived rather than stored: isLogin()
 * checks whether id is present, and isVip() reads the integer isVip flag. The TYPE_ constants name
 * the values meant for the type field.
 */
package com.android.tbding.module.login.model;

import android.text.TextUtils;

import app.lifecycle.Placeholder;

import java.io.Serializable;

public class UserInfo implements Serializable, Placeholder {

	/**
	 * Candidate values for type; nothing here enforces them, and a new instance's type of 0
	 * matches none of them.
	 */
	public static final int TYPE_VISITOR = 1;//游客
	public static final int TYPE_CERTIFICATE = 2;//普通
	public static final int TYPE_ENTERPRICE = 3;//企业
	public static final int TYPE_UNDER_REVIEW = 4;//审核中

	/**
	 * Changing this value breaks deserialization of instances stored with the old one.
	 */
	public static final long serialVersionUID = 4873330474683264206L;

	public int type;
	public String loginType; //登陆类型
	public String openId;
	public String iconUrl;
	public String iconUri;
	public String headimgurl;
	public String wechatNick;
	public int bindWechat;
	/**
	 * A raw integer flag; only the value 1 counts as VIP in isVip().
	 */
	public int isVip;
	public String id; // id
	public String userCode; //会员编号
	public String nickName; // 昵称
	public String avatarUrl; // 头像
	public String mobile; // 手机号
	public String points; // 会员积分
	public String sex; // 性别
	public String city; // 所在城市
	public String location;// 坐标
	/**
	 * Both coordinates default to 0.0 when never set, so an unset position reads as 0,0.
	 */
	public double longitude;// 经度
	public double latitude;// 纬度
	public String signature;// 个人简介
	public String vipValidDate;// VIP有效期
	public String productType;
	public String productTypeName;//类型名称
	public int companyState; //公司认证状态
	
	public boolean isFllowed; //是否关注了该用户
	public String creditLevel; //信用等级
	
	public String companyMessage; //公司留言
	
	public int getType() {
		return type;
	}
	
	/**
	 * Login state depends only on id: null or "" gives false, and any other string, even " ",
	 * gives true.
	 */
	public boolean isLogin() {
		return !TextUtils.isEmpty(id);
	}

	/**
	 * A static accessor for the serialization constant; it needs no instance.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public boolean isFllowed() {
		return isFllowed;
	}

	public void setFllowed(boolean isFllowed) {
		this.isFllowed = isFllowed;
	}

	public String getCreditLevel() {
		return creditLevel;
	}

	public void setCreditLevel(String creditLevel) {
		this.creditLevel = creditLevel;
	}
	/**
	 * Returns the stored integer unchanged. For example, with isVip set to 2, getIsVip() returns 2
	 * while isVip() returns false.
	 */
	public int getIsVip() {
		return isVip;
	}

	public void setIsVip(int isVip) {
		this.isVip = isVip;
	}
	
	public boolean isVip() {
		return isVip == 1;
	}
	
	public int getBindWechat() {
		return bindWechat;
	}

	public void setBindWechat(int bindWechat) {
		this.bindWechat = bindWechat;
	}
	public String getCompanyMessage() {
		return companyMessage;
	}

	public void setCompanyMessage(String companyMessage) {
		this.companyMessage = companyMessage;
	}
	
	public void setCompanyState(int companyState) {
		this.companyState = companyState;
	}

	/**
	 * A plain integer with no named constants in this class, so its values are defined by whatever
	 * sets it.
	 */
	public int getCompanyState() {
		return companyState;
	}

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public String getProductType() {
		return productType;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public String getProductTypeName() {
		return productTypeName;
	}

	public void setProductTypeName(String productTypeName) {
		this.productTypeName = productTypeName;
	}

	public String getWechatNick() {
		return wechatNick;
	}

	public void setWechatNick(String wechatNick) {
		this.wechatNick = wechatNick;
	}


	public String getLoginType() {
		return loginType;
	}

	public void setLoginType(String loginType) {
		this.loginType = loginType;
	}

	public String getIconUri() {
		return iconUri;
	}

	public void setIconUri(String iconUri) {
		this.iconUri = iconUri;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public String getHeadimgurl() {
		return headimgurl;
	}

	public void setHeadimgurl(String headimgurl) {
		this.headimgurl = headimgurl;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getPoints() {
		return points;
	}

	public void setPoints(String points) {
		this.points = points;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getVipValidDate() {
		return vipValidDate;
	}

	public void setVipValidDate(String vipValidDate) {
		this.vipValidDate = vipValidDate;
	}

}
