/*
 * Robolectric walkthrough of a first start from the launcher intent: permissions answered, policy
 * agreed, three guide pages, entry into MainActivity, its home guide mask, all four tabs and a
 * product detail, each drawn to a PNG. A second test denies permissions and disagrees with the
 * policy. A product and a mood are seeded on the stub server through the app's own API client and
 * removed afterwards, since that server outlives each test. Every screen change is checked by
 * reading the intent Robolectric captured and building the next activity by hand.
 */
package com.android.tbding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.tbding.module.main.activity.MainActivity;
import com.android.tbding.module.product.activity.ProductDetailActivity;
import com.android.tbding.module.splash.activity.SplashActivity;
import com.android.tbding.product.Seed;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import app.common.util.RequestUtils;
import app.common.util.SpUtils;
import app.home.guide.HomeGuideDialog;
import app.lifecycle.api.ApiClient;
import server.Store;

/**
 * The start command (README): the app from its launcher intent with the server stand-in, policy
 * (agree), the three guide pages, enter, then each of the four tabs and a product's detail, with a screenshot of each
 * screen under target/screenshots/. Also the start tests: permissions asked, policy agree/disagree,
 * guide once.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartWalkthroughTest {

    /**
     * Robolectric's application for the current test, set in setUp.
     */
    private Application app;

    @Before
    public void setUp() {
        // Called first, so the server URL property is set and the previous test's leftovers are
        // settled before any screen starts.
        TestEnv.server();
        app = RuntimeEnvironment.getApplication();
    }

    private SplashActivity launch() {
        // The real launcher intent mirrors a tap on the app icon, while the activity class is
        // still chosen here.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    /** Answers the splash's permission request (storage, location, camera) as the user would. */
    private static void answerPermissions(SplashActivity splash, boolean grant) {
        // Fails unless the splash asked for exactly storage, location and camera, in that order.
        ShadowActivity.PermissionsRequest asked = shadowOf(splash).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA), Arrays.asList(asked.requestedPermissions));
        // Robolectric records the permission screen as a started activity; taking it here leaves
        // the app's own next start as the next recorded one.
        shadowOf(splash).getNextStartedActivity(); // the system's permission screen
        // A new int array is all zeros, which equals PERMISSION_GRANTED, so the grant branch only
        // needs to mark the permissions granted.
        int[] results = new int[asked.requestedPermissions.length];
        if (grant) {
            // Granting on the shadow application also makes later permission checks succeed, which
            // is why a second launch skips the request.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        } else {
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        TestEnv.idle();
    }

    @Test
    public void firstStartWalksPolicyGuideAndEachTab() throws InterruptedException {
        // Some content on the server stand-in for the tabs, removed again at the end (the server
        // lives as long as the JVM).
        Map<String, String> seller = Map.of("token", TestEnv.server().signIn("13901000001", 3));
        String product = ApiClient.getApi().addProduct(seller, RequestUtils.toJsonRequestBody("{\"name\":\"实木餐桌\",\"type\":1,\"picUrl\":\"" + TestEnv.server().baseUrl() + "files/none.png\","
                + "\"price\":1200,\"commission\":100,\"location\":\"南京市鼓楼区\",\"njArea\":\"鼓楼区\","
                + "\"description\":\"北美白橡木\",\"tags\":[\"环保\"]}")).blockingFirst().getData().productId;
        ApiClient.getApi().addMood(seller, RequestUtils.toJsonRequestBody("{\"content\":\"新到一批实木家具，欢迎咨询\",\"address\":\"南京市鼓楼区\"}")).blockingFirst();
        // The finally block removes the seeded product and mood even when the walk fails, so later
        // tests see the server as it was before.
        try {
            walk();
        } finally {
            String id = "{\"productId\":" + product + "}";
            // The product is taken off the shelf before it is deleted.
            ApiClient.getApi().takeProductOffShelf(seller, RequestUtils.toJsonRequestBody(id)).blockingFirst();
            ApiClient.getApi().deleteProduct(seller, RequestUtils.toJsonRequestBody(id)).blockingFirst();
            // Moods are matched by their content prefix, because the answer of addMood is not read
            // for an id.
            for (Store.Mood mood : TestEnv.server().moods()) {
                if (mood.content.startsWith("新到一批实木家具")) {
                    ApiClient.getApi().deleteMood(seller, RequestUtils.toJsonRequestBody("{\"id\":" + mood.id + "}")).blockingFirst();
                }
            }
        }
    }

    private void walk() throws InterruptedException {
        SplashActivity splash = launch();
        answerPermissions(splash, true);

        // The policy dialog is looked up once the permissions are answered.
        DialogFragment policy = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("");
        assertNotNull("policy dialog", policy);
        assertEquals("同意", ((TextView) policy.getDialog().findViewById(R.id.tv_agree)).getText().toString());
        shot(splash, policy.getDialog(), "1-policy");
        policy.getDialog().findViewById(R.id.tv_agree).performClick();
        TestEnv.idle();
        // Agreeing must persist extra_splash_policy as true in shared preferences.
        assertEquals(true, SpUtils.get(splash, "extra_splash_policy", false));

        ViewPager pager = splash.findViewById(R.id.view_pager);
        View enter = splash.findViewById(R.id.tv_enter);
        assertEquals(3, pager.getAdapter().getCount());
        String[] titles = {"便捷", "安全", "省钱"};
        // Each guide page is shown without animation, then the window is laid out again, so page
        // positions and the indicator are current before they are read.
        for (int page = 0; page < 3; page++) {
            pager.setCurrentItem(page, false);
            TestEnv.idle();
            layout(splash);
            assertEquals(titles[page], ((TextView) shownPage(pager).findViewById(R.id.tv_guide_title)).getText().toString());
            // The enter button is visible only on the last page; on the others it is invisible but
            // still takes space.
            assertEquals(page == 2 ? View.VISIBLE : View.INVISIBLE, enter.getVisibility());
            // The indicator slides by its own width once per page: with a width of 40 px, page 2
            // expects a translation of 80, within half a pixel.
            assertEquals(page * splash.findViewById(R.id.indicator).getMeasuredWidth(),
                    splash.findViewById(R.id.indicator).getTranslationX(), 0.5f);
            shot(splash, null, "2-guide-" + (page + 1));
        }
        enter.performClick();
        // Robolectric does not start activities; the splash's intent is read here and MainActivity
        // is built from it by hand.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Waits for the first loads and the mask's delay before looking for the mask.
        settle(main);
        HomeGuideDialog mask = null;
        // Scans all fragments for the mask; if several were present, the last one found is kept.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeGuideDialog) {
                mask = (HomeGuideDialog) fragment;
            }
        }
        assertNotNull("home guide mask", mask);
        shot(main, mask.getDialog(), "3-home-guide");
        // The mask is closed through its jump control before any tab is tapped.
        mask.getDialog().findViewById(R.id.home_iv_jump).performClick();
        TestEnv.idle();

        String[] tabs = {"product", "chat", "social", "mine"};
        int[] ids = {R.id.view_product, R.id.view_chat, R.id.view_social, R.id.view_mine};
        ViewPager mainPager = main.findViewById(R.id.view_pager);
        // Each tab click must move the main pager to that tab's index, 0 through 3 in the order of
        // the tabs array.
        for (int i = 0; i < 4; i++) {
            main.findViewById(ids[i]).performClick();
            TestEnv.idle();
            assertEquals(i, mainPager.getCurrentItem());
            settle(main);
            shot(main, null, "4-tab-" + (i + 1) + "-" + tabs[i]);
        }

        // A product row opens its detail, under the title bar with its back control.
        main.findViewById(R.id.view_product).performClick();
        TestEnv.idle();
        // Seed.text finds the view that shows the seeded product's name; the loop climbs its
        // parents until one has a click listener, which is the list row.
        View row = Seed.text(main.getWindow().getDecorView(), "实木餐桌");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // The detail screen is built from the intent that the row click recorded.
        Activity detail = Robolectric.buildActivity(ProductDetailActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        settle(detail);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.title_left_image).getVisibility());
        shot(detail, null, "5-product-detail");

        // A later start (permissions granted by now) goes straight to MainActivity.
        SplashActivity again = launch();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void deniedPermissionsStillAskPolicyAndDisagreeClosesTheApp() {
        SplashActivity splash = launch();
        answerPermissions(splash, false);
        DialogFragment policy = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("");
        policy.getDialog().findViewById(R.id.tv_disagree).performClick();
        TestEnv.idle();
        assertTrue(splash.isFinishing());
        assertFalse((Boolean) SpUtils.get(splash, "extra_splash_policy", false));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /**
     * Finds the guide page on screen: ViewPager scrolls its own content, so the visible child is
     * the one whose left edge equals scrollX; at 360dp xhdpi (720 px), page 1 sits at left 720
     * when scrollX is 720.
     */
    private static View shownPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        // Thrown when no child lines up, for example if the pager was not laid out.
        throw new AssertionError("no page shown");
    }

    /** Lets the first loads from the server stand-in arrive while 1.5 s pass on the app's clock. */
    private static void settle(Activity activity) throws InterruptedException {
        // 25 rounds advance the looper clock by 60 ms each, 1.5 s in total, while real sleeps of
        // 20 ms let background answers from the server arrive.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
            Thread.sleep(20);
        }
        // Lays the window out again, so views filled by those answers have sizes before a
        // screenshot.
        layout(activity);
    }

    private static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Re-measures the decor at its current size with EXACTLY specs, so views changed since the
        // last pass get new bounds.
        decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, decor.getWidth(), decor.getHeight());
    }

    /** A device fades scroll bars out after a moment; Robolectric's animation clock leaves them drawn. */
    private static void hideScrollBars(View view) {
        // Only vertical scroll bars are turned off, recursively through the whole view tree.
        view.setVerticalScrollBarEnabled(false);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                hideScrollBars(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Draws the activity's window (and a dialog's window over it, centred) into a PNG. */
    private static void shot(Activity activity, Dialog dialog, String name) {
        View decor = activity.getWindow().getDecorView();
        hideScrollBars(decor);
        // The decor must already be laid out; a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            // Dims the activity drawing as a backdrop before the dialog is painted over it.
            canvas.drawColor(0x80000000);
            canvas.save();
            // Centres the dialog window: a 720 px decor and a 600 px wide window give an x offset
            // of 60.
            canvas.translate((decor.getWidth() - window.getWidth()) / 2f, (decor.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        // The screenshots.dir system property overrides the default folder.
        File dir = new File(System.getProperty("screenshots.dir", "target/screenshots"));
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // A failed write fails the test instead of passing silently.
            throw new IllegalStateException(e);
        }
    }
}
