package app.homepage;

import com.android.tbding.module.mine.fragment.ProductLocationFragment;

import app.common.util.ToastUtils;
import app.location.LocationCallback;
import app.location.LocationInfo;

public class LocationResultListener implements LocationCallback {

    public final ProductLocationFragment fragment;

    public LocationResultListener(ProductLocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLocationReceived(LocationInfo location) {
        // A null fix is ignored, and currentLocation keeps its previous values.
        if (location != null) {
            fragment.currentLocation.setDescription(location.getPoiName());
            // Each value goes to the setter of its own name. SearchTextWatcher scopes keyword
            // searches by getCity(), and each nearby place takes its city from here.
            fragment.currentLocation.setCity(location.getCity());
            fragment.currentLocation.setLongitude(location.getLongitude().doubleValue());
            fragment.currentLocation.setLatitude(location.getLatitude().doubleValue());
            fragment.currentLocation.setAddress(location.getAddress());
            fragment.currentLocation.setProvince(location.getProvince());
            fragment.currentLocation.setDistrict(location.getDistrict());

            // 查询附近地址
            ProductLocationFragment.searchAround(this.fragment, location.getLatitude().doubleValue(), location.getLongitude().doubleValue());
        }
    }

    @Override
    public void onError(int errorCode) {
        // Only codes 12 and 13 produce a message. Every other error code is dropped without
        // feedback.
        switch (errorCode) {
            case 12:
                ToastUtils.showShortToast(fragment.getContext(), "请开启定位权限!");
                break;
            case 13:
                ToastUtils.showShortToast(fragment.getContext(), "请开启定位功能!");
                break;
            default:
                break;
        }
    }
}
