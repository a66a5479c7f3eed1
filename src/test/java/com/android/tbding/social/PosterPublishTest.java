/*
 * Tests the poster publisher against the stub server. Location comes from a simulated GPS fix plus
 * a Geocoder shadow that always returns one Nanjing address. Pictures come from answering the
 * picker's result with small files written to the cache. Publishing must reach the server with
 * trimmed text, address, coordinates and uploaded image URLs, then show in the feed and in the
 * user's own poster list. Missing text, image or location each stop publishing with their own
 * toast. The image counter tracks the "+" cell of the grid. locateAt, pickImages and text are
 * static so other tests can reuse them.
 */
package com.android.tbding.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.tbding.R;
import com.android.tbding.TestEnv;
import com.android.tbding.base.BaseListFragment;
import com.android.tbding.module.social.activity.MyPosterActivity;
import com.android.tbding.module.social.activity.PosterPublishActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.social.feed.SocialFragment;
import server.Store;

/** A poster with text, two picked images and the device's location is uploaded and published. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PosterPublishTest.NanjingGeocoder.class)
public class PosterPublishTest {

    /**
     * The address line the shadow geocoder returns, expected both on screen and in the stored
     * mood.
     */
    public static final String ADDRESS = "江苏省南京市玄武区中山路";

    /** The address service answers one street of Nanjing for every point. */
    @Implements(Geocoder.class)
    public static class NanjingGeocoder {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address a = new Address(Locale.CHINA);
            a.setAdminArea("江苏省");
            a.setLocality("南京市");
            a.setSubLocality("玄武区");
            a.setThoroughfare("中山路");
            a.setAddressLine(0, ADDRESS);
            return Collections.singletonList(a);
        }
    }

    @Before
    public void setUp() {
        TestEnv.server();
    }

    /**
     * Grants fine location and pushes a GPS fix through the shadowed LocationManager, so a screen
     * listening for location receives it.
     */
    public static void locateAt(double latitude, double longitude) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(latitude);
        l.setLongitude(longitude);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
    }

    /** Taps the grid's "+" cell and picks n image files in the picker stand-in. */
    static void pickImages(PosterPublishActivity activity, int n) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ViewGroup grid = activity.findViewById(R.id.poster_view);
        // The grid's last child is the "+" cell while fewer than nine images are picked.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        // The started-for-result record supplies the exact intent the result must answer.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        ArrayList<Uri> uris = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            File f = new File(activity.getCacheDir(), "pick" + i + ".jpg");
            // Each file is three bytes and differs only in its last byte, so every picked file is
            // distinct.
            Files.write(f.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) i});
            uris.add(Uri.fromFile(f));
            paths.add(f.getPath());
        }
        // The result carries both the URI list and the path list, the two selection extras a
        // Matisse result carries.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, uris)
                .putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void publishTextImagesAndLocation() throws IOException {
        long me = Long.parseLong(TestEnv.signIn("13982000001", 1).getId());
        locateAt(32.05, 118.79);
        SocialFragment feed = SocialFeedTest.openFeed();
        feed.getView().findViewById(R.id.title_right_image).performClick();
        PosterPublishActivity activity = Robolectric.buildActivity(PosterPublishActivity.class,
                shadowOf(feed.getActivity()).getNextStartedActivity()).setup().get();
        // The address appears only after the geocoder answers, so the test waits for it.
        TestEnv.waitFor("location", () -> ADDRESS.equals(text(activity, R.id.tv_location)));

        ((EditText) activity.findViewById(R.id.et_content)).setText(" 今天天气不错 ");
        // The text " 今天天气不错 " is 8 characters with its spaces, but the counter shows 6. The count
        // uses the trimmed text, and the stored content is trimmed the same way.
        assertEquals("6/500", text(activity, R.id.tv_text_count));
        pickImages(activity, 2);
        assertEquals("2/9", text(activity, R.id.tv_image_count));
        activity.findViewById(R.id.title_right_text).performClick();
        TestEnv.waitFor("published", activity::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        List<Store.Mood> moods = TestEnv.server().moods();
        Store.Mood mood = moods.get(moods.size() - 1);
        assertEquals(me, mood.userId);
        // jd holds the longitude and wd the latitude, both stored as text matching the simulated
        // fix.
        assertEquals(Arrays.asList("今天天气不错", ADDRESS, "118.79", "32.05", 2), Arrays.asList(mood.content, mood.address, mood.jd, mood.wd, mood.imgs.size()));
        // Pictures are uploaded first; the mood stores the stub server's file URLs, not local
        // paths.
        assertTrue(mood.imgs.get(0).startsWith(TestEnv.server().baseUrl() + "files/"));

        // The feed reloads after publishing, and the new poster is expected at position 2 of its
        // list.
        SocialFeedTest.later(500);
        TestEnv.waitFor("feed reloaded", () -> feed.getAdapter().getItemCount() > 2
                && SocialFeedTest.text(feed.getRecyclerView(), 2, R.id.tv_content).contains("今天天气不错"));
        BaseListFragment mine = SocialListsTest.openFromHeader(R.id.iv_feeling, MyPosterActivity.class, "fragment_my_poster");
        assertEquals("今天天气不错", SocialFeedTest.text(mine.getRecyclerView(), 0, R.id.tv_content));
    }

    /** Publishing needs text, an image and a location; without location permission the page offers to ask for it. */
    @Test
    public void publishRefusedWithoutTextImageOrLocation() throws IOException {
        TestEnv.signIn("13982000002", 1);
        // The mood count before trying lets the test prove nothing was stored by the refused
        // attempts.
        int stored = TestEnv.server().moods().size();
        PosterPublishActivity activity = Robolectric.buildActivity(PosterPublishActivity.class).setup().get();
        // Without location permission, the page shows the off tip and an open-location action.
        TestEnv.waitFor("location error", () -> activity.findViewById(R.id.tv_open_location).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_location_off_tip).getVisibility());

        // Checks run in order: text, then image, then location, each with its own toast.
        activity.findViewById(R.id.title_right_text).performClick();
        assertEquals("请输入内容!", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_content)).setText("只有文字");
        activity.findViewById(R.id.title_right_text).performClick();
        assertEquals("请选择图片!", ShadowToast.getTextOfLatestToast());
        pickImages(activity, 1);
        activity.findViewById(R.id.title_right_text).performClick();
        assertEquals("没有定位信息!", ShadowToast.getTextOfLatestToast());
        // Running queued work before counting makes sure no late upload or publish stored a mood.
        TestEnv.idle();
        assertEquals(stored, TestEnv.server().moods().size());

        activity.findViewById(R.id.tv_open_location).performClick();
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
    }

    /** The counter counts picked images only; at 9 the "+" cell goes, and removing one brings it back. */
    @Test
    public void imageCounterAndAddCell() throws IOException {
        TestEnv.signIn("13982000003", 1);
        PosterPublishActivity activity = Robolectric.buildActivity(PosterPublishActivity.class).setup().get();
        ViewGroup grid = activity.findViewById(R.id.poster_view);
        assertEquals("0/9", text(activity, R.id.tv_image_count));
        // Picking 8 and then 1 reaches 9/9. Deleting one shows 8/9 while the grid has 9 children,
        // the 8 images plus the "+" cell, which has come back.
        pickImages(activity, 8);
        assertEquals("8/9", text(activity, R.id.tv_image_count));
        pickImages(activity, 1);
        assertEquals("9/9", text(activity, R.id.tv_image_count));
        grid.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        assertEquals("8/9", text(activity, R.id.tv_image_count));
        assertEquals(9, grid.getChildCount());
    }
}
