/*
 * Handles taps on the poster-publish screen's location prompt by reading the location error code
 * that LocationStateListener stored on the activity. Code 12 starts a runtime request for the
 * first location permission, and PermissionResultHandler receives the result. Code 13 opens the
 * system location settings. Any other code, or no code, does nothing.
 */
package app.social.activity;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.android.tbding.module.social.activity.PosterPublishActivity;

import app.permission.PermissionGroups;
import app.permission.PermissionRequest;

public final class LocationClick implements View.OnClickListener
{
    public final PosterPublishActivity activity;
    
    public LocationClick( PosterPublishActivity activity ) {
        this.activity = activity;
    }
    
    // 12：申请定位权限；13：打开系统定位设置
    @Override
    public final void onClick( View view ) {
        Integer errorCode = activity.getLocationErrorCode();
        // A null code falls through to the else branch and does nothing there either.
        if(errorCode != null && errorCode == 12) {
            PermissionRequest request = PermissionRequest.of(activity);
            // Only the first entry of PermissionGroups.LOCATION is requested.
            request.setPermissions(new String[]{PermissionGroups.LOCATION[0]});
            request.setCallback(new PermissionResultHandler(this));
            request.request();
        } else {
            // The code is read again instead of reused. This branch acts only when the second read
            // gives 13.
            errorCode = activity.getLocationErrorCode();
            if(errorCode != null && errorCode == 13) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                activity.startActivity(intent);
            }
        }
    }
}
