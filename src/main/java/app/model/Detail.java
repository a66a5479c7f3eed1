/*
 * Empty Parcelable: writeToParcel adds no bytes and the Parcel constructor reads none, so writer
 * and reader stay in step; any field added must go into both in the same order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable part of Model; it carries no fields of its own.
 */
public class Detail implements Parcelable {
    public static final Creator<Detail> CREATOR = new DetailCreator();

    public Detail() {
    }

    public Detail(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
