/*
 * Handles Searcher's answers for LocationAmapActivity. It cancels the pending timeout, and only
 * when the answer's coordinates are still the activity's current ones does it set the address text
 * and show the info panel.
 */
package com.app.base.chat.location.callback;

import android.text.TextUtils;

import com.android.tbding.R;
import com.android.tbding.netease.location.activity.LocationAmapActivity;
import com.app.base.chat.location.helper.Searcher;

/**
 * Takes the address found for the map centre. An answer for a point the map has left is
 * dropped; no address found reads as "unknown address".
 */
public class LocationListener implements Searcher.Listener {
    public final LocationAmapActivity activity;

    public LocationListener(LocationAmapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddressSearched(double latitude, double longitude, String address) {
        // Every answer cancels the timeout, whether or not it matches the current point.
        LocationAmapActivity.cancelTimeout(activity);
        // Exact double equality works because Searcher hands back the very values it was given.
        // Once the centre has moved they differ, and the answer is ignored.
        if (latitude == LocationAmapActivity.getLatitude(activity) && longitude == LocationAmapActivity.getLongitude(activity)) {
            LocationAmapActivity.setAddress(activity, TextUtils.isEmpty(address) ? activity.getString(R.string.location_address_unkown) : address);
            LocationAmapActivity.updateInfoVisible(activity, true);
        }
    }
}
