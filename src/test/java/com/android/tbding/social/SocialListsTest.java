/*
 * Robolectric tests for the lists reached from the social screens. Each opens a screen the way the
 * app would, takes the intent Robolectric records instead of launching it, builds that activity
 * from the intent and waits on the server's replies with TestEnv.waitFor. openFromHeader goes
 * through SocialFeedTest's feed and its header row, and openSession opens IM sessions through
 * NimUIKit, then waits until the test server has received them. Actions that change data, delete
 * and unfollow, are confirmed by their toast; later(500) then runs the list's delayed reload, and
 * the test waits for the reloaded count.
 */
package com.android.tbding.social;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.tbding.R;
import com.android.tbding.TestEnv;
import com.android.tbding.base.BaseListFragment;
import com.android.tbding.module.main.activity.MainActivity;
import com.android.tbding.module.mine.activity.HomePageActivity;
import com.android.tbding.module.social.activity.MyFollowActivity;
import com.android.tbding.module.social.activity.MyPosterActivity;
import com.netease.nim.uikit.api.NimUIKit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.common.util.RequestUtils;
import app.lifecycle.api.ApiClient;
import app.social.feed.SocialFragment;

/**
 * My moods with delete and my follows with unfollow, each opened from its icon in the feed's header;
 * the chats tab lists the IM cloud's recent contacts, and a tap goes where the code sends it (the home page).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SocialListsTest {

    @Before
    public void setUp() {
        TestEnv.server();
    }

    @After
    public void tearDown() {
        // NimUIKit is used through static calls, and the chats test sets an account on it, so
        // every test ends with a logout.
        NimUIKit.logout();
    }

    /**
     * Row 0 of the feed is the header that holds the screen icons. The click only records an
     * intent, which is checked for the expected screen and then used to build that screen, so the
     * screen gets the extras the app put in it.
     */
    static BaseListFragment openFromHeader(int icon, Class<? extends FragmentActivity> screen, String tag) {
        SocialFragment feed = SocialFeedTest.openFeed();
        SocialFeedTest.row(feed.getRecyclerView(), 0).findViewById(icon).performClick();
        Intent intent = shadowOf(feed.getActivity()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        FragmentActivity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // The fragment is found by the tag its activity adds it with; a wrong tag gives null, and
        // the wait below then fails on it.
        BaseListFragment list = (BaseListFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // This waits for at least one row, so a caller must store a mood or a follow before
        // opening the screen.
        TestEnv.waitFor("list", () -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void myMoodsListAndDelete() {
        TestEnv.signIn("13983000001", 1);
        SocialFeedTest.postMood("first mood", "南京市玄武区");
        // Posted in this order, second mood is the newer one and is listed first.
        SocialFeedTest.postMood("second mood", "南京市鼓楼区");
        BaseListFragment list = openFromHeader(R.id.iv_feeling, MyPosterActivity.class, "fragment_my_poster");
        RecyclerView rows = list.getRecyclerView();
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("second mood", SocialFeedTest.text(rows, 0, R.id.tv_content));
        // This list labels the day, 今天 (today), where the feed shows 刚刚 (just now) for an equally
        // fresh mood.
        assertEquals("今天", SocialFeedTest.text(rows, 0, R.id.tv_time));
        assertEquals("南京市鼓楼区", SocialFeedTest.text(rows, 0, R.id.tv_location));

        SocialFeedTest.row(rows, 0).findViewById(R.id.tv_delete).performClick();
        // The delete answer comes from the network, so the test waits for the 删除成功 (deleted) toast
        // before running the 500 ms reload.
        TestEnv.waitFor("deleted", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        SocialFeedTest.later(500);
        // the list reloaded from the server has the other mood only
        TestEnv.waitFor("reload", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals("first mood", SocialFeedTest.text(rows, 0, R.id.tv_content));
    }

    @Test
    public void myFollowsOpenHomePageAndUnfollow() {
        // The followed account signs in first only to supply its id; the account signed in last is
        // the one the follow below is made from.
        String followed = TestEnv.signIn("13984000002", 1).getId();
        TestEnv.signIn("13984000001", 1);
        // The follow is stored directly through the API, so the list has exactly one row to wait
        // for.
        ApiClient.getApi().followUser(RequestUtils.buildSignedParams(),
                RequestUtils.toJsonRequestBody("{\"type\":\"1\",\"userId\":\"" + followed + "\"}")).blockingFirst();
        BaseListFragment list = openFromHeader(R.id.iv_follow, MyFollowActivity.class, "fragment_my_follow");
        RecyclerView rows = list.getRecyclerView();
        assertEquals(1, rows.getAdapter().getItemCount());
        // Ids are numeric strings, and the server's stored user gives the nickname the row must
        // show.
        assertEquals(TestEnv.server().user(Long.parseLong(followed)).nickName, SocialFeedTest.text(rows, 0, R.id.tv_nickname));

        // A tap on the row records a start of HomePageActivity that carries the followed id as
        // user_id.
        SocialFeedTest.row(rows, 0).findViewById(R.id.root_view).performClick();
        Intent home = shadowOf(list.getActivity()).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(followed, home.getStringExtra("user_id"));

        SocialFeedTest.row(rows, 0).findViewById(R.id.tv_unfollow).performClick();
        // The 已取消关注 (unfollowed) toast confirms the server's answer before the delayed reload
        // runs.
        TestEnv.waitFor("unfollowed", () -> "已取消关注".equals(ShadowToast.getTextOfLatestToast()));
        SocialFeedTest.later(500);
        // the list reloaded from the server is empty: the follow is gone
        TestEnv.waitFor("reload", () -> rows.getAdapter().getItemCount() == 0);
    }

    static void openSession(String peer) {
        NimUIKit.startP2PSession(RuntimeEnvironment.getApplication(), peer);
        // If lastBody gives null, String.valueOf turns it into "null" and the check simply stays
        // false; the quotes around peer keep an id such as 12 from matching 123 in another body.
        TestEnv.waitFor("session", () -> String.valueOf(TestEnv.server().lastBody("nim/session")).contains("\"" + peer + "\""));
    }

    @Test
    public void chatsTabListsRecentContacts() {
        // The two peers sign in first only to supply their ids, and me signs in last so that it is
        // the acting user; setAccount gives NimUIKit the same id.
        String first = TestEnv.signIn("13986000002", 1).getId();
        String second = TestEnv.signIn("13986000003", 1).getId();
        String me = TestEnv.signIn("13986000001", 1).getId();
        NimUIKit.setAccount(me);
        // first is opened before second, so second is the more recent contact.
        openSession(first);
        openSession(second);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.view_chat).performClick();
        ListView list = (ListView) ((ViewGroup) main.getSupportFragmentManager().findFragmentById(R.id.recent_contacts_fragment).getView()).getChildAt(0);
        // The list is complete once both sessions are in it; the adapter lists the latest session
        // first.
        TestEnv.waitFor("recent contacts", () -> list.getAdapter().getCount() == 2);
        ViewGroup row = (ViewGroup) list.getAdapter().getView(0, null, list);
        // The name view shows the peer's account id, and row 0 holds second, the session opened
        // last.
        assertEquals(second, ((TextView) ((ViewGroup) row.getChildAt(0)).getChildAt(0)).getText().toString());
        // no message was sent in this session, so it has no last message to show
        assertEquals("", ((TextView) row.getChildAt(1)).getText().toString());

        // The position argument picks the contact, not the row view passed in: position 1 is
        // first, the older session, so its home page opens.
        list.performItemClick(row, 1, 1);
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(first, home.getStringExtra("user_id"));
    }
}
