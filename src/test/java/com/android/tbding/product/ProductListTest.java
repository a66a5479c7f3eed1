/*
 * Exercises the product tab of the main screen against the test server. Products are seeded
 * through Seed and the tab is opened with open(). Each tap on a sort or filter control is checked
 * by the JSON body the server last received for the product list. tap() is how every test waits
 * for a reload, and choose() builds on it to drive the filter popups. Filters chosen one after
 * another add up in the query, so later bodies carry the earlier choices.
 */
package com.android.tbding.product;

import static com.android.tbding.product.Seed.shown;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.tbding.R;
import com.android.tbding.TestEnv;
import com.android.tbding.module.main.activity.MainActivity;
import com.android.tbding.module.product.activity.ProductDetailActivity;
import com.android.tbding.module.product.activity.SearchActivity;
import com.android.tbding.module.product.fragment.ProductFragment;

import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSeekBar;

import java.time.Duration;

import app.common.util.LoadingDialog;
import app.common.util.SpUtils;
import app.location.LocationInfo;
import app.product.detail.SearchFragment;
import app.product.item.ProductItem;

/** The product tab: cards, paging, sort, the four filters (the query the server receives), search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class ProductListTest {

    /**
     * Holds the product tab of the activity last built by open(). tap and choose reach the view
     * and popup through it, so open() must run first.
     */
    private ProductFragment fragment;

    @Before
    public void setUp() {
        TestEnv.server();
    }

    private View open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // If several ProductFragment instances exist, the last one in the manager's list is kept.
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof ProductFragment) fragment = (ProductFragment) f;
        return fragment.getView();
    }

    /** Taps, lets the delayed reload run, waits for the list; returns the request body. */
    private String tap(View v) {
        // The body sent before the tap is kept because the wait ends only when a different body
        // arrives. A tap that sends the same query as the last one never satisfies the wait.
        String before = TestEnv.server().lastBody("api/product/getProductList");
        v.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The wait also needs LoadingDialog.dialog to be null, so the result is not read while the
        // reload is still showing its loading dialog. The final 100 ms idle lets the adapter
        // update.
        TestEnv.waitFor("the list", () -> !TestEnv.server().lastBody("api/product/getProductList").equals(before) && LoadingDialog.dialog == null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return TestEnv.server().lastBody("api/product/getProductList");
    }

    @Test
    public void cardsShowTheProductAndTheNextPageLoadsAtTheEnd() throws Exception {
        // This product is posted before ten newer ones, with a sale volume of 12345 that the card
        // shows as "1.2W". It is absent at first and appears only after scrolling.
        Seed.product("13971000001", "列表地板", 1, 199.5, 20, "玄武区", 118.8, 32.05, "环保", "包安装").saleVolume = 12345;
        for (int i = 0; i < 10; i++) Seed.product("13971000002", "列表新品" + i, 2, 50, 5, "秦淮区", null, null);
        View root = open();
        TestEnv.waitFor("the first page", () -> Seed.text(root, "列表新品9") != null);
        assertNull(Seed.text(root, "列表地板"));

        View card = Seed.scrollUntil(fragment, "列表地板");
        while (card.getId() != R.id.root_view) card = (View) card.getParent();
        assertEquals("建材家居 ¥199.5元 20元 玄武区某路1号 用户0001 销量 1.2W", shown(card, R.id.tv_subtitle, R.id.tv_price,
                R.id.tv_rebate, R.id.tv_location, R.id.tv_nickname, R.id.tv_sales));
        assertNotNull(Seed.text(card, "环保"));
        card.performClick();
        assertEquals(ProductDetailActivity.class.getName(),
                shadowOf(fragment.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sortBarSendsFieldAndOrderAndSecondTapFlips() throws Exception {
        // These two have high sale volumes, 900002 and 900001, so a sales sort puts 甲 before 乙.
        Seed.product("13972000001", "排序甲", 3, 10, 2, "建邺区", null, null).saleVolume = 900002;
        Seed.product("13972000001", "排序乙", 3, 10, 2, "建邺区", null, null).saleVolume = 900001;
        TextView sales = open().findViewById(R.id.tv_sort_sales);
        // The first tap on sales sends sortType 1 with orderType 1. A second tap on the same
        // control sends orderType 0 and shows the down arrow.
        assertTrue(tap(sales).startsWith("{\"sortType\":1,\"orderType\":1,"));
        assertTrue(tap(sales).startsWith("{\"sortType\":1,\"orderType\":0,"));
        assertEquals(R.drawable.icon_sort_arrow_down, shadowOf(sales.getCompoundDrawables()[2]).getCreatedFromResId());
        // Only the two products' relative order is checked: the higher volume must come first.
        TestEnv.waitFor("the most sold first", () -> { // other tests' products may stand around them
            List<String> names = new ArrayList<>();
            for (Object item : fragment.getAdapter().getItems())
                if (item instanceof ProductItem) names.add(((ProductItem) item).getProduct().getName());
            return names.indexOf("排序甲") >= 0 && names.indexOf("排序甲") < names.indexOf("排序乙");
        });
        // Price and distance sort as sortType 3 and 4, each starting at orderType 1. The all
        // control sends sortType 0 with orderType -1.
        assertTrue(tap(fragment.getView().findViewById(R.id.tv_sort_price)).startsWith("{\"sortType\":3,\"orderType\":1,"));
        assertTrue(tap(fragment.getView().findViewById(R.id.tv_sort_location)).startsWith("{\"sortType\":4,\"orderType\":1,"));
        assertTrue(tap(fragment.getView().findViewById(R.id.tv_sort_all)).startsWith("{\"sortType\":0,\"orderType\":-1,"));
    }

    /** Opens the popup, taps the option or moves the seek bar, then Sure. */
    private String choose(int opener, String option, int progress) {
        fragment.getView().findViewById(opener).performClick();
        View popup = fragment.popupWindow.getContentView();
        if (option != null) Seed.text(popup, option).performClick();
        // A negative progress means the seek bar is not moved. setProgress alone does not report
        // the end of a drag, so the stop-tracking callback is called directly, as a lifted finger
        // would.
        if (progress >= 0) {
            SeekBar bar = popup.findViewById(R.id.seekbar);
            bar.setProgress(progress);
            ((ShadowSeekBar) shadowOf(bar)).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        }
        return tap(popup.findViewById(R.id.tv_sure));
    }

    @Test
    public void filtersSendCategoryDistanceDateAndDistrict() throws Exception {
        // A granted permission and a simulated fix at latitude 32.0777, longitude 118.7777 give
        // the tab a position. The near product is about 0.0003 degrees away; the far one is about
        // 0.17 degrees off in longitude and 0.12 in latitude.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(32.0777);
        here.setLongitude(118.7777);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        Seed.product("13973000001", "筛选近处", 2, 10, 2, "鼓楼区", 118.7780, 32.0780);
        Seed.product("13973000001", "筛选远处", 2, 10, 2, "鼓楼区", 118.95, 32.2);
        View root = open();
        // The fix must be saved under "extra_location_info" before the distance filter can use it.
        // The category list must have loaded before the category popup has options.
        TestEnv.waitFor("the location fix", () -> SpUtils.getObject(root.getContext(), "extra_location_info", LocationInfo.class) != null);
        TestEnv.waitFor("the product types", () -> fragment.categoryList != null && !fragment.categoryList.isEmpty());

        // The first tap opens the popup to check its options and the second closes it, so choose
        // can open it fresh.
        root.findViewById(R.id.view_sort_category).performClick();
        for (String type : new String[]{"建材家居", "企业服务"})
            assertNotNull(type, Seed.text(fragment.popupWindow.getContentView(), type));
        root.findViewById(R.id.view_sort_category).performClick();
        // Each choice adds to the query. The category sends type "2", the seek bar at 20 sends
        // distance 1, the week option sends isNew 7 and the district sends njArea, followed by the
        // fix's coordinates.
        choose(R.id.view_sort_category, "电子数码", -1);
        choose(R.id.view_sort_distance, null, 20);
        choose(R.id.view_sort_date, "一周内", -1);
        assertTrue(choose(R.id.view_sort_area, "鼓楼区", -1).endsWith("\"query\":{\"type\":\"2\",\"distance\":1,\"isNew\":7,"
                + "\"njArea\":\"鼓楼区\",\"longitude\":118.7777,\"latitude\":32.0777}}"));
        // The distance filter keeps the near product and drops the far one.
        assertNotNull(Seed.text(root, "筛选近处"));
        assertNull(Seed.text(root, "筛选远处"));

        // A district with no products shows the empty text and leaves the adapter with no items.
        choose(R.id.view_sort_area, "高淳区", -1);
        assertNotNull(Seed.text(root, "暂无产品"));
        assertEquals(0, fragment.getAdapter().getItemCount());

        // After showTypesError(null), a sure with no category picked sends an empty type.
        fragment.showTypesError(null);
        assertTrue(choose(R.id.view_sort_category, null, -1).contains("{\"type\":\"\","));
    }

    @Test
    public void afterAShortFilteredPageTheResetListPagesAgain() throws Exception {
        // The earliest product is posted first and the 高淳区 one last, so only the latter is on the
        // first page.
        Seed.product("13975000001", "翻页最早", 4, 10, 2, "六合区", null, null);
        for (int i = 0; i < 14; i++) Seed.product("13975000001", "翻页" + i, 4, 10, 2, "六合区", null, null);
        Seed.product("13975000001", "翻页高淳", 4, 10, 2, "高淳区", null, null);
        View root = open();
        TestEnv.waitFor("the first page", () -> Seed.text(root, "翻页高淳") != null);
        choose(R.id.view_sort_area, "高淳区", -1);
        // The 高淳区 filter gives a short list of 3 items. After the reset, scrolling must load later
        // pages again to reach the earliest product.
        assertEquals(3, fragment.getAdapter().getItemCount());
        choose(R.id.view_sort_area, "重置", -1);
        Seed.scrollUntil(fragment, "翻页最早");
    }

    @Test
    public void keyboardSearchFindsPagedResultsAndCancelCloses() throws Exception {
        // Eleven products match "茶具" and one does not.
        for (int i = 0; i <= 10; i++) Seed.product("13974000001", "搜索茶具" + i, 5, 30, 3, "江宁区", null, null);
        Seed.product("13974000001", "别的东西", 5, 30, 3, "江宁区", null, null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.title_right_image).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, started).setup().get();
        SearchFragment fragment = (SearchFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_search");
        EditText input = fragment.getView().findViewById(R.id.et_search);
        input.setText("茶具");
        // The search starts from the keyboard's search action, and the 600 ms idle lets a delayed
        // search run.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        TestEnv.waitFor("the first page", () -> fragment.getAdapter().getItemCount() == 21);
        assertNotNull(Seed.text(fragment.getView(), "搜索茶具10"));
        Seed.scrollUntil(fragment, "搜索茶具0");
        // After scrolling, the last search request asked for page 1 with size 10, and the adapter
        // has grown from 21 to 24 items.
        assertEquals("{\"keyword\":\"茶具\",\"page\":1,\"size\":10}", TestEnv.server().lastBody("api/product/searchProducts"));
        assertEquals(24, fragment.getAdapter().getItemCount());

        fragment.getView().findViewById(R.id.tv_cancel).performClick();
        assertTrue(activity.isFinishing());
    }
}
