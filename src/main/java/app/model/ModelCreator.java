/*
 * Parcelable creator that rebuilds a Model from a Parcel; newArray returns an array of nulls.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ModelCreator implements Parcelable.Creator<Model> {
    @Override
    public Model createFromParcel(Parcel in) {
        return new Model(in);
    }

    @Override
    public Model[] newArray(int size) {
        return new Model[size];
    }
}
