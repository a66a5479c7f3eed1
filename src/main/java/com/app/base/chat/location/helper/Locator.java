/*
 * An AMapLocationClient configured in the constructor reports through onLocation. onLocation keeps
 * successful fixes and forwards every result, failed or not, to the listener as a LocationResult.
 * start and stop switch the updates, and getLastLocation answers from memory or from the persisted
 * LocationInfo.
 */
package com.app.base.chat.location.helper;

import android.content.Context;
import android.location.Location;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.app.base.chat.location.model.LocationResult;

import app.common.util.SpUtils;
import app.location.LocationInfo;

/**
 * Device location for the location picker: repeated AMap fixes while started. The last fix (or,
 * before one arrives, the position cached by LocationHelper) is the last known location.
 */
public class Locator {

    public interface Listener {
        void onLocationResult(LocationResult result);
    }

    public final Context context;
    public final Listener listener;
    public final AMapLocationClient client;
    public Location lastLocation;

    public Locator(Context context, Listener listener) {
        // The application context outlives any screen, so holding it here keeps no activity alive.
        this.context = context.getApplicationContext();
        this.listener = listener;
        client = new AMapLocationClient(this.context);
        AMapLocationClientOption option = new AMapLocationClientOption();
        // High accuracy with address text, repeating every 5000 ms until stop is called.
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        option.setOnceLocation(false);
        option.setInterval(5000);
        client.setLocationOption(option);
        client.setLocationListener(this::onLocation);
    }

    public Location getLastLocation() {
        if (lastLocation != null) {
            return lastLocation;
        }
        // Read under the key "extra_location_info". A missing record, or a record missing either
        // coordinate, gives null.
        LocationInfo cached = SpUtils.getObject(context, "extra_location_info", LocationInfo.class);
        if (cached == null || cached.getLatitude() == null || cached.getLongitude() == null) {
            return null;
        }
        // "cache" is the provider name of the built Location, which tells it apart from live
        // fixes.
        Location location = new Location("cache");
        location.setLatitude(cached.getLatitude());
        location.setLongitude(cached.getLongitude());
        return location;
    }

    /**
     * Updates repeat until stop, because once-only location is switched off in the constructor.
     */
    public void start() {
        client.startLocation();
    }

    public void stop() {
        client.stopLocation();
    }

    public void onLocation(AMapLocation location) {
        if (location == null) {
            return;
        }
        // An error code of 0 is AMap's success, and only then does the fix replace lastLocation
        // (AMapLocation is a Location). Failures are still forwarded with success false.
        boolean success = location.getErrorCode() == 0;
        if (success) {
            lastLocation = location;
        }
        if (listener != null) {
            listener.onLocationResult(new LocationResult(success, location.getLatitude(), location.getLongitude(), location.getAddress()));
        }
    }
}
