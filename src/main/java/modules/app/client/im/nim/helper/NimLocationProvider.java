/*
 * Bridges the IM UI kit's location requests to the app: picking a location starts
 * LocationAmapActivity with the kit's callback, and showing one hands the coordinates to
 * MapNavigator.
 */
package modules.app.client.im.nim.helper;

import android.app.Activity;
import android.content.Context;

import com.android.tbding.netease.location.activity.LocationAmapActivity;
import com.netease.nim.uikit.api.model.location.LocationProvider;

import app.lifecycle.BaseActivity;
import app.location.MapNavigator;

import java.util.List;

/**
 * Location for IM messages: picking one opens LocationAmapActivity; showing one goes to an
 * installed map app (the chooser on the app's own screens, else the first app found).
 */
public class NimLocationProvider implements LocationProvider {

    @Override
    public void requestLocation(Context context, Callback callback) {
        LocationAmapActivity.launch(context, callback);
    }

    @Override
    public void openMap(Context context, double longitude, double latitude, String address) {
        // A non-Activity context is ignored, so no map opens at all.
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        List<String> apps = MapNavigator.getAvailableMapApps(activity);
        // Only the first installed map app decides the branch; for example, if the list starts
        // with the Baidu package, Baidu Map opens even when Amap is also installed.
        if (activity instanceof BaseActivity || apps.isEmpty()) {
            // The chooser also shows the toast when no map app is installed.
            MapNavigator.showMapChooser(activity, latitude, longitude, address);
        } else if ("com.autonavi.minimap".equals(apps.get(0))) {
            MapNavigator.openAmap(activity, latitude, longitude, address);
        } else if ("com.baidu.BaiduMap".equals(apps.get(0))) {
            MapNavigator.openBaiduMap(activity, latitude, longitude, address);
        } else {
            // Any other first package is handled as Tencent Map.
            MapNavigator.openTencentMap(activity, latitude, longitude, address);
        }
    }
}
