/*
 * Carries profile-edit data (media, tags, profile text and location) between Android components as
 * a Parcelable. writeToParcel writes the four fields in a fixed order, and the Parcel constructor
 * reads them back in that same order. Creator is the hook Android uses to rebuild the object, and
 * it calls that constructor.
 */
package com.android.tbding.module.mine.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.tbding.module.mine.model.LocationEntity;
import app.lifecycle.Placeholder;

import com.android.tbding.module.social.model.MediaModel;

import java.util.List;

public final class EditPersonModel implements Placeholder, Parcelable {
   /**
    * Declared with a wildcard so a list of any MediaModel subtype can be set; getMediaList casts
    * it back without copying.
    */
   public List<? extends MediaModel> mediaList;

   public List<String> tagList;

   public String profile;
   public LocationEntity locationInfo;
   /**
    * Android finds the rebuild hook through a public static field named CREATOR, so this field
    * must keep that name.
    */
   public static final Creator CREATOR = new Creator();

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // The write order must match the Parcel constructor's read order: media, tags, profile,
      // location. Reordering only one side garbles every field after the change.
      parcel.writeTypedList(this.mediaList);
      parcel.writeStringList(this.tagList);
      parcel.writeString(this.profile);
      // The flags are passed on to the nested location Parcelable unchanged.
      parcel.writeParcelable(this.locationInfo, flags);
   }

   @Override
   public int describeContents() {
      // Zero tells Android the parcel holds no file descriptors.
      return 0;
   }

   public final List<MediaModel> getMediaList() {
      // Unchecked cast of the same list object; changes to the returned list change this model.
      return (List<MediaModel>) this.mediaList;
   }

   public final void setMediaList(List<? extends MediaModel> mediaList) {
      this.mediaList = mediaList;
   }

   public final List<String> getTagList() {
      return this.tagList;
   }

   public final void setTagList(List<String> tagList) {
      this.tagList = tagList;
   }

   public final String getProfile() {
      return this.profile;
   }

   public final void setProfile(String profile) {
      this.profile = profile;
   }

   public final LocationEntity getLocationInfo() {
      return this.locationInfo;
   }

   public final void setLocationInfo(LocationEntity locationInfo) {
      this.locationInfo = locationInfo;
   }

   public EditPersonModel() {
   }

   public EditPersonModel(Parcel parcel) {
      this();
      // Elements are rebuilt through MediaModel.CREATOR, whatever subtype was written.
      this.mediaList =parcel.createTypedArrayList(MediaModel.CREATOR);
      this.tagList = parcel.createStringArrayList();
      this.profile =parcel.readString();
      // The class loader of LocationEntity is needed to rebuild the location parcelable.
      this.locationInfo =(LocationEntity) parcel.readParcelable(LocationEntity.class.getClassLoader());
   }

   /**
    * createFromParcel delegates to the Parcel constructor, and newArray supplies typed arrays when
    * Android unparcels arrays of this type.
    */
   public static final class Creator implements Parcelable.Creator<EditPersonModel> {
      public Creator() {
      }

      @Override
      public EditPersonModel[] newArray(int size) {
         return new EditPersonModel[size];
      }

      @Override
      public EditPersonModel createFromParcel(Parcel parcel) {
         return new EditPersonModel(parcel);
      }
   }

}
