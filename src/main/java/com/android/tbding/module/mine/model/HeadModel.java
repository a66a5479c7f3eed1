/*
 * Holds the header media of a home page: image URLs as strings and videos as VideoModel objects.
 */
package com.android.tbding.module.mine.model;

import app.lifecycle.Placeholder;

import java.util.List;

public final class HeadModel implements Placeholder {
   public List<String> images;
   public List<VideoModel> videos;

   public final List<String> getImages() {
      return this.images;
   }

   public final void setImages(List<String> images) {
      this.images = images;
   }

   public final List<VideoModel> getVideos() {
      return this.videos;
   }

   public final void setVideos(List<VideoModel> videos) {
      this.videos = videos;
   }
}
