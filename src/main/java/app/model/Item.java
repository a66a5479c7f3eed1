/*
 * Parcelable with no data: neither writeToParcel nor the Parcel constructor touches the Parcel,
 * and describeContents reports no special objects such as file descriptors.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable part of Model; it carries no fields of its own.
 */
public class Item implements Parcelable {
    public static final Creator<Item> CREATOR = new ItemCreator();

    public Item() {
    }

    public Item(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
