/*
 * Opens another user's HomePageActivity against the test server and checks the header carousel,
 * labels, follow toggle, expandable intro, the map with its navigation choice, and the paged
 * product list. The page is one RecyclerView of rows. find lays that list out through
 * MyProductsTest.row and searches each attached child for a view id; it returns null while the row
 * is not yet bound, so callers poll with waitFor. A second test checks that the carousel is
 * rebuilt after the activity is recreated.
 */
package com.android.tbding.homepage;

import static com.android.tbding.TestEnv.*;
import static com.android.tbding.homepage.MyProductsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.*;
import android.graphics.Point;
import android.view.*;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.core.tbding.module.mine.model.ProductListModel;
import app.home.adapter.HomeAdapter;
import app.location.MapSelectDialog;
import com.amap.api.maps2d.AMap;
import com.android.tbding.R;
import com.android.tbding.module.mine.activity.HomePageActivity;
import java.util.Arrays;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import server.Store;

/** Another user's home page: media, labels and follow, intro, location map, products with paging. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    @Before
    public void setUp() {
        server();
    }

    /**
     * The profile to show is passed as the user_id extra.
     */
    static HomePageActivity open(String userId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HomePageActivity.class).putExtra("user_id", userId);
        return Robolectric.buildActivity(HomePageActivity.class, i).setup().get();
    }

    static View find(HomePageActivity a, int id) {
        RecyclerView list = a.findViewById(R.id.recycler_view);
        row(a, 0);
        for (int i = 0; i < list.getChildCount(); i++) if (list.getChildAt(i).findViewById(id) != null) return list.getChildAt(i).findViewById(id);
        return null;
    }

    static String text(HomePageActivity a, int id) {
        View v = find(a, id);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    /**
     * Counts only the product rows among the adapter's items, since the header and other rows are
     * of other types.
     */
    static long products(HomePageActivity a) {
        return ((HomeAdapter) ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter()).getItems().stream().filter(r -> r instanceof ProductListModel).count();
    }

    @Test
    public void anotherUsersPageWithFollowMapAndProductPaging() {
        signIn("13964000001", 3);
        // Twelve products from the owner: the first page shows 10 and the second page adds 2.
        for (int i = 1; i <= 12; i++) publish("产品" + i);
        Store.User owner = server().userByPhone("13964000001");
        // One video plus two images give three carousel pages, hence 1/3, and 3/3 after moving to
        // index 2.
        owner.videos.add(new Store.Video());
        owner.images.addAll(Arrays.asList("http://127.0.0.1/a.png", "http://127.0.0.1/b.png"));
        owner.tags.addAll(Arrays.asList("诚信经营", "售后无忧"));
        owner.profile = "1\n2\n3\n4\n5";
        owner.location = "天府广场";
        owner.latitude = 30.65;
        owner.longitude = 104.06;
        // Signing in as a second user makes this someone else's page, so the page offers follow.
        signIn("13964000002", 1);

        HomePageActivity a = open(String.valueOf(owner.id));
        waitFor("home page", () -> find(a, R.id.tv_nickname) != null);
        ViewPager pager = (ViewPager) find(a, R.id.view_pager);
        assertEquals("1/3", text(a, R.id.tv_page));
        pager.setCurrentItem(2);
        assertEquals("3/3", text(a, R.id.tv_page));

        // The double space before the follow label comes from the trailing space in the tag text.
        assertEquals("用户0001 诚信经营 售后无忧  关注", text(a, R.id.tv_nickname) + " " + text(a, R.id.tv_tag) + " " + text(a, R.id.tv_follow));
        // Each click toggles follow, so the label must flip to the unfollow text and then back;
        // each check polls with looper advances.
        for (String follow : new String[]{"取消关注", "关注"}) {
            find(a, R.id.tv_follow).performClick();
            waitLater(follow, () -> follow.equals(text(a, R.id.tv_follow)));
        }
        // The five-line intro starts collapsed with an expand marker; a click shows the full text
        // followed by the collapse marker.
        assertTrue(text(a, R.id.tv_content).endsWith("...展开"));
        find(a, R.id.tv_content).performClick();
        assertEquals(owner.profile + " 收起", text(a, R.id.tv_content));

        // Installing a package with this name lets the navigation dialog offer that map app;
        // tapping it must start an intent with the place name and coordinates.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        amap.applicationInfo = new ApplicationInfo();
        shadowOf(a.getPackageManager()).installPackage(amap);
        find(a, R.id.map_container);
        AMap map = a.getMapView().getMap();
        // The marker's map position is projected to screen pixels, and the tap lands 10 pixels
        // above that point.
        Point pt = map.getProjection().toScreenLocation(map.getMapScreenMarkers().get(0).getPosition());
        a.getMapView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, pt.x, pt.y - 10, 0));
        a.getMapView().dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, pt.x, pt.y - 10, 0));
        // Gives the dialog time to show; the dialog is then looked up by the empty tag it is shown
        // with.
        later(600);
        ((MapSelectDialog) a.getSupportFragmentManager().findFragmentByTag("")).getDialog().findViewById(R.id.tv_gaode).performClick();
        String nav = shadowOf(a).getNextStartedActivity().getDataString();
        assertTrue(nav, nav.contains("poiname=天府广场&lat=30.65&lon=104.06"));

        assertEquals(10, products(a));
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // The list gets a fixed 1080 by 800 frame before scrolling, so the scroll can reach the
        // end and ask for the next page.
        list.layout(0, 0, 1080, 800);
        list.scrollBy(0, 100000);
        waitLater("second page", () -> products(a) == 12);
    }

    @Test
    public void aPageWithMediaSurvivesARotation() {
        signIn("13964000003", 3);
        Store.User owner = server().userByPhone("13964000003");
        owner.videos.add(new Store.Video());
        owner.images.add("http://127.0.0.1/a.png");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HomePageActivity.class).putExtra("user_id", String.valueOf(owner.id));
        // The controller is kept so that the same activity can be recreated, as on a rotation.
        ActivityController<HomePageActivity> c = Robolectric.buildActivity(HomePageActivity.class, i).setup();
        waitFor("home page", () -> find(c.get(), R.id.view_pager) != null);
        HomePageActivity a = c.recreate().get();
        waitFor("home page again", () -> find(a, R.id.view_pager) != null);
        // After recreation the carousel again holds one video and one image, so it has two pages.
        assertEquals("1/2", text(a, R.id.tv_page));
    }
}
