/*
 * Rebuilds MediaModel objects from a Parcel through MediaModel's Parcel constructor and allocates
 * typed arrays, as Android's Parcelable contract requires for unparcelling.
 */
package social.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tbding.module.social.model.MediaModel;

/**
 * Parcelable creator of MediaModel.
 */
public final class MediaModelCreator implements Parcelable.Creator<MediaModel> {

    @Override
    public MediaModel createFromParcel(Parcel in) {
        return new MediaModel(in);
    }

    @Override
    public MediaModel[] newArray(int size) {
        return new MediaModel[size];
    }
}
