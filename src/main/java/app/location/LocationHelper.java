/*
 * Wraps an AMap location client behind a lazily created shared instance, plus a separate
 * asynchronous POI keyword search. requestLocation stores the caller's callback, rebuilds the
 * client, applies options and starts it. On success the client's listener builds a LocationInfo,
 * caches it through SpUtils under one key, reports it and stops the client. On failure it clears
 * that cache entry, stops the client and reports the error code. The callback and client fields
 * are shared, so a new request replaces both for any earlier caller.
 */
package app.location;

import android.util.Log;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.android.tbding.TbdApplication;

import app.common.util.SpUtils;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.poisearch.PoiSearch.Query;

public class LocationHelper {
    public static LocationHelper instance;

    public AMapLocationClient locationClient;
    public LocationCallback callback;

    /**
     * Created on first call and reused afterwards; no client exists until requestLocation runs.
     */
    public static LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    /**
     * initLocationClient must run before configureOption, which calls setLocationOption on
     * locationClient and would hit a null field on the very first request.
     */
    public void requestLocation(LocationCallback callback) {
        this.callback = callback;
        initLocationClient();
        configureOption();
        if (locationClient.isStarted()) locationClient.stopLocation();
        locationClient.startLocation();
    }

    /**
     * Does not use the location client; results are sorted by distance and arrive on the given
     * listener, not on the stored callback.
     */
    public void searchPoi(String keyWord, String city, PoiSearch.OnPoiSearchListener listener) {
        Query query = new Query(keyWord, "", city);
        query.setDistanceSort(true);
        PoiSearch poiSearch = new PoiSearch(TbdApplication.getContext(), query);
        poiSearch.setOnPoiSearchListener(listener);
        poiSearch.searchPOIAsyn();
    }

    /**
     * Destroying any previous client first leaves a single live client delivering to the shared
     * callback.
     */
    public final void initLocationClient() {
        //声明定位对象
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        locationClient = new AMapLocationClient(TbdApplication.getContext());
        //声明定位回调监听器
        locationClient.setLocationListener(aMapLocation -> {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    LocationInfo locationInfo = new LocationInfo();
                    locationInfo.setLongitude(aMapLocation.getLongitude());
                    locationInfo.setLatitude(aMapLocation.getLatitude());
                    locationInfo.setCountry(aMapLocation.getCountry());
                    locationInfo.setProvince(aMapLocation.getProvince());
                    locationInfo.setCity(aMapLocation.getCity());
                    locationInfo.setDistrict(aMapLocation.getDistrict());
                    locationInfo.setAddress(aMapLocation.getAddress());
                    locationInfo.setRoad(aMapLocation.getRoad());
                    locationInfo.setPoiName(aMapLocation.getPoiName());
                    locationInfo.setStreet(aMapLocation.getStreet());
                    locationInfo.setStreetNum(aMapLocation.getStreetNum());
                    locationInfo.setDescription(aMapLocation.getDescription());


                    // The same key is removed in the failure branch, so it holds only the last
                    // successful fix.
                    SpUtils.putObject(TbdApplication.getContext(), "extra_location_info", locationInfo);
                    if (callback != null)
                        callback.onLocationReceived(locationInfo);
                    // The options ask for repeated fixes every two seconds, so stopping here ends
                    // a request after its first good result.
                    if (locationClient.isStarted()) {
                        locationClient.stopLocation();
                    }
                } else {
                    //定位失败
                    Log.e("LocDebug", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                    SpUtils.remove(TbdApplication.getContext(), "extra_location_info");
                    locationClient.stopLocation();
                    if (callback != null) {
                        callback.onError(aMapLocation.getErrorCode());
                    }
                }
            }
            // Options are also reapplied here, after every result including null and failures.
            configureOption();
        });
    }

    /**
     * Builds fresh options on each call: high accuracy, cache off, continuous updates every 2000
     * ms rather than a single fix, address lookup on, and a 5000 ms HTTP timeout.
     */
    public final void configureOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setLocationCacheEnable(false);
        option.setOnceLocation(false);
        option.setNeedAddress(true);
        option.setHttpTimeOut(5 * 1000);
        option.setInterval(2 * 1000);
        locationClient.setLocationOption(option);
    }

    /**
     * Stops a running client before destroying it; the field still refers to the destroyed client
     * until the next requestLocation replaces it.
     */
    public void destroyLocation() {
        if (null != locationClient) {
            if (locationClient.isStarted()) {
                locationClient.stopLocation();
            }
            locationClient.onDestroy();

        }
    }
}
