/*
 * Passes each location tapped in LocationAdapter to LocationSelectActivity through
 * setSelectedLocation. Nothing goes back to the caller until LocationSelectCallback.onRelease
 * reads it with getSelectedLocation.
 */
package app.mine.callback;

import com.android.tbding.module.mine.activity.LocationSelectActivity;

import app.home.adapter.LocationAdapter;

import app.location.LocationInfo;

/**
 * 返回选择的位置信息
 */
public class LocationSelectResultCallback implements LocationAdapter.OnLocationSelectListener {

    public final LocationSelectActivity activity;

    public LocationSelectResultCallback(LocationSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationSelected(LocationInfo locationInfo) {
        LocationSelectActivity.setSelectedLocation(activity, locationInfo);
    }

}
