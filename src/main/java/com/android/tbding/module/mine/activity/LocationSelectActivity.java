/*
 * Lets the user pick a location once location services are on and location permission is held.
 * onCreate either requests coarse location with request code 1 or builds the screen at once, and
 * onRequestPermissionsResult builds it only after a grant. initViews sets up the title bar and
 * hosts a ProductLocationFragment that reports picks through selectListener. The pick is kept in
 * selectedLocation, which listener classes read and write through the static accessors. The
 * permission check combines provider state, the runtime permission and app-op modes read by
 * reflection.
 */
package com.android.tbding.module.mine.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.AppOpsManagerCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.tbding.R;
import com.android.tbding.module.mine.fragment.ProductLocationFragment;

import app.lifecycle.BaseActivity;
import app.mine.callback.LocationSelectCallback;
import app.mine.callback.LocationSelectResultCallback;
import app.home.adapter.LocationAdapter;
import app.location.LocationInfo;

public class LocationSelectActivity extends BaseActivity {
    /**
     * Null until a location is picked in the fragment.
     */
    public LocationInfo selectedLocation;

    /**
     * The field initializer runs before onCreate, so the listener already exists when initViews
     * hands it to the fragment.
     */
    public LocationAdapter.OnLocationSelectListener selectListener = new LocationSelectResultCallback(this);

    // Accessors used by the screen's listener classes
    public static LocationInfo getSelectedLocation(LocationSelectActivity activity) {
        return activity.selectedLocation;
    }

    public static LocationInfo setSelectedLocation(LocationSelectActivity activity, LocationInfo location) {
        activity.selectedLocation = location;
        // Returns the stored value, so a caller can assign and use it in one expression.
        return location;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_location_select);
        applyStatusBarPadding();
        // Any failed check requests the permission, even when only location services are off; in
        // that case initViews runs only from the grant callback.
        if (!hasLocationPermission()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        } else {
            initViews();
        }
    }

    /**
     * Returns false when both GPS and network providers are off, regardless of the granted
     * permission. Otherwise it is false when coarse location is not granted or either op check
     * returns 1 (MODE_IGNORED), so -1 counts as allowed.
     */
    public final boolean hasLocationPermission() {
        boolean allowed;
        if (!isLocationEnabled(this)) {
            return false;
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        int gpsMode = checkAppOpPermission(this, 2, "android:fine_location");
        int fineMode = checkAppOpPermission(this, 1, "android:fine_location");
        // Example: modes 0 and -1 give true, while a 1 from either check gives false.
        if (1 != gpsMode && 1 != fineMode) {
            allowed = true;
        } else {
            allowed = false;
        }
        return allowed;
    }

    public static boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Both providers off, such as with location turned off in system settings, makes the
        // method return false.
        boolean gps_enabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network_enabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps_enabled || network_enabled) {
            return true;
        }
        return false;
    }

    // Reads the app-op mode through reflection, falling back to the compat check on failure
    public static int checkAppOpPermission(Context context, int op, String opName) {
        // Below API 19 no app-op check is made and -1 is returned, which hasLocationPermission
        // treats as allowed.
        if (Build.VERSION.SDK_INT >= 19) {
            Object systemService = context.getSystemService("appops");
            Class appOpsClass = systemService.getClass();
            Class[] paramTypes = new Class[3];
            paramTypes[0] = Integer.TYPE;
            paramTypes[1] = Integer.TYPE;
            paramTypes[2] = String.class;
            try {
                // checkOp is looked up by its (int, int, String) signature on the service's
                // runtime class and called with the op number, the calling uid and this package
                // name.
                return ((Integer) appOpsClass.getDeclaredMethod("checkOp", paramTypes).invoke(systemService, Integer.valueOf(op), Integer.valueOf(Binder.getCallingUid()), context.getPackageName())).intValue();
            } catch (Exception e) {
                e.printStackTrace();
                // If reflection fails, API 23 and later fall back to AppOpsManagerCompat.noteOp
                // with the op name and the app's uid; older versions return -1.
                if (Build.VERSION.SDK_INT >= 23) {
                    return AppOpsManagerCompat.noteOp(context, opName, context.getApplicationInfo().uid, context.getPackageName());
                }
                return -1;
            }
        } else {
            return -1;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // An empty result array, which Android delivers when the request is interrupted,
                // counts as denied. Denial only shows a toast and leaves the screen without its
                // title bar or fragment, and other request codes are ignored.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "定位权限被禁止，相关功能无法使用！", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    initViews();
                    return;
                }
        }
    }

    public void initViews() {


        // Runs only after the permission check passes, so the title bar and the fragment are
        // absent until then.
        setTitleRightTextRes(R.string.complete);
        setTitle(R.string.location_select);
        setTitleLeftIcon(R.drawable.icon_back_black);

        getTitleView().setListener(new LocationSelectCallback(this));

        FragmentManager fm = getSupportFragmentManager();
        ProductLocationFragment fragment = ProductLocationFragment.newInstance(selectListener);
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.fl_container, fragment);
        // A plain commit throws IllegalStateException if it is called after the activity's state
        // has been saved.
        transaction.commit();
    }

}
