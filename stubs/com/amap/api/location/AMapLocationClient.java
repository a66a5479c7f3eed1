// Stand-in for the AMap location SDK's com.amap.api.location.AMapLocationClient: the last known fix of LocationManager (GPS, then network), addressed by Geocoder.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AMapLocationClient {

    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "amaplocationclient");
        thread.setDaemon(true);
        return thread;
    });

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private int run;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void startLocation() {
        if (started) {
            return;
        }
        started = true;
        locate(++run);
    }

    public void stopLocation() {
        started = false;
        run++;
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void locate(final int thisRun) {
        // Of the options, only needAddress, onceLocation and interval are used; unlike in the real
        // client, location mode, cache and HTTP timeout change nothing.
        final boolean needAddress = option.isNeedAddress();
        EXECUTOR.execute(() -> {
            final AMapLocation location = fix(needAddress);
            handler.post(() -> deliver(thisRun, location));
        });
    }

    private void deliver(final int thisRun, AMapLocation location) {
        if (!started || thisRun != run) {
            return;
        }
        if (option.isOnceLocation()) {
            started = false;
        }
        if (listener != null) {
            listener.onLocationChanged(location);
        }
        if (started && thisRun == run && !option.isOnceLocation()) {
            handler.postDelayed(() -> {
                if (started && thisRun == run) {
                    locate(thisRun);
                }
            }, option.getInterval());
        }
    }

    private AMapLocation fix(boolean needAddress) {
        if (!granted(Manifest.permission.ACCESS_FINE_LOCATION) && !granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return failure(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限");
        }
        // No new fix is requested: only the last position LocationManager has stored is read, so a
        // device that never had one gets error 13, whereas the real client measures a fresh
        // position.
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        if (manager != null) {
            last = lastKnown(manager, LocationManager.GPS_PROVIDER);
            if (last == null) {
                last = lastKnown(manager, LocationManager.NETWORK_PROVIDER);
            }
        }
        if (last == null) {
            return failure(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "定位失败，当前没有可用的定位结果");
        }
        AMapLocation location = new AMapLocation(last);
        // Addresses come from Android's Geocoder rather than from AMap's own reverse geocoding, so
        // fields such as district hold whatever Geocoder returns.
        if (needAddress && Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(context).getFromLocation(last.getLatitude(), last.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address a = addresses.get(0);
                    location.setCountry(text(a.getCountryName()));
                    location.setProvince(text(a.getAdminArea()));
                    location.setCity(text(a.getLocality() != null ? a.getLocality() : a.getSubAdminArea()));
                    location.setDistrict(text(a.getSubLocality()));
                    location.setRoad(text(a.getThoroughfare()));
                    location.setStreet(text(a.getThoroughfare()));
                    location.setStreetNum(text(a.getSubThoroughfare()));
                    location.setPoiName(text(a.getFeatureName()));
                    location.setAddress(a.getMaxAddressLineIndex() >= 0 ? text(a.getAddressLine(0)) : "");
                    location.setDescription(location.getAddress());
                }
            } catch (IOException e) {
                // The fix stands without an address, as when the address service does not answer.
            }
        }
        return location;
    }

    private Location lastKnown(LocationManager manager, String provider) {
        try {
            return manager.getLastKnownLocation(provider);
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    private boolean granted(String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    private static AMapLocation failure(int code, String info) {
        AMapLocation location = new AMapLocation("lbs");
        location.setErrorCode(code);
        location.setErrorInfo(info);
        return location;
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
