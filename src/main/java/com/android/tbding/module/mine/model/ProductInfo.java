/*
 * Serializable record of one product listing: identity, name, category code and label, picture,
 * description, tags as plain strings and as ProductTag objects, float price and commission, sale
 * volume and publish time as text, coordinates and place text, listing and pin status, the
 * publisher's UserInfo, and city and district. Every field is public and also has a plain getter
 * and setter. publishProduct reads a subset of these getters to build its request JSON. getType
 * satisfies Typed by returning the stored category code.
 */
package com.android.tbding.module.mine.model;

import com.android.tbding.module.login.model.UserInfo;

import app.lifecycle.Placeholder;
import app.lifecycle.Typed;

import java.io.Serializable;
import java.util.List;

public class ProductInfo implements Serializable, Placeholder, Typed {
	/**
	 * Keep this constant fixed: changing it makes instances serialized under the old value fail to
	 * deserialize with InvalidClassException.
	 */
	public static final long serialVersionUID = 9015270258920862167L;

	public String id;
	public String name;
	/**
	 * publishProduct does not read this field; it sends the signed-in account's id as publisherId
	 * instead.
	 */
	public String publisherId;
	public int type;
	public String typeName;
	public String picUrl;
	public String description;
	/**
	 * publishProduct sends only these string tags, never tagObjs. A null list goes out as an empty
	 * JSON array.
	 */
	public List<String> tags;
	public List<ProductTag> tagObjs;
	/**
	 * The float is widened to double when put into JSON, so a price of 9.9f is sent as
	 * 9.899999618530273.
	 */
	public float price;
	public float commission;
	public String saleVolume;
	public String publishTime;
	public String longitude;// 经度
	public String latitude;// 纬度
	public String location;// 位置

	public int state;

	public int toTopStatus;

	public UserInfo publisher;
	public String city; // 城市
	/**
	 * publishProduct sends this under the JSON key njArea; city is not sent at all.
	 */
	public String district; // 区域

	public String getCity() {
		return city;
	}

	public float getCommission() {
		return commission;
	}

	public String getDescription() {
		return description;
	}

	public String getDistrict() {
		return district;
	}

	public String getId() {
		return id;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLocation() {
		return location;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getName() {
		return name;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public float getPrice() {
		return price;
	}

	public String getPublishTime() {
		return publishTime;
	}

	public UserInfo getPublisher() {
		return publisher;
	}

	public String getPublisherId() {
		return publisherId;
	}

	public String getSaleVolume() {
		return saleVolume;
	}

	public int getState() {
		return state;
	}

	public List<ProductTag> getTagObjs() {
		return tagObjs;
	}

	public List<String> getTags() {
		return tags;
	}

	public int getToTopStatus() {
		return toTopStatus;
	}

	@Override
	public int getType() {
		return type;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCommission(float commission) {
		this.commission = commission;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public void setPublishTime(String publishTime) {
		this.publishTime = publishTime;
	}

	public void setPublisher(UserInfo publisher) {
		this.publisher = publisher;
	}

	public void setPublisherId(String publisherId) {
		this.publisherId = publisherId;
	}

	public void setSaleVolume(String saleVolume) {
		this.saleVolume = saleVolume;
	}

	public void setState(int state) {
		this.state = state;

	}

	public void setTagObjs(List<ProductTag> tagObjs) {
		this.tagObjs = tagObjs;
	}

	public void setTags(List<String> tags) {
		this.tags = tags;
	}

	public void setToTopStatus(int toTopStatus) {
		this.toTopStatus = toTopStatus;
	}

	public void setType(int type) {
		this.type = type;

	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}
}
