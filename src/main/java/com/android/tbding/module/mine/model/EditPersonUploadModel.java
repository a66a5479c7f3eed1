/*
 * Holds the data sent when saving a profile edit: user id, videos, image URLs, profile text,
 * coordinates, location name and tags. Unlike the person model, it keeps the coordinates as
 * strings, so callers must convert numbers before setting them.
 */
package com.android.tbding.module.mine.model;

import app.lifecycle.Placeholder;

import java.util.List;

public final class EditPersonUploadModel implements Placeholder {
   public String userId;
   /**
    * Videos are full VideoModel objects, while images are plain URL strings.
    */
   public List<VideoModel> videos;
   public List<String> imageUrls;
   public String profile;
   /**
    * Longitude and latitude are strings here, while PersonModel stores Double, so values copied
    * between the two need explicit conversion.
    */
   public String longitude;
   public String latitude;
   public String location;
   public List<String> tags;

   public final String getUserId() {
      return this.userId;
   }

   public final void setUserId(String userId) {
      this.userId = userId;
   }

   public final List<VideoModel> getVideos() {
      return this.videos;
   }

   public final void setVideos(List<VideoModel> videos) {
      this.videos = videos;
   }

   public final List<String> getImageUrls() {
      return this.imageUrls;
   }

   public final void setImageUrls(List<String> imageUrls) {
      this.imageUrls = imageUrls;
   }

   public final String getProfile() {
      return this.profile;
   }

   public final void setProfile(String profile) {
      this.profile = profile;
   }

   public final String getLongitude() {
      return this.longitude;
   }

   public final void setLongitude(String longitude) {
      this.longitude = longitude;
   }

   public final String getLatitude() {
      return this.latitude;
   }

   public final void setLatitude(String latitude) {
      this.latitude = latitude;
   }

   public final String getLocation() {
      return this.location;
   }

   public final void setLocation(String location) {
      this.location = location;
   }

   public final List<String> getTags() {
      return this.tags;
   }

   public final void setTags(List<String> tags) {
      this.tags = tags;
   }
}
