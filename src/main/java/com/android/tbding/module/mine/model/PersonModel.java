/*
 * Holds a user's profile: ids, contact and display text, VIP flag, points, credit level, tags,
 * location and follow state. All numeric and flag fields are boxed, and the constructor gives them
 * defaults. id, type, isVip, points and creditLevel start at 0, both coordinates at -1.0 and
 * isFllowed at false, while strings and the tag list start null. A getter returns null only where
 * nothing was set or a setter stored null.
 */
package com.android.tbding.module.mine.model;

import app.lifecycle.Placeholder;

import java.util.List;

public final class PersonModel implements Placeholder {
   /**
    * Boxed types allow null to be stored through the setters; unboxing such a null into a
    * primitive throws NullPointerException.
    */
   public Long id;
   public String mobile;
   public Integer type;
   public String nickName;
   public String signature;
   public String iconUrl;
   public Integer isVip;
   public Integer points;
   public String userCode;
   public Integer creditLevel;
   public List<String> tags;
   public String location;
   public Double longitude;
   public Double latitude;
   public String profile;
   public Boolean isFllowed;

   public final Long getId() {
      return this.id;
   }

   public final void setId(Long id) {
      this.id = id;
   }

   public final String getMobile() {
      return this.mobile;
   }

   public final void setMobile(String mobile) {
      this.mobile = mobile;
   }

   public final Integer getType() {
      return this.type;
   }

   public final void setType(Integer type) {
      this.type = type;
   }

   public final String getNickName() {
      return this.nickName;
   }

   public final void setNickName(String nickName) {
      this.nickName = nickName;
   }

   public final String getSignature() {
      return this.signature;
   }

   public final void setSignature(String signature) {
      this.signature = signature;
   }

   public final String getIconUrl() {
      return this.iconUrl;
   }

   public final void setIconUrl(String iconUrl) {
      this.iconUrl = iconUrl;
   }

   /**
    * Returns the stored Integer, not a boolean, so callers compare it to a number.
    */
   public final Integer isVip() {
      return this.isVip;
   }

   public final void setVip(Integer isVip) {
      this.isVip = isVip;
   }

   public final Integer getPoints() {
      return this.points;
   }

   public final void setPoints(Integer points) {
      this.points = points;
   }

   public final String getUserCode() {
      return this.userCode;
   }

   public final void setUserCode(String userCode) {
      this.userCode = userCode;
   }

   public final Integer getCreditLevel() {
      return this.creditLevel;
   }

   public final void setCreditLevel(Integer creditLevel) {
      this.creditLevel = creditLevel;
   }

   public final List<String> getTags() {
      return this.tags;
   }

   public final void setTags(List<String> tags) {
      this.tags = tags;
   }

   public final String getLocation() {
      return this.location;
   }

   public final void setLocation(String location) {
      this.location = location;
   }

   public final Double getLongitude() {
      return this.longitude;
   }

   public final void setLongitude(Double longitude) {
      this.longitude = longitude;
   }

   public final Double getLatitude() {
      return this.latitude;
   }

   public final void setLatitude(Double latitude) {
      this.latitude = latitude;
   }

   public final String getProfile() {
      return this.profile;
   }

   public final void setProfile(String profile) {
      this.profile = profile;
   }

   /**
    * Returns a boxed Boolean; it is false after construction, but a later setFllowed(null) makes
    * unboxing throw.
    */
   public final Boolean isFllowed() {
      return this.isFllowed;
   }

   public final void setFllowed(Boolean isFllowed) {
      this.isFllowed = isFllowed;
   }

   public PersonModel() {
      this.id = 0L;
      // One Integer instance is shared by four fields; Integer is immutable, so a later setter on
      // one field cannot change the others.
      Integer zero = 0;
      this.type = zero;
      this.isVip = zero;
      this.points = zero;
      this.creditLevel = zero;
      // The chained assignment sets longitude first and then latitude to the same -1.0, so code
      // reading them before any setter sees -1.0, not null or 0.0.
      this.latitude = this.longitude = -1.0;
      this.isFllowed = false;
   }
}
