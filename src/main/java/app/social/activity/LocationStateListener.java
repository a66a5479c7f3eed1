/*
 * Receives location results for PosterPublishActivity and switches its location views between two
 * states. In the error state, the location-off tip and the open link are shown. In the located
 * state, the address text is shown. Each error code is stored on the activity, where LocationClick
 * later reads it; only codes 12 and 13 change the views.
 */
package app.social.activity;

import android.view.View;
import android.widget.TextView;

import com.android.tbding.R;
import com.android.tbding.module.social.activity.PosterPublishActivity;

import app.location.LocationCallback;
import app.location.LocationInfo;

public final class LocationStateListener implements LocationCallback
{
    public final PosterPublishActivity activity;
    
    public LocationStateListener( PosterPublishActivity activity ) {
        this.activity = activity;
    }
    
    @Override
    public void onError( int errorCode ) {
        // The code is stored before the check, so every code, not just 12 or 13, replaces the
        // previous one.
        activity.setLocationErrorCode(errorCode);
    
        // 无定位权限或定位未开启时，显示开启定位的提示
        if(errorCode == 12 || errorCode == 13) {
            TextView tip = (TextView) activity.getCachedView(R.id.tv_location_off_tip);
            tip.setVisibility(View.VISIBLE);
        
            TextView open = (TextView) activity.getCachedView(R.id.tv_open_location);
            open.setVisibility(View.VISIBLE);
        
            TextView location = (TextView) activity.getCachedView(R.id.tv_location);
            location.setVisibility(View.GONE);
        }
    }
    
    @Override
    public void onLocationReceived( LocationInfo locationInfo ) {
        // A null result is ignored, which leaves whatever views and address were set before.
        if(locationInfo != null) {
            TextView location = (TextView) activity.getCachedView(R.id.tv_location);
            location.setVisibility(View.VISIBLE);
        
            TextView open = (TextView) activity.getCachedView(R.id.tv_open_location);
            open.setVisibility(View.GONE);
        
            TextView tip = (TextView) activity.getCachedView(R.id.tv_location_off_tip);
            tip.setVisibility(View.GONE);
        
            // The address is set before it is read back below. A null part becomes the text "null"
            // in the concatenation.
            activity.setLocation(locationInfo);
            // The parts are joined with no separators, e.g. "P", "C", "D", "S", "N" give "PCDSN".
            activity.setAddress(locationInfo.getProvince() + locationInfo.getCity() + locationInfo.getDistrict()
                                        + locationInfo.getStreet() + locationInfo.getStreetNum());
        
            TextView tvLocation = (TextView) activity.getCachedView(R.id.tv_location);
            tvLocation.setText(activity.getAddress());
        }
    }
}
