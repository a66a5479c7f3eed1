/*
 * Checks the social tab's feed and the media preview screen against the test server, with native
 * graphics mode. postMood stores moods for the signed-in user through the API; openFeed starts
 * MainActivity, switches to the social tab and waits for the first page; row scrolls to a position
 * and idles so that its holder is bound. The feed assertions read rows by adapter position. The
 * preview tests open SocialPreviewActivity either from a click in the feed or from a hand-built
 * intent, and they find its pages by their ViewPager fragment tags.
 */
package com.android.tbding.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.tbding.R;
import com.android.tbding.TestEnv;
import com.android.tbding.module.main.activity.MainActivity;
import com.android.tbding.module.social.fragment.SocialPreviewActivity;
import com.android.tbding.module.social.model.MediaModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import app.common.util.RequestUtils;
import app.holder.LoginEvent;
import app.holder.LogoutEvent;
import app.lifecycle.api.ApiClient;
import app.social.feed.MediaPreviewFragment;
import app.social.feed.SocialFragment;
import app.social.feed.VideoPreviewFragment;

/** The social tab's feed (pages, text expand, time, address, image grid, reloads) and its media preview. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SocialFeedTest {

    @Before
    public void setUp() {
        TestEnv.server();
    }

    /** Setup only: a mood of the signed-in user, stored through the app's API. */
    static void postMood(String content, String address, String... imgs) {
        // Content, address and image URLs are concatenated into the JSON as they stand; each image
        // becomes one moodImgs entry, with a comma before every entry after the first.
        StringBuilder body = new StringBuilder("{\"content\":\"" + content + "\",\"address\":\"" + address + "\",\"moodImgs\":[");
        for (int i = 0; i < imgs.length; i++) body.append(i > 0 ? "," : "").append("{\"imgUrl\":\"").append(imgs[i]).append("\"}");
        ApiClient.getApi().addMood(RequestUtils.buildSignedParams(), RequestUtils.toJsonRequestBody(body + "]}")).blockingFirst();
    }

    /** The app's start screen on the social tab, once its first page is shown. */
    static SocialFragment openFeed() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.view_social).performClick();
        // The fragment is taken from the pager adapter, and waitFor polls until its adapter has
        // rows.
        SocialFragment feed = main.pagerAdapter.socialFragment;
        TestEnv.waitFor("feed", () -> feed.getAdapter().getItemCount() > 0);
        return feed;
    }

    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        TestEnv.idle();
        // If the position is not laid out after the scroll, findViewHolderForAdapterPosition
        // returns null and this line throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** Runs what the app posts with a delay (list reloads wait 500 ms, page loads 1 s). */
    static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void feedPagesAndShowsMoods() {
        String nick = TestEnv.signIn("13981000001", 1).getNickName();
        // Eleven short moods plus the long one make 12, newest last.
        for (int i = 1; i <= 11; i++) postMood("mood " + i, "南京市玄武区");
        StringBuilder longText = new StringBuilder();
        for (int i = 0; i < 30; i++) longText.append("很长的一段动态内容");
        postMood(longText.toString(), "南京市鼓楼区", "files/a.jpg", "files/b.jpg");

        RecyclerView list = openFeed().getRecyclerView();
        // The first page has 22 items. The assertions place the newest mood at position 2, mood 11
        // at 4, and on page 2 mood 2 at 22 and mood 1 at 24, so moods fall two positions apart.
        assertEquals(22, list.getAdapter().getItemCount());
        assertEquals(nick, text(list, 2, R.id.tv_nickname));
        // The mood was just posted, so its relative time shows the just-now text.
        assertEquals("刚刚", text(list, 2, R.id.tv_time));
        assertEquals("南京市鼓楼区", text(list, 2, R.id.tv_location));
        assertEquals(2, ((ViewGroup) row(list, 2).findViewById(R.id.poster_view)).getChildCount());
        String collapsed = text(list, 2, R.id.tv_content);
        // The long text is collapsed with an expand marker and is shorter than the original; a
        // click shows it whole, followed by the collapse marker.
        assertTrue(collapsed, collapsed.endsWith("...展开") && collapsed.length() < longText.length());
        row(list, 2).findViewById(R.id.tv_content).performClick();
        assertEquals(longText + " 收起", text(list, 2, R.id.tv_content));
        assertEquals("mood 11", text(list, 4, R.id.tv_content));

        // Twenty screen-height scrolls reach the end of the list, and one virtual second runs the
        // delayed page load.
        for (int i = 0; i < 20; i++) list.scrollBy(0, list.getHeight());
        later(1000);
        TestEnv.waitFor("page 2", () -> list.getAdapter().getItemCount() > 22);
        assertEquals("mood 2", text(list, 22, R.id.tv_content));
        assertEquals("mood 1", text(list, 24, R.id.tv_content));
    }

    /** The feed reloads when the user logs in or out (publishing: PosterPublishTest). */
    @Test
    public void feedReloadsOnLoginAndLogout() {
        TestEnv.signIn("13981000002", 1);
        postMood("before", "南京市");
        RecyclerView list = openFeed().getRecyclerView();
        assertEquals("before", text(list, 2, R.id.tv_content));

        // A LoginEvent and then a LogoutEvent are posted, each after a new mood is added. A reload
        // shows as that mood becoming the newest row at position 2, and later(500) covers the
        // reload delay.
        for (Object event : new Object[]{new LoginEvent(null), new LogoutEvent()}) {
            String content = "after " + event.getClass().getSimpleName();
            postMood(content, "南京市");
            EventBus.getDefault().post(event);
            later(500);
            TestEnv.waitFor(content, () -> list.getAdapter().getItemCount() > 2 && content.equals(text(list, 2, R.id.tv_content)));
        }
    }

    /** A feed image opens the preview pager at that image; a video among the media gets the video page. */
    @Test
    public void mediaPreviewImageAndVideoPages() {
        TestEnv.signIn("13985000001", 1);
        String files = TestEnv.server().baseUrl() + "files/";
        // Two images and a video; the third grid cell shows the video cover icon.
        postMood("photos and a clip", "南京市", files + "a.jpg", files + "b.jpg", files + "c.mp4");
        SocialFragment feed = openFeed();
        ViewGroup grid = row(feed.getRecyclerView(), 2).findViewById(R.id.poster_view);
        assertEquals(View.VISIBLE, grid.getChildAt(2).findViewById(R.id.iv_cover).getVisibility());
        // Clicking the second cell opens the preview at index 1, which the index text shows as
        // 2/3.
        grid.getChildAt(1).performClick();
        ActivityController<SocialPreviewActivity> controller = Robolectric.buildActivity(SocialPreviewActivity.class,
                shadowOf(feed.getActivity()).getNextStartedActivity()).setup();
        SocialPreviewActivity preview = controller.get();
        ViewPager pager = preview.findViewById(R.id.view_pager);
        TextView index = preview.findViewById(R.id.tv_index);
        // FragmentPagerAdapter tags each page android:switcher:<pager id>:<position>, so pages can
        // be looked up by position.
        String tag = "android:switcher:" + pager.getId() + ":";
        assertEquals("2/3", index.getText().toString());
        assertEquals(files + "b.jpg", ((MediaPreviewFragment) preview.getSupportFragmentManager().findFragmentByTag(tag + 1)).media.getUrl());

        pager.setCurrentItem(2);
        TestEnv.idle();
        assertEquals("3/3", index.getText().toString());
        VideoPreviewFragment video = (VideoPreviewFragment) preview.getSupportFragmentManager().findFragmentByTag(tag + 2);
        View play = video.getView().findViewById(R.id.iv_video);
        // Play hides the play icon and gives the VideoView the video's URI.
        play.performClick();
        assertEquals(View.GONE, play.getVisibility());
        assertEquals(files + "c.mp4", shadowOf((VideoView) video.getVideoView()).getVideoURIString());

        // A rotation rebuilds the pages through their no-arg constructors; they keep their media.
        FragmentManager restored = controller.recreate().get().getSupportFragmentManager();
        assertEquals(files + "b.jpg", ((MediaPreviewFragment) restored.findFragmentByTag(tag + 1)).media.getUrl());
        video = (VideoPreviewFragment) restored.findFragmentByTag(tag + 2);
        video.getView().findViewById(R.id.iv_video).performClick();
        assertEquals(files + "c.mp4", shadowOf((VideoView) video.getVideoView()).getVideoURIString());
    }

    /** Play on a video page without an address closes the loading dialog it opened. */
    @Test
    public void videoPageWithoutUrlClosesLoading() {
        // A video media item with no URL set.
        MediaModel clip = new MediaModel();
        clip.setVideo(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SocialPreviewActivity.class)
                .putParcelableArrayListExtra("extra_media_preview", new ArrayList<>(Collections.singletonList(clip)));
        SocialPreviewActivity preview = Robolectric.buildActivity(SocialPreviewActivity.class, intent).setup().get();
        ViewPager pager = preview.findViewById(R.id.view_pager);
        VideoPreviewFragment video = (VideoPreviewFragment) preview.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":0");
        // Play opens a loading dialog tagged loading; with no address, that dialog must be
        // dismissed, so no fragment remains under the tag after idling.
        video.getView().findViewById(R.id.iv_video).performClick();
        TestEnv.idle();
        assertNull(preview.getSupportFragmentManager().findFragmentByTag("loading"));
    }
}
