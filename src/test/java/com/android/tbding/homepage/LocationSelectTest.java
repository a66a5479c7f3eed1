/*
 * Tests the location picker under a Geocoder shadow that answers from a fixed two-place table, so
 * nearby results and searches are predictable. grantAndFix grants permissions and feeds a GPS fix.
 * pick builds the picker, waits for both nearby places, types a keyword, waits until one result is
 * left, selects it and idles the looper. AddProductTest and HomePageEditTest reuse pick under the
 * same shadow config. place returns a row's title and detail, or null when no row is bound at that
 * position.
 */
package com.android.tbding.homepage;

import static com.android.tbding.TestEnv.*;
import static com.android.tbding.homepage.MyProductsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.*;
import android.view.View;
import android.widget.EditText;
import app.location.LocationInfo;
import com.android.tbding.R;
import com.android.tbding.module.mine.activity.LocationSelectActivity;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowActivity;

/** Nearby places from a location fix, keyword search, choose, done. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationSelectTest.ShadowPlaces.class)
public class LocationSelectTest {

    @Implements(Geocoder.class)
    public static class ShadowPlaces {
        /**
         * Each entry holds a name, a street and a district. The row index also sets each place's
         * coordinates.
         */
        static final String[][] PLACES = {{"天府广场", "人民南路", "青羊区"}, {"春熙路", "步行街", "锦江区"}};

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        /**
         * Reverse lookup ignores the coordinates and returns every place up to max, which makes up
         * the nearby list.
         */
        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            return getFromLocationName("", max);
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            List<Address> out = new ArrayList<>();
            for (int i = 0; i < PLACES.length && out.size() < max; i++) {
                // A non-empty name keeps a place only when it ends with that place's first two
                // characters, so 春熙 keeps 春熙路 and drops 天府广场. An empty name keeps all places.
                if (!name.isEmpty() && !name.endsWith(PLACES[i][0].substring(0, 2))) continue;
                Address a = new Address(Locale.CHINA);
                a.setFeatureName(PLACES[i][0]);
                a.setAddressLine(0, PLACES[i][1]);
                a.setLocality("成都市");
                a.setSubLocality(PLACES[i][2]);
                // Place i is at latitude 30 + i and longitude 104 + i, so 春熙路 at index 1 gives
                // 31.0 and 105.0.
                a.setLatitude(30 + i);
                a.setLongitude(104 + i);
                out.add(a);
            }
            return out;
        }
    }

    @Before
    public void setUp() {
        server();
        grantAndFix();
    }

    /** Location, storage and camera granted; a device fix in 成都. */
    static void grantAndFix() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The shadow Geocoder never reads these coordinates, so the nearby results do not depend
        // on them.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.65);
        fix.setLongitude(104.06);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    static String place(Activity a, int i) {
        View row = row((LocationSelectActivity) a, i);
        return row == null ? null : text(row, R.id.tv_location_title) + " " + text(row, R.id.tv_location_detail);
    }

    static LocationSelectActivity pick(String keyword) {
        LocationSelectActivity a = Robolectric.buildActivity(LocationSelectActivity.class).setup().get();
        waitFor("nearby places", () -> "天府广场 人民南路".equals(place(a, 0)) && "春熙路 步行街".equals(place(a, 1)));
        ((EditText) a.findViewById(R.id.et_search)).setText(keyword);
        // place(a, 0) is non-null here because the previous wait saw it bound. A null second row
        // means the search left exactly one result.
        waitFor("search results", () -> place(a, 0).startsWith(keyword) && place(a, 1) == null);
        row(a, 0).findViewById(R.id.cl_loca_section).performClick();
        // Idling after the tap lets the selection settle before the caller taps done.
        idle();
        return a;
    }

    @Test
    public void nearbyPlacesThenKeywordThenChooseAndDone() {
        LocationSelectActivity a = pick("春熙");
        assertEquals(View.VISIBLE, row(a, 0).findViewById(R.id.iv_select).getVisibility());
        a.findViewById(R.id.title_right_text).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        LocationInfo chosen = (LocationInfo) shadowOf(a).getResultIntent().getSerializableExtra("extra_location_info");
        // Name and address come from PLACES[1], the city is the shadow's fixed locality, and the
        // coordinates follow from index 1.
        assertEquals("春熙路 步行街 成都市 锦江区 31.0 105.0", chosen.getName() + " " + chosen.getAddress() + " "
                + chosen.getCity() + " " + chosen.getDistrict() + " " + chosen.getLatitude() + " " + chosen.getLongitude());
    }

    @Test
    public void withoutPermissionItAsksAndListsOnceGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationSelectActivity a = Robolectric.buildActivity(LocationSelectActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        // With both location permissions denied, the picker requests coarse location only.
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, asked.requestedPermissions);
        grantAndFix();
        // Grants first, then delivers the answer with the picker's own request code and
        // permissions, after which the nearby list must load.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor("nearby places", () -> "天府广场 人民南路".equals(place(a, 0)));
    }
}
