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
        // A null fix is ignored, and selectedLocation keeps its previous values.
        if (location != null) {
            fragment.selectedLocation.setDescription(location.getPoiName());
            // Values are mapped by argument, not by setter name: city holds the address, address
            // holds the city, and country holds the district. SearchTextWatcher reads getAddress()
            // expecting the city.
            fragment.selectedLocation.setCity(location.getAddress());
            fragment.selectedLocation.setLongitude(location.getLongitude().doubleValue());
            fragment.selectedLocation.setLatitude(location.getLatitude().doubleValue());
            fragment.selectedLocation.setAddress(location.getCity());
            fragment.selectedLocation.setCountry(location.getDistrict());

            // 查询附近地址
            ProductLocationFragment.searchAt(this.fragment, location.getLatitude().doubleValue(), location.getLongitude().doubleValue());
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
