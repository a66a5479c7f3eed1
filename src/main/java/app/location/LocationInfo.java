/*
 * Plain data holder for one place: coordinates, administrative and street address parts, a POI
 * name and description, plus a display name and a selection flag. All state is in public fields,
 * and the final accessors read or write them directly with no validation. getDetail is an alias
 * for address, and getType reports 0 for every instance under the Typed contract.
 */
package app.location;

import java.io.Serializable;

import app.lifecycle.Typed;

/**
 * Filled by LocationHelper and stored through SpUtils.putObject. Coordinates are boxed Double, so
 * they stay null until set. The same class is a place in the location picker: name, address
 * (shown as its detail) and the selected flag; it travels as a Serializable extra and on the bus.
 */
public final class LocationInfo implements Serializable, Typed {

    /**
     * Fixed at 1, so Java serialization accepts stored or passed instances as long as the field
     * layout stays compatible.
     */
    public static final long serialVersionUID = 1L;

    /**
     * Never set by LocationHelper, which fills poiName instead, so a location fix has a null name.
     */
    public String name;

    /**
     * Defaults to false.
     */
    public boolean selected;

    public Double latitude;

    public Double longitude;

    public String country;

    public String province;

    public String city;

    public String district;

    public String address;

    public String road;

    public String poiName;

    public String street;

    public String streetNum;

    public String description;

    public LocationInfo() {
    }

    public final String getAddress() {
        return this.address;
    }

    public final void setLatitude(final Double latitude) {
        this.latitude = latitude;
    }

    public final void setAddress(final String address) {
        this.address = address;
    }
    /**
     * @return the city
     */
    public final String getCity() {
        return this.city;
    }

    public final void setLongitude(final Double longitude) {
        this.longitude = longitude;
    }

    public final void setCity(final String city) {
        this.city = city;
    }

    public final String getDistrict() {
        return this.district;
    }

    public final void setCountry(final String country) {
        this.country = country;
    }

    public final Double getLatitude() {
        return this.latitude;
    }


    public final void setDescription(final String description) {
        this.description = description;
    }

    public final Double getLongitude() {
        return this.longitude;
    }

    public final void setDistrict(final String district) {
        this.district = district;
    }

    public final String getPoiName() {
        return this.poiName;
    }

    public final void setPoiName(final String poiName) {
        this.poiName = poiName;
    }

    public final String getProvince() {
        return this.province;
    }

    public final void setProvince(final String province) {
        this.province = province;
    }

    public final String getStreet() {
        return this.street;
    }

    public final void setRoad(final String road) {
        this.road = road;
    }

    public final String getStreetNum() {
        return this.streetNum;
    }

    public final void setStreet(final String street) {
        this.street = street;
    }

    public final void setStreetNum(String streetNum) {
        this.streetNum = streetNum;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(final String name) {
        this.name = name;
    }

    /**
     * Returns address, so setAddress also changes the detail; there is no separate detail field.
     */
    public final String getDetail() {
        return this.address;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(final boolean selected) {
        this.selected = selected;
    }

    @Override
    public int getType() {
        return 0;
    }

    /**
     * Omits name and selected; null fields, including unset coordinates, print as the text null.
     */
    @Override
    public String toString() {
        // Prints the raw fields, road included.
        return "LocationInfo(latitude=" + this.latitude + ", longitude=" + this.longitude + ", country=" + this.country + ", province=" + this.province + ", city=" + this.city + ", district=" + this.district + ", address=" + this.address + ", road=" + this.road + ", poiName=" + this.poiName + ", street=" + this.street + ", streetNum=" + this.streetNum + ", description=" + this.description + ')';
    }
}
