/*
 * Drives the product detail screen end to end in Robolectric against the test server. Each test
 * seeds products, comments, orders or users through Seed and TestEnv, opens the detail with
 * open(), and then reads views, toasts and the intents the activity starts. Started screens are
 * not launched by themselves: a test takes the next started intent from the shadow activity and
 * builds that activity itself. The IM session is ended after every test.
 */
package com.android.tbding.product;

import static com.android.tbding.product.Seed.shown;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps2d.model.Marker;
import com.android.tbding.R;
import com.android.tbding.TestEnv;
import com.android.tbding.module.login.SmsLoginActivity;
import com.android.tbding.module.login.model.UserInfo;
import com.android.tbding.module.main.activity.MainActivity;
import com.android.tbding.module.mine.activity.OrderDetailActivity;
import com.android.tbding.module.product.activity.ProductCommentActivity;
import com.android.tbding.module.product.activity.ProductDetailActivity;
import com.android.tbding.netease.location.activity.LocationAmapActivity;
import com.android.tbding.social.PosterPublishTest;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.common.util.AccountUtils;
import app.common.util.DateUtils;
import app.common.util.RequestUtils;
import app.common.util.SpUtils;
import app.lifecycle.ConfirmDialog;
import app.lifecycle.api.ApiClient;
import app.location.MapSelectDialog;

import server.Store;

/** The detail (bottom bar hidden logged out or for the publisher), navigation, all comments, order, chat, a location sent in the chat. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp-xhdpi")
public class ProductDetailTest {

    @Before
    public void setUp() {
        // The returned server is not used here; the call runs before each test only for its
        // effect.
        TestEnv.server();
    }

    @After
    public void tearDown() {
        // Logs out of the IM kit after each test, because the location test sets an IM account
        // that would otherwise carry into the next test.
        NimUIKit.logout();
    }

    /**
     * Builds and resumes the detail for one id passed as the "product_id" extra. It returns only
     * after the detail list has loaded, so callers can read its views at once.
     */
    static ProductDetailActivity open(long productId) {
        ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("product_id", productId)).setup().get();
        // setup() returns before the detail request answers, so the adapter starts empty. Waiting
        // for at least one item and then idling lets the rows, the map and the bottom bar settle.
        TestEnv.waitFor("the detail", () -> activity.getDetailFragment().getAdapter().getItemCount() > 0);
        TestEnv.idle();
        return activity;
    }

    @Test
    public void detailShowsRowsMapCommentsAndBottomBar() throws Exception {
        // Seed takes longitude before latitude, so this product is at longitude 118.9, latitude
        // 32.1. Its location text becomes "栖霞区某路1号" and its description is six lines ending in
        // "配送".
        Store.Product p = Seed.product("13975000001", "详情沙发", 1, 99, 8.5, "栖霞区", 118.9, 32.1, "环保");
        // Four distinct buyers, with phones ending 11 to 14, each complete a full order so that
        // each can leave one of the comments "评价1" to "评价4".
        for (int i = 1; i <= 4; i++) Seed.comment(p.id, "13975000001", "1397500001" + i, "评价" + i);
        // The viewer is signed in and is not the publisher, which is what keeps the bottom bar
        // visible at the end.
        TestEnv.signIn("13975000009", 2);
        ProductDetailActivity activity = open(p.id);
        View root = activity.getDetailFragment().getView();
        assertTrue(activity.getDetailFragment().getRecyclerView().getChildAt(0) instanceof ImageView);
        assertEquals("详情沙发 建材家居 ¥99元 8.5元 用户0001", shown(root, R.id.tv_name, R.id.tv_sub_title, R.id.tv_price,
                R.id.tv_rebate, R.id.tv_nickname));
        assertNotNull(Seed.text(root, "环保"));
        assertNotNull(Seed.text(root, "所在位置"));
        // The map view must have been moved into this fragment's map_container.
        assertEquals(root.findViewById(R.id.map_container), activity.getMapView().getParent());
        Marker marker = activity.getMapView().getMap().getMapScreenMarkers().get(0);
        // The position prints latitude first, so the seeded (118.9, 32.1) appears as (32.1,118.9).
        // The info window must already be open without a tap.
        assertEquals("栖霞区某路1号 lat/lng: (32.1,118.9) true", marker.getSnippet() + " " + marker.getPosition() + " " + marker.isInfoWindowShown());

        TextView description = root.findViewById(R.id.tv_content);
        // The long description starts collapsed with an expand suffix. A click expands it to the
        // full text, which ends with the last seeded line followed by the collapse label.
        assertTrue(description.getText().toString().endsWith("...展开"));
        description.performClick();
        assertTrue(description.getText().toString().endsWith("配送 收起"));

        // The header counts all four comments while the preview lists only some of them: the
        // second shows and the first does not.
        assertNotNull(Seed.text(root, "评论（4）"));
        assertNotNull(Seed.text(root, "评价2"));
        assertNull(Seed.text(root, "评价1"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_view).getVisibility());
    }

    /**
     * Projects the first marker's position to screen pixels and sends a down and an up 50 ms apart
     * at a point 5 px above it. It then advances the main looper 600 ms so delayed click handling
     * and dialogs run.
     */
    private static void tapMarker(com.amap.api.maps2d.MapView map) {
        Point at = map.getMap().getProjection().toScreenLocation(map.getMap().getMapScreenMarkers().get(0).getPosition());
        long t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.x, at.y - 5, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at.x, at.y - 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    @Test
    public void markerOffersInstalledMapAppsOrAsksToInstallOne() throws Exception {
        Store.Product p = Seed.product("13975200001", "导航茶几", 1, 80, 8, "雨花台区", 118.77, 31.99);
        ProductDetailActivity activity = open(p.id);
        // No one is signed in in this test, so the bottom bar is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_view).getVisibility());
        tapMarker(activity.getMapView());
        // With no map app installed, the marker tap only shows a toast.
        assertEquals("请安装百度，高德或者腾讯地图", ShadowToast.getTextOfLatestToast());

        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Installing just this package makes its option visible in the chooser. Clicking it starts
        // a viewMap URI carrying the product's latitude 31.99 and longitude 118.77.
        shadowOf(activity.getPackageManager()).installPackage(amap);
        tapMarker(activity.getMapView());
        View chooser = ((MapSelectDialog) activity.getSupportFragmentManager().findFragmentByTag("")).getView();
        assertEquals(View.VISIBLE, chooser.findViewById(R.id.tv_gaode).getVisibility());
        chooser.findViewById(R.id.tv_gaode).performClick();
        String uri = shadowOf(activity).getNextStartedActivity().getDataString();
        assertTrue(uri, uri.startsWith("androidamap://viewMap?") && uri.contains("&lat=31.99&lon=118.77"));

        // ShadowToast keeps the latest toast, so it is reset after the package is removed.
        // Otherwise the earlier toast would pass the final assertion even if no new one were
        // shown.
        shadowOf(activity.getPackageManager()).deletePackage("com.autonavi.minimap");
        ShadowToast.reset();
        tapMarker(activity.getMapView());
        assertEquals("请安装百度，高德或者腾讯地图", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The screen is shorter than the class default, and the comment header is reached with
     * scrollUntil. The product has no coordinates, so "我的位置" shows, and the viewer is the
     * publisher, which hides the bottom bar.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void commentCountOpensAllCommentsPaged() throws Exception {
        Store.Product p = Seed.product("13975300001", "评论台灯", 2, 60, 6, "六合区", null, null);
        for (int i = 1; i <= 11; i++) Seed.comment(p.id, "13975300001", "139753000" + (10 + i), "全评" + i);
        TestEnv.signIn("13975300001", 2);
        ProductDetailActivity detail = open(p.id);
        assertEquals(View.GONE, detail.findViewById(R.id.bottom_view).getVisibility());
        assertNotNull(Seed.text(detail.getDetailFragment().getView(), "我的位置"));
        ((View) Seed.scrollUntil(detail.getDetailFragment(), "评论（11）").getParent()).performClick();
        // The click goes to the header's parent. The comment activity is built from the intent the
        // detail started.
        ProductCommentActivity activity = Robolectric.buildActivity(ProductCommentActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        // The first page is complete at 20 adapter items and already holds the newest comment,
        // "全评11". Scrolling down to the oldest, "全评1", loads more, and the count rises to 22.
        TestEnv.waitFor("the first page", () -> activity.getCommentFragment().getAdapter().getItemCount() == 20);
        assertNotNull(Seed.text(activity.getCommentFragment().getView(), "全评11"));
        Seed.scrollUntil(activity.getCommentFragment(), "全评1");
        assertEquals(22, activity.getCommentFragment().getAdapter().getItemCount());
    }

    /**
     * Idles so the dialog fragment is committed, finds the ConfirmDialog by its tag, checks its
     * message and taps its confirm button. A tag with no dialog fails with a NullPointerException.
     */
    private static void sure(ProductDetailActivity activity, String tag, String text) {
        TestEnv.idle();
        ConfirmDialog dialog = (ConfirmDialog) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertEquals(text, ((TextView) dialog.getDialog().findViewById(R.id.tv_content)).getText().toString());
        dialog.getDialog().findViewById(R.id.tv_sure).performClick();
    }

    @Test
    public void orderIsRefusedWithoutRealNameThenPlacedAndItsDetailOpens() throws Exception {
        Store.Product p = Seed.product("13976000001", "下单衣柜", 1, 880, 88, "江宁区", 118.8, 31.9);
        // Signed in with 1, the buyer gets the real-name refusal toast. Signing in again as the
        // same phone with 2 lets the order through to the confirm dialog.
        UserInfo buyer = TestEnv.signIn("13976000003", 1);
        ProductDetailActivity activity = open(p.id);
        activity.findViewById(R.id.tv_make_order).performClick();
        assertEquals("当前用户未实名认证，请先实名认证。", ShadowToast.getTextOfLatestToast());
        TestEnv.signIn("13976000003", 2);
        activity.findViewById(R.id.tv_make_order).performClick();
        sure(activity, "fragment_make_order", "是否确认下单");
        TestEnv.waitFor("the order", () -> "下单成功".equals(ShadowToast.getTextOfLatestToast()));
        Store.Order order = null;
        // Orders are scanned for this product's id, keeping the last match. The new order must
        // link the buyer and the product's owner and have state 0.
        for (Store.Order o : TestEnv.server().orders()) if (o.productId == p.id) order = o;
        assertEquals(buyer.id + " " + p.ownerId + " 0", order.customerId + " " + order.sellerId + " " + order.state);
        // A second dialog offers the order's detail; confirming starts OrderDetailActivity with
        // the order id as the "ORDER_NO" extra.
        sure(activity, "fragment_order_detail", "是否跳转至订单详情？");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName() + order.id, started.getComponent().getClassName() + started.getStringExtra("ORDER_NO"));

        // With the session cleared, the same order button sends the user to SMS login instead.
        AccountUtils.clearUserSession();
        activity.findViewById(R.id.tv_make_order).performClick();
        assertEquals(SmsLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Signs in with 2, fetches an IM token for the user's id and blocks until it arrives. It then
     * saves the token so the detail's chat button has one to use.
     */
    private static UserInfo signInWithIm(String phone) throws Exception {
        UserInfo user = TestEnv.signIn(phone, 2);
        AccountUtils.saveImToken(ApiClient.getApi().createImToken(RequestUtils.buildSignedParams(),
                RequestUtils.toRequestBody(new JSONObject().put("accid", user.id))).blockingFirst().getData().getToken());
        return user;
    }

    /**
     * Taps the chat button and returns the account extra of the chat activity it started. It
     * returns null when nothing was started, which is how a refused chat shows.
     */
    private static String chat(ProductDetailActivity activity) {
        activity.findViewById(R.id.tv_communicate).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        return started == null ? null : started.getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT);
    }

    @Test
    public void chatOpensSessionsUntilTheFifthOfTheDayUnlessVip() throws Exception {
        Store.Product p = Seed.product("13976100001", "聊天鞋柜", 1, 500, 50, "溧水区", 119.0, 31.6);
        UserInfo user = signInWithIm("13976100002");
        ProductDetailActivity activity = open(p.id);
        String seller = String.valueOf(p.ownerId);
        // Five chats in one day each open a session with the seller, whose account is the owner id
        // as text. The sixth is refused with a toast.
        for (int i = 1; i <= 5; i++) assertEquals(seller, chat(activity));
        assertNull(chat(activity));
        assertEquals("您的聊天已达上限，请开通会员", ShadowToast.getTextOfLatestToast());

        // The daily count is kept in the "day_chat_time" preference as "date,count". A count of 5
        // from another day no longer blocks, so a chat opens.
        SpUtils.put(activity, "day_chat_time", "2000-01-01,5");
        assertEquals(seller, chat(activity));
        // Once the server marks the user VIP and the user signs in again, today's count of 5 does
        // not block.
        TestEnv.server().makeVip(Long.parseLong(user.id));
        signInWithIm("13976100002");
        SpUtils.put(activity, "day_chat_time", DateUtils.getTodayDate() + ",5");
        assertEquals(seller, chat(activity));
    }

    /**
     * The geocoder shadow from PosterPublishTest answers address lookups, and locateAt places the
     * device at latitude 32.05, longitude 118.79. Together they make the picker resolve to
     * PosterPublishTest.ADDRESS.
     */
    @Test
    @Config(shadows = PosterPublishTest.NanjingGeocoder.class)
    public void locationSentInChatShowsThereAndInTheChatsTab() throws Exception {
        Store.Product p = Seed.product("13976200001", "位置书桌", 1, 300, 30, "浦口区", 118.6, 32.0);
        // The IM account is set to the buyer, so the chat and the recent contacts list run as that
        // user.
        NimUIKit.setAccount(signInWithIm("13976200002").id);
        PosterPublishTest.locateAt(32.05, 118.79);
        ProductDetailActivity detail = open(p.id);
        detail.findViewById(R.id.tv_communicate).performClick();
        P2PMessageActivity chat = Robolectric.buildActivity(P2PMessageActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // Tapping the location action starts the picker, which is built here from the chat's
        // started intent.
        Seed.text(chat.getWindow().getDecorView(), "位置").performClick();
        LocationAmapActivity picker = Robolectric.buildActivity(LocationAmapActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        TextView send = picker.findViewById(R.id.action_bar_right_clickable_textview);
        // The send action stays hidden until the address has resolved.
        TestEnv.waitFor("the address", () -> send.getVisibility() == View.VISIBLE);
        assertEquals(PosterPublishTest.ADDRESS, ((TextView) picker.findViewById(R.id.marker_address)).getText().toString());
        send.performClick();
        TestEnv.waitFor("the message", () -> Seed.text(chat.getWindow().getDecorView(), PosterPublishTest.ADDRESS) != null);

        // A fresh main activity's chat tab must list exactly one recent contact: the seller, shown
        // by owner id, with the sent address as its last message.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.view_chat).performClick();
        // The list is taken as the first child of the recent contacts fragment's view.
        ListView list = (ListView) ((ViewGroup) main.getSupportFragmentManager().findFragmentById(R.id.recent_contacts_fragment).getView()).getChildAt(0);
        TestEnv.waitFor("recent contacts", () -> list.getAdapter().getCount() == 1);
        ViewGroup row = (ViewGroup) list.getAdapter().getView(0, null, list);
        assertEquals(p.ownerId + " " + PosterPublishTest.ADDRESS, ((TextView) ((ViewGroup) row.getChildAt(0)).getChildAt(0)).getText()
                + " " + ((TextView) row.getChildAt(1)).getText());
    }
}
