/*
 * Turns the base user-info response into a LocationInfo carrying the user's longitude and
 * latitude.
 */
package app.product.presenter;

import com.android.tbding.base.net.Response;
import com.android.tbding.module.login.model.UserInfo;

import app.location.LocationInfo;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

/**
 * 位置信息映射器
 */
public final class LocationMapper implements Function<Response<UserInfo>, LocationInfo> {

    public static final LocationMapper INSTANCE = new LocationMapper();

    @Override
    public LocationInfo apply(@NonNull Response<UserInfo> response) {
        LocationInfo info;
        // Coordinates are copied only when the code is 0 and data is present; any other code, or
        // null data, yields an empty LocationInfo, so the mapper returns a non-null object in
        // every case.
        if (!(response.getCode() != 0 || response.getData() == null)) {
            info = new LocationInfo();
            UserInfo safeUserInfo = response.getData();
            info.setLongitude(safeUserInfo.getLongitude());
            safeUserInfo = response.getData();
            info.setLatitude(safeUserInfo.getLatitude());
        } else {
            info = new LocationInfo();
        }
        return info;
    }
}
