/*
 * Exercises the main tab screen, the application start and the shared paged-list shell against the
 * test server that TestEnv.server() provides before each test. The helpers advance the Robolectric
 * main looper by virtual time, look for the home guide dialog among the attached fragments, seed
 * off-shelf products through the API and simulate a pull-to-refresh gesture; addOffShelf and pull
 * are package-visible statics. Each test signs in through TestEnv, then asserts on views, toasts,
 * stored preferences, the IM account and the next started activity.
 */
package com.android.tbding.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.tbding.R;
import com.android.tbding.TbdApplication;
import com.android.tbding.TestEnv;
import com.android.tbding.base.BaseListFragment;
import com.android.tbding.module.login.SmsLoginActivity;
import com.android.tbding.module.login.model.UserInfo;
import com.android.tbding.module.main.activity.MainActivity;
import com.android.tbding.module.mine.activity.MyAccountActivity;
import com.android.tbding.module.mine.activity.MyProductActivity;
import com.netease.nimlib.ImCloud;
import com.netease.nimlib.sdk.NIMClient;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import app.common.util.AccountUtils;
import app.common.util.RequestUtils;
import app.common.util.SpUtils;
import app.home.guide.HomeGuideDialog;
import app.lifecycle.api.ApiClient;
import app.location.LocationInfo;

/** MainActivity, the app start's IM login and the shared list / session shell. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    /**
     * The Robolectric application, captured after server setup; the tests use it for permissions,
     * system services and preferences.
     */
    private Application app;

    @Before
    public void setUp() {
        TestEnv.server();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Advances the main looper's clock by millis and runs every task posted within that span, so
     * delayed posts fire without real waiting.
     */
    private static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The home mask is shown as a HomeGuideDialog, so this returns true as soon as any attached
     * fragment has that type.
     */
    private static boolean maskShown(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeGuideDialog) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void startWithSavedAccountLogsIntoIm() {
        // The signed-in user's id doubles as the IM account id, and the IM token is fetched from
        // the server for that account so the later auto-login can succeed.
        UserInfo user = TestEnv.signIn("13902000001", 1);
        String imToken = ApiClient.getApi().createImToken(RequestUtils.buildSignedParams(),
                RequestUtils.toJsonRequestBody("{\"accid\":\"" + user.getId() + "\"}")).blockingFirst().getData().getToken();
        AccountUtils.saveImToken(imToken);
        // Clearing the logged account first means the wait below can only pass if onCreate logs in
        // to IM again.
        ImCloud.loggedAccount = null;
        ((TbdApplication) app).onCreate(); // the next start of the app, with the session saved
        // Polls until the IM account equals the saved user's id.
        TestEnv.waitFor("IM auto-login", () -> user.getId().equals(ImCloud.loggedAccount));
    }

    @Test
    public void tabsBackTwiceHomeMaskOnceAndLocationFix() {
        // The permission is granted and a GPS fix is simulated before MainActivity starts, so the
        // activity's location request receives this fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(32.06);
        fix.setLongitude(118.79);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fix is cached asynchronously under this preference key, so the test polls until the
        // object can be read back.
        TestEnv.waitFor("location fix cached", () -> SpUtils.getObject(app, "extra_location_info", LocationInfo.class) != null);
        assertEquals(32.06, SpUtils.getObject(app, "extra_location_info", LocationInfo.class).getLatitude(), 1e-6);

        // The guide mask is posted with a delay; one virtual second lets it appear.
        later(1000);
        assertTrue(maskShown(main));
        // The flag moves from the default "0" to "1" once the mask has been shown, and a later
        // start reads it.
        assertEquals("1", SpUtils.get(app, "home_mask_flag", "0"));

        // The title background follows the selected tab: the mine tab uses the _FFD602 color, and
        // the social tab, at pager index 2, uses white.
        main.findViewById(R.id.view_mine).performClick();
        TestEnv.idle();
        assertEquals(ContextCompat.getColor(main, R.color._FFD602), ((ColorDrawable) main.titleContainer.getBackground()).getColor());
        main.findViewById(R.id.view_social).performClick();
        TestEnv.idle();
        assertEquals(2, main.viewPager.getCurrentItem());
        assertEquals(ContextCompat.getColor(main, R.color.white), ((ColorDrawable) main.titleContainer.getBackground()).getColor());

        // The same ACTION_DOWN event is dispatched twice: the first only shows the exit hint toast
        // and leaves the activity open, while the second finishes it.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());

        // A second MainActivity reads the flag saved above, so after the same one-second delay no
        // guide dialog is shown.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        later(1000);
        assertFalse("the mask shows once", maskShown(again));
    }

    @Test
    public void imKickOutLogsOutAndOpensSmsLogin() {
        TestEnv.signIn("13902000002", 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestEnv.settle(); // the Mine tab's user reload lands first
        // Simulates the IM server kicking this client out; the app must then clear the token and
        // the user's id and start SMS login.
        NIMClient.kickOutForTest(16);
        TestEnv.idle();
        assertEquals("您的账号已在网页端登录，请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(AccountUtils.hasToken());
        assertNull(AccountUtils.getUserInfo().getId());
        assertEquals(SmsLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Adds a product off the shelf, so that only its owner lists it. */
    static void addOffShelf(Map<String, String> seller, String name) {
        // The id from the add response feeds the off-shelf request. The JSON is built by
        // concatenation, so name is inserted as it stands.
        String id = ApiClient.getApi().addProduct(seller, RequestUtils.toJsonRequestBody("{\"name\":\"" + name
                + "\",\"type\":2,\"price\":50,\"commission\":5}")).blockingFirst().getData().productId;
        ApiClient.getApi().takeProductOffShelf(seller, RequestUtils.toJsonRequestBody("{\"productId\":" + id + "}")).blockingFirst();
    }

    /** Drags the list's refresh layout down, as a finger pulls to refresh. */
    static void pull(BaseListFragment list) {
        // Down at y 10, a move to 200 and up at 400 over 100 ms of event time make a downward drag
        // of 390 pixels from near the top of the layout.
        View pull = list.getRefreshLayout();
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 100, 400, 0));
        // Lets the release, and the refresh it starts, run on the main looper.
        later(500);
    }

    @Test
    public void pagedListEmptyThenPulledThenNextPageAtTheEndThenStops() {
        TestEnv.signIn("13902000003", 3);
        MyProductActivity activity = Robolectric.buildActivity(MyProductActivity.class).setup().get();
        BaseListFragment list = (BaseListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // A new seller has no products, so the list's first load ends in its empty fragment.
        TestEnv.waitFor("empty state", () -> list.emptyFragment != null && list.emptyFragment.isVisible());

        Map<String, String> seller = Map.of("token", AccountUtils.getToken());
        // Twelve products against a first page of 10 (asserted below) leave 2 for the second page.
        for (int i = 1; i <= 12; i++) addOffShelf(seller, "产品" + i);
        pull(list);
        TestEnv.waitFor("first page", () -> list.getAdapter().getItems().size() == 10);
        assertFalse(list.emptyFragment.isVisible());

        RecyclerView recycler = list.getRecyclerView();
        // Scrolling far past the end asks for the next page; one virtual second runs the delayed
        // request.
        recycler.scrollBy(0, 100000);
        later(1000);
        TestEnv.waitFor("second page", () -> list.getAdapter().getItems().size() == 12);
        // Scrolling back and then down again reaches the end a second time; with all 12 loaded,
        // the layout must stay in RefreshState.None rather than start another load.
        recycler.scrollBy(0, -100);
        recycler.scrollBy(0, 100000);
        assertEquals("the last page asks for no more", RefreshState.None, list.getRefreshLayout().getState());
    }

    @Test
    public void listOpenedOfflineLoadsWhenPulledOnceOnline() {
        TestEnv.signIn("13902000005", 3);
        Map<String, String> seller = Map.of("token", AccountUtils.getToken());
        addOffShelf(seller, "产品");
        // The current network info is kept so it can be restored; setting it to null makes the app
        // see no connection when the list opens, so the first load fails.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        ShadowConnectivityManager network = shadowOf(connectivity);
        network.setActiveNetworkInfo(null);
        MyProductActivity activity = Robolectric.buildActivity(MyProductActivity.class).setup().get();
        BaseListFragment list = (BaseListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // Offline, the list shows its failure fragment instead of the empty one.
        TestEnv.waitFor("failure state", () -> list.failureFragment != null && list.failureFragment.isVisible());

        network.setActiveNetworkInfo(online);
        // Once the connection is restored, a pull retries the load and finds the single product.
        pull(list);
        TestEnv.waitFor("the product", () -> list.getAdapter().getItems().size() == 1);
    }

    @Test
    public void expiredSessionOpensSmsLogin() {
        TestEnv.signIn("13902000004", 2);
        // An invalid token is stored over the real one, so the next authenticated request is
        // rejected as an expired session.
        AccountUtils.saveToken("expired-session");
        MyAccountActivity activity = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_ailipay)).setText("13902000004");
        ((EditText) activity.findViewById(R.id.et_real_name)).setText("王五");
        // Submitting the payment account form sends that request; a failure toast and an SMS login
        // started for result are expected.
        activity.findViewById(R.id.btn_confirm).performClick();
        TestEnv.waitFor("SMS login", () -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        assertEquals(SmsLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("支付账户更新失败"));
    }
}
