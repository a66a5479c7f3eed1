/*
 * Immutable value that Locator.onLocation builds from every AMap callback and passes to its
 * listener.
 */
package com.app.base.chat.location.model;

/**
 * One answer of Locator: whether a fix was found, its coordinates and address.
 */
public class LocationResult {
    /**
     * When success is false, the coordinates and address are copied unchanged from the failed AMap
     * result.
     */
    private final boolean success;
    private final double latitude;
    private final double longitude;
    private final String address;

    public LocationResult(boolean success, double latitude, double longitude, String address) {
        this.success = success;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public boolean isSuccess() {
        return success;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }
}
