/*
 * Covers the my-products screen for enterprise users and the refusal shown to other users,
 * checking each action against the test server's Store. The shared helpers used by the home page
 * tests live here: publish creates a product through ProductHttpUtil and returns its server id,
 * product looks that id up in the store, row measures and lays out the recycler so view holders
 * get bound, and tap clicks a control on the first row and confirms the dialog when asked. later
 * and waitLater advance the main looper so that delayed posts run between polls.
 */
package com.android.tbding.homepage;

import static com.android.tbding.TestEnv.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.lifecycle.ConfirmDialog;
import com.android.tbding.R;
import com.android.tbding.base.BaseListFragment;
import com.android.tbding.module.main.activity.MainActivity;
import com.android.tbding.module.mine.activity.MyProductActivity;
import com.android.tbding.module.mine.model.ProductInfo;
import com.android.tbding.module.mine.net.ProductHttpUtil;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;
import server.Store;

/** My products (enterprise users only); pin, off shelf, on shelf, delete as the server records them. */
@RunWith(RobolectricTestRunner.class)
public class MyProductsTest {

    @Before
    public void setUp() {
        server();
    }

    static long publish(String name) {
        ProductInfo p = new ProductInfo();
        p.setName(name);
        p.setType(1);
        p.setPrice(100);
        p.setCommission(10);
        // A one-element array lets the callback lambda hand the id out; waitFor polls until the id
        // arrives.
        String[] id = new String[1];
        ProductHttpUtil.publishProduct(p, m -> id[0] = m);
        waitFor("publish", () -> id[0] != null);
        // The id arrives as a string and is parsed; a non-numeric id would throw here.
        return Long.parseLong(id[0]);
    }

    static Store.Product product(long id) {
        // Returns null once the product is gone from the store, which the delete checks rely on.
        return server().products().stream().filter(p -> p.id == id).findFirst().orElse(null);
    }

    static void later(int ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Each poll first advances the looper by 50 ms, so conditions that wait on delayed posts can
     * become true.
     */
    static void waitLater(String what, BooleanSupplier condition) {
        waitFor(what, () -> {
            later(50);
            return condition.getAsBoolean();
        });
    }

    static View row(FragmentActivity a, int position) {
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // A RecyclerView that has not been measured and laid out binds no holders, so it gets a
        // 1080-pixel-wide frame up to 4000 pixels tall; a position outside that frame yields null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static boolean shows(FragmentActivity a, int id) {
        // Reads only the first row; row(a, 0) must not be null here.
        return row(a, 0).findViewById(id).getVisibility() == View.VISIBLE;
    }

    static void tap(FragmentActivity a, int id, boolean confirm) {
        row(a, 0).findViewById(id).performClick();
        idle();
        // The confirmation dialog is found under the tag "Y"; on-shelf is tapped with confirm set
        // to false.
        if (confirm) ((ConfirmDialog) a.getSupportFragmentManager().findFragmentByTag("Y")).getDialog().findViewById(R.id.tv_sure).performClick();
    }

    @Test
    public void othersAreRefusedFromTheMineTab() throws Exception {
        String[] toasts = {"当前用户未实名认证，请先实名认证。", "当前用户不是企业用户，请先升级成为企业用户。"};
        // Account types 1 and 2 each get their own refusal toast, and no screen is started; the
        // enterprise tests below use type 3.
        for (int type = 1; type <= 2; type++) {
            signIn("1396200000" + type, type);
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.view_mine).performClick();
            idle();
            main.findViewById(R.id.tv_product).performClick();
            assertEquals(toasts[type - 1], ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(main).getNextStartedActivity());
            settle(); // the Mine tab's user reloads land before the next user signs in
        }
    }

    @Test
    public void enterpriseUserPinsTakesOffPutsBackAndDeletes() {
        signIn("13961000001", 3);
        long id = publish("我的产品一");
        MyProductActivity a = Robolectric.buildActivity(MyProductActivity.class).setup().get();
        waitFor("my products", () -> row(a, 0) != null);
        assertEquals("我的产品一", text(row(a, 0), R.id.tv_prod_title));
        // The type name fills in after the row is bound, so the test polls for it.
        waitFor("type name", () -> "建材家居".equals(text(row(a, 0), R.id.tv_prod_type)));
        assertEquals("下架", text(row(a, 0), R.id.grounding_layout));

        tap(a, R.id.sticky_layout, true);
        // Pinning hides the pin control, and the server records toTopStatus 1.
        waitFor("pinned", () -> product(id).toTopStatus == 1 && !shows(a, R.id.sticky_layout));
        tap(a, R.id.grounding_layout, true);
        // Taking the product off the shelf sets state 2 and relabels the button, and the delete
        // control then appears.
        waitFor("off shelf", () -> product(id).state == 2 && "上架".equals(text(row(a, 0), R.id.grounding_layout)));
        assertTrue(shows(a, R.id.delete_layout));
        tap(a, R.id.grounding_layout, false);
        waitFor("on shelf", () -> product(id).state == 1 && "下架".equals(text(row(a, 0), R.id.grounding_layout)));
        tap(a, R.id.grounding_layout, true);
        waitFor("off shelf again", () -> product(id).state == 2 && shows(a, R.id.delete_layout));
        tap(a, R.id.delete_layout, true);
        waitFor("deleted", () -> product(id) == null && row(a, 0) == null);
    }

    @Test
    public void deleteAnsweredAfterARefreshRemovesNoOtherProduct() {
        signIn("13961000002", 3);
        long id = publish("我的产品一");
        MyProductActivity a = Robolectric.buildActivity(MyProductActivity.class).setup().get();
        waitFor("my products", () -> row(a, 0) != null);
        tap(a, R.id.grounding_layout, true);
        waitFor("off shelf", () -> shows(a, R.id.delete_layout));
        List<Runnable> slow = new ArrayList<>(); // the delete request waits here, as on a slow network
        Function<? super Scheduler, ? extends Scheduler> io = RxJavaPlugins.getIoSchedulerHandler();
        // Every task sent to the io scheduler is queued in slow instead of running, so the delete
        // request is held during the refresh; the previous handler is restored straight after the
        // tap so that later requests run normally.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(slow::add));
        tap(a, R.id.delete_layout, true);
        RxJavaPlugins.setIoSchedulerHandler(io);
        publish("我的产品二");
        ((BaseListFragment) a.getSupportFragmentManager().findFragmentById(R.id.fl_container)).refresh();
        waitLater("refreshed", () -> "我的产品二".equals(text(row(a, 0), R.id.tv_prod_title)));
        // Running the held request now answers the delete after the refresh; the test then
        // requires that the remaining row still shows the second product.
        slow.forEach(Runnable::run);
        waitFor("deleted", () -> product(id) == null);
        assertEquals("我的产品二", text(row(a, 0), R.id.tv_prod_title));
    }
}
