/*
 * Parcelable holder for a place name and nullable coordinates. writeToParcel and the Parcel
 * constructor must keep the same field order, and CREATOR is what Android uses to rebuild
 * instances from a parcel.
 */
package app.core.tbding.module.mine.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.lifecycle.Placeholder;

/**
 * The user's profile location carried to the edit screen inside EditPersonModel: the place name
 * and its coordinates, which stay null when unknown.
 */
public final class LocationEntity implements Placeholder, Parcelable {
    /**
     * May be null; writeString and readString carry a null through.
     */
    public String location;
    public Double longitude;
    public Double latitude;

    public static final Creator<LocationEntity> CREATOR = new Creator<LocationEntity>() {
        @Override
        public LocationEntity createFromParcel(Parcel in) {
            return new LocationEntity(in);
        }

        @Override
        public LocationEntity[] newArray(int size) {
            return new LocationEntity[size];
        }
    };

    /**
     * Leaves all three fields null for callers to fill through the setters.
     */
    public LocationEntity() {
    }

    /**
     * Reads in the order writeToParcel writes: location, longitude, latitude.
     */
    public LocationEntity(Parcel in) {
        location = in.readString();
        // Pairing readValue with writeValue keeps a null coordinate as null instead of turning it
        // into 0.
        longitude = (Double) in.readValue(Double.class.getClassLoader());
        latitude = (Double) in.readValue(Double.class.getClassLoader());
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means writing it here and reading it at the same position in the Parcel
        // constructor.
        dest.writeString(location);
        dest.writeValue(longitude);
        dest.writeValue(latitude);
    }
}
