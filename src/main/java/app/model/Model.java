/*
 * Parcelable model holding a name, one Detail and a list of Item, restored through ModelCreator.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Model implements Parcelable {
    public static final Creator<Model> CREATOR = new ModelCreator();
    public String name;

    public Detail detail;
    public List<Item> items;

    public Model() {

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: name, detail, items.
     * Changing one side needs the same change on the other.
     */
    public Model(Parcel in) {
        this.name = in.readString();
        this.detail = in.readParcelable(Detail.class.getClassLoader());
        this.items = in.createTypedArrayList(Item.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeParcelable(this.detail, flags);
        dest.writeTypedList(items);
    }
}
