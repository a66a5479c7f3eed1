/*
 * Lets the user pick a place on a 2D AMap map and return it to a caller registered through launch.
 * The map centre is the chosen point. onCreate sets up views, the map and the locator in that
 * order, and the locator's first successful fix moves the camera to the user's own position. After
 * that, each finished camera move resets latitude and longitude, clears the address and starts a
 * reverse lookup through Searcher with a 20 second timeout task. The address, title, info bubble
 * and send button are all refreshed from this shared state. The helper objects built with this
 * activity reach it through the static accessors.
 */
package com.android.tbding.netease.location.activity;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.android.tbding.R;
import com.netease.nim.uikit.api.model.location.LocationProvider;
import com.netease.nim.uikit.api.wrapper.NimToolBarOptions;
import com.netease.nim.uikit.common.activity.UI;

import com.app.base.chat.location.callback.TimeoutTask;
import com.app.base.chat.location.callback.LocationListener;
import com.app.base.chat.location.helper.Searcher;
import com.app.base.chat.location.helper.Locator;
import com.app.base.chat.location.model.LocationResult;

/**
 * The activity listens for camera moves, view clicks and locator fixes.
 */
public class LocationAmapActivity extends UI implements AMap.OnCameraChangeListener,
        View.OnClickListener, Locator.Listener {
    // data
    public Locator locator = null;
    /**
     * A value of -1 means there is no own-position fix yet. updateMyLocationButton and updateTitle
     * test for it with isEqual.
     */
    public double myLatitude = -1;
    public double myLongitude = -1;
    /**
     * Stays true until the first successful fix. Until then, camera moves only record the centre
     * and start no lookup.
     */
    public boolean firstLocate = true;
    public Searcher searcher;
    public Searcher.Listener locationListener = new LocationListener(this);
    public Runnable timeoutTask = new TimeoutTask(this);

    /**
     * Static so that launch can set it before the activity exists. It is cleared in onDestroy.
     */
    public static LocationProvider.Callback callback;

    public ImageView pinView;
    public View infoView;
    public TextView addressView;
    public TextView sendView;

    public Button myLocationButton;

    /**
     * Coordinates of the current map centre, which sendResult reports.
     */
    public double latitude;
    public double longitude;
    public String address;
    public String locationName;

    public MapView mapView; // the map
    public AMap map;

    public static void launch(Context context, LocationProvider.Callback cb) {
        LocationAmapActivity.callback = cb;
        Intent intent = new Intent(context, LocationAmapActivity.class);
        context.startActivity(intent);
    }

    public static double getLatitude(LocationAmapActivity activity) {
        return activity.latitude;
    }

    /**
     * Returns its argument so a caller can assign and use the value in one expression.
     */
    public static String setAddress(LocationAmapActivity activity, String address) {
        activity.address = address;
        return address;
    }

    public static void updateInfoVisible(LocationAmapActivity activity, boolean visible) {
        activity.setInfoVisible(visible);
    }

    public static double getLongitude(LocationAmapActivity activity) {
        return activity.longitude;
    }

    public static void cancelTimeout(LocationAmapActivity activity) {
        activity.removeTimeout();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.map_view_amap_layout);
        mapView = findViewById(R.id.autonavi_mapView);
        mapView.onCreate(savedInstanceState);

        NimToolBarOptions options = new NimToolBarOptions();

        setToolBar(R.id.toolbar, options);
        initView();
        initMap();
        initLocator();
        updateTitle();
    }

    /**
     * Must run after initMap, because it moves the map's camera.
     */
    public final void initLocator() {
        locator = new Locator(this, this);
        Location lastLocation = locator.getLastLocation();
        // The extra is read as an int with a default of 15.
        float zoom = getIntent().getIntExtra("zoom_level", 15);
        LatLng latlng;
        if (lastLocation == null) {
            // Fallback centre used when the locator has no cached last location.
            latlng = new LatLng(39.90923, 116.397428);
        } else {
            latlng = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
        }
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latlng, zoom, 0, 0));
        map.moveCamera(cameraUpdate);
        searcher = new Searcher(this, locationListener);
    }

    /**
     * Any exception is only printed. map may then stay null, and moveTo checks for that.
     */
    public final void initMap() {
        try {
            map = mapView.getMap();
            map.setOnCameraChangeListener(this);
            UiSettings settings = map.getUiSettings();
            settings.setZoomControlsEnabled(true);
            settings.setMyLocationButtonEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void initView() {
        sendView = findView(R.id.action_bar_right_clickable_textview);
        sendView.setText(R.string.send);
        sendView.setOnClickListener(this);
        // The send action starts hidden. updateTitle shows it once an address is known.
        sendView.setVisibility(View.INVISIBLE);

        pinView = findViewById(R.id.location_pin);
        infoView = findViewById(R.id.location_info);
        addressView = infoView.findViewById(R.id.marker_address);
        pinView.setOnClickListener(this);
        infoView.setOnClickListener(this);
        myLocationButton = findViewById(R.id.my_location);
        myLocationButton.setOnClickListener(this);
        // The button stays hidden until updateMyLocationButton finds the camera far from the
        // user's own position.
        myLocationButton.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.location_pin:
                setInfoVisible(!isInfoVisible());
                break;
            case R.id.location_info:
                infoView.setVisibility(View.GONE);
                break;
            case R.id.my_location:
                // 移动到当前位置
                moveTo(myLatitude, myLongitude, locationName);
                break;
            case R.id.action_bar_right_clickable_textview:
                // The result is delivered before finishing, so the callback is still set when
                // sendResult reads it.
                sendResult();
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the static callback stops a destroyed activity from reporting to a stale
        // caller.
        super.onDestroy();
        // 在activity执行onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
        mapView.onDestroy();
        if (locator != null) {
            locator.stop();
        }
        callback = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 在activity执行onResume时执行mapView.onResume()，实现地图生命周期管理
        mapView.onResume();
        // The locator is created in onCreate, so it exists by onResume. It runs only between
        // onResume and onPause.
        locator.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 在activity执行onPause时执行mapView.onPause()，实现地图生命周期管理
        mapView.onPause();
        locator.stop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 在activity执行onSaveInstanceState时执行mapView.onSaveInstanceState(outState)，实现地图生命周期管理
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Keeps the current zoom, sets the selection directly without a lookup, and shows the bubble
     * when the address is non-empty.
     */
    public final void moveTo(double latitude, double longitude, String address) {
        if (map == null) {
            return;
        }

        LatLng latlng = new LatLng(latitude, longitude);

        float zoom = map.getCameraPosition().zoom;

        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latlng, zoom, 0, 0));
        map.moveCamera(cameraUpdate);
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        setInfoVisible(true);
    }


    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    // 地图移动结束回调
    // 更新中心位置经纬度，查询新位置的信息
    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        // The first fix clears firstLocate before calling moveTo. The camera move it causes
        // therefore goes through onMapMoved.
        if (!firstLocate) {
            onMapMoved(position.target);
        } else {
            latitude = position.target.latitude;
            longitude = position.target.longitude;
        }
        updateMyLocationButton(position);
    }

    public final void onMapMoved(LatLng newPoint) {
        // A camera move that lands exactly on the stored coordinates while an address is known
        // triggers no new lookup.
        if (!TextUtils.isEmpty(address) && newPoint.latitude == latitude && newPoint.longitude == longitude) {
            return;
        }
        // 地图移动到新位置，异步查询地址, 并且不显示info view
        Handler handler = getHandler();
        // Any pending timeout is cancelled before rescheduling, so only the latest lookup is
        // timed.
        handler.removeCallbacks(timeoutTask);
        handler.postDelayed(timeoutTask, 20 * 1000);
        searcher.search(newPoint.latitude, newPoint.longitude);
        latitude = newPoint.latitude;
        longitude = newPoint.longitude;
        // Clearing the address makes updateTitle show the loading title and hide send until a
        // result arrives.
        address = null;
        setInfoVisible(false);
    }

    public final void removeTimeout() {
        getHandler().removeCallbacks(timeoutTask);
    }

    /**
     * 更新位置详细信息
     * 1 当前位置和我的位置比较接近，另外地图回到我的位置按钮消失
     * 2 当前位置不接近，显示地图回到我的位置按钮
     */
    public final void updateMyLocationButton(CameraPosition position) {
        // 无定位信息，返回
        if (isEqual(-1, myLatitude)) {
            return;
        }
        // calculateLineDistance returns metres, so the button appears once the centre is more than
        // 50 m from the own position.
        boolean farFromMyLocation = AMapUtils.calculateLineDistance(new LatLng(myLatitude, myLongitude),
                position.target) > 50;
        myLocationButton.setVisibility(farFromMyLocation ? View.VISIBLE : View.GONE);
        // The title is refreshed here because it depends on the button's visibility.
        updateTitle();

    }

    /**
     * The bubble's visibility is the only record of whether it is open.
     */
    public final boolean isInfoVisible() {
        return infoView.getVisibility() == View.VISIBLE;
    }

    public final void sendResult() {
        Intent intent = new Intent();
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        // An empty address is replaced with a localized "unknown" string, which also changes the
        // field itself.
        address = TextUtils.isEmpty(address) ? getString(R.string.location_address_unkown) : address;
        intent.putExtra("address", address);
        intent.putExtra("zoom_level", map.getCameraPosition().zoom);
        intent.putExtra("img_url", getStaticMapUrl());
        if (callback != null) {
            // The callback takes longitude before latitude.
            callback.onSuccess(longitude, latitude, address);
        }
    }

    /**
     * Builds an image URL for a fixed 200 by 100 map at zoom 13, with a marker at the current
     * centre.
     */
    public final String getStaticMapUrl() {
        return "http://maps.google.cn/maps/api/staticmap?size=" + 200 + "x" + 100
                + "&zoom=13&markers=color:red|label:YourPosition|"
                + latitude + ","
                + longitude
                + "&maptype=roadmap&sensor=false&format=jpg";
    }

    public final void updateTitle() {
        if (isFinishing()) {
            return;
        }
        // The title defaults to the map title. A missing address switches it to loading, and being
        // at the own position overrides both with the "my location" title.
        int res = R.string.location_map;

        if (TextUtils.isEmpty(address)) {
            res = R.string.location_loading;
            sendView.setVisibility(View.GONE);
        } else {
            sendView.setVisibility(View.VISIBLE);
        }

        if (myLocationButton.getVisibility() != View.VISIBLE && !isEqual(-1, myLatitude)) {
            res = R.string.my_location;
        }
        setTitle(res);
    }

    private static boolean isEqual(double latitude1, double latitude2) {
        // Two values within 0.1 count as equal. For example, -1 and -0.95 compare as equal.
        return Math.abs(latitude1 - latitude2) < 0.1f;
    }

    public final void setInfoVisible(boolean visible) {
        // The bubble opens only when there is an address to show. Otherwise it is hidden whatever
        // was asked.
        if (visible && !TextUtils.isEmpty(address)) {
            infoView.setVisibility(View.VISIBLE);
            addressView.setText(address);
        } else {
            infoView.setVisibility(View.GONE);
        }
        updateTitle();
    }

    /**
     * 定位回调
     */
    @Override
    public void onLocationResult(LocationResult result) {
        // Failed or missing results leave the previous own position unchanged.
        if (result == null || !result.isSuccess()) {
            return;
        }
        myLatitude = result.getLatitude();
        myLongitude = result.getLongitude();
        locationName = result.getAddress();
        // Only the first successful fix moves the camera. Later fixes update the own position and
        // the button distance check.
        if (firstLocate) {
            firstLocate = false;
            moveTo(myLatitude, myLongitude, locationName);
        }
    }
}
