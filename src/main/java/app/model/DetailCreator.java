/*
 * Parcelable creator that rebuilds a Detail through its Parcel constructor; newArray returns an
 * array of nulls.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class DetailCreator implements Parcelable.Creator<Detail> {
    @Override
    public Detail createFromParcel(Parcel source) {
        return new Detail(source);
    }

    @Override
    public Detail[] newArray(int size) {
        return new Detail[size];
    }
}
