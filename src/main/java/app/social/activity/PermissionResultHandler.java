/*
 * Receives the outcome of the location-permission request made by LocationClick and reaches the
 * activity through that owner. After a grant, it checks whether device location is switched on. A
 * denial is ignored and leaves the screen unchanged.
 */
package app.social.activity;

import android.content.Intent;
import android.provider.Settings;

import app.permission.PermissionCallback;
import app.common.util.AppUtils;

public final class PermissionResultHandler implements PermissionCallback
{
    public final LocationClick owner;
    
    public PermissionResultHandler( LocationClick owner ) {
        this.owner = owner;
    }
    
    @Override
    public void onGranted( String[] permissions, int[] grantResults ) {
        // 已授权但系统定位未开启时，跳转到定位设置
        if(!AppUtils.isLocationEnabled(owner.activity)) {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            owner.activity.startActivity(intent);
        }
    }
    
    @Override
    public void onDenied( String[] permissions, int[] grantResults ) {
    }
}
