/*
 * Mutable row model for a location entry: boxed coordinates, a publisher id and an address,
 * reachable through public fields or the final accessors, which store and return values without
 * checks. Coordinates are not range-checked, so any Double, including NaN, is kept as given.
 */
package app.product.item;

import app.lifecycle.Typed;

/**
 * 位置条目
 */
public final class LocationItem implements Typed {

    public static final int TYPE = 3;

    /**
     * Both coordinates read -1 until their setters run. Being boxed, they can also be set to null.
     */
    public Double longitude = -1D;
    public Double latitude = -1D;
    /**
     * publisherId and address start as null.
     */
    public String publisherId;
    public String address;

    public LocationItem() {
    }

    @Override
    public int getType() {
        return TYPE;
    }

    public final void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public final void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public final Double getLatitude() {
        return latitude;
    }

    /**
     * Returns the box itself, so unboxing after setLongitude(null) throws.
     */
    public final Double getLongitude() {
        return longitude;
    }

    public final String getPublisherId() {
        return publisherId;
    }

    public final void setPublisherId(String publisherId) {
        this.publisherId = publisherId;
    }

    public final String getAddress() {
        return address;
    }

    public final void setAddress(String address) {
        this.address = address;
    }
}
