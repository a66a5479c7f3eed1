/*
 * Runs the add-product screen end to end against the in-process server. openAdd signs in an
 * enterprise user, gives that user product type 2, opens the product list and follows its title
 * button into AddProductActivity. Images come from answering the started MatisseActivity with
 * cache files, and the location comes from LocationSelectTest.pick under the Geocoder shadow. A
 * publish is judged either by its toast or by the record the server stored and the list row that
 * follows it.
 */
package com.android.tbding.homepage;

import static com.android.tbding.TestEnv.*;
import static com.android.tbding.homepage.MyProductsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import app.mine.order.ProductTypeCache;
import com.android.tbding.R;
import com.android.tbding.module.mine.activity.*;
import com.zhihu.matisse.ui.MatisseActivity;
import java.io.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import server.Store;

/** Add a product with an image and a picked location; the price and commission rules. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LocationSelectTest.ShadowPlaces.class)
public class AddProductTest {

    /**
     * Holds the list opened by the latest openAdd, and each call overwrites it. It is read after
     * publishing, once the add screen has finished, to find the new row.
     */
    static MyProductActivity list;

    @Before
    public void setUp() {
        server();
        LocationSelectTest.grantAndFix();
    }

    static AddProductActivity openAdd(String phone) {
        // The user signs in again after productType is changed on the server record, so the
        // client's user carries type 2. The wait for 电子数码 in the type cache comes before the click
        // because the add screen shows the type by its name.
        signIn(phone, 3);
        server().userByPhone(phone).productType = "2";
        signIn(phone, 3);
        list = Robolectric.buildActivity(MyProductActivity.class).setup().get();
        waitFor("types", () -> ProductTypeCache.typeByName.containsKey("电子数码"));
        list.findViewById(R.id.title_right_text).performClick();
        return Robolectric.buildActivity(AddProductActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    /** The picker's answer to the screen that opened it: these image files, made in the cache. */
    static void pickImages(Activity a, String... names) {
        ArrayList<Uri> uris = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        for (String name : names) {
            File f = new File(a.getCacheDir(), name);
            // Each file gets a short fixed header so it exists and is not empty when the screen
            // reads it. A write failure fails the test at once.
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            uris.add(Uri.fromFile(f));
            paths.add(f.getPath());
        }
        // Must follow straight after the click that opened the picker, because it takes the next
        // started activity and fails unless that activity is MatisseActivity. Both the URIs and
        // the plain paths are returned, under the two result keys.
        Intent picker = shadowOf(a).getNextStartedActivity();
        assertEquals(MatisseActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, uris)
                .putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
    }

    static void fill(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void publishAndExpect(Activity a, String toast) {
        // Clearing the toast record first keeps a toast from an earlier attempt from satisfying
        // the wait. The latest toast must then equal the expected text exactly.
        ShadowToast.reset();
        a.findViewById(R.id.title_right_text).performClick();
        waitFor(toast, () -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void enterpriseUserAddsProductWithImageAndPickedLocation() {
        AddProductActivity a = openAdd("13963000001");
        assertEquals("电子数码", text(a, R.id.tv_sel_prod_style));
        a.findViewById(R.id.iv_add_img).performClick();
        pickImages(a, "product.png");
        a.findViewById(R.id.ll_prod_location).performClick();
        LocationSelectTest.pick("春熙").findViewById(R.id.title_right_text).performClick();
        assertEquals("春熙路", text(a, R.id.tv_sel_loca));

        fill(a, R.id.et_name, "蓝牙耳机");
        fill(a, R.id.et_price, "199");
        fill(a, R.id.et_return, "200");
        fill(a, R.id.et_prod_desc, "降噪蓝牙耳机");
        // The counter shows characters left: 降噪蓝牙耳机 has 6 characters, so 500 - 6 = 494.
        assertEquals("494/500", text(a, R.id.tv_desc_left_nums));
        // A commission of 200 above a price of 199 is refused with a toast, and nothing named 蓝牙耳机
        // reaches the server.
        publishAndExpect(a, "佣金不能大于产品价格");
        assertTrue(server().products().stream().noneMatch(p -> "蓝牙耳机".equals(p.name)));

        fill(a, R.id.et_return, "20");
        a.findViewById(R.id.title_right_text).performClick();
        waitFor("published", a::isFinishing);
        Store.Product p = server().products().stream().filter(x -> "蓝牙耳机".equals(x.name)).findFirst().get();
        // Type 2 comes from openAdd, and price and commission are stored as doubles. 春熙路 and 锦江区
        // are the shadow's place at index 1, so longitude is 104 + 1 = 105.0 and latitude is 30 +
        // 1 = 31.0.
        assertEquals("2 199.0 20.0 春熙路 锦江区 降噪蓝牙耳机 105.0 31.0", p.type + " " + p.price + " " + p.commission + " "
                + p.location + " " + p.district + " " + p.description + " " + p.longitude + " " + p.latitude);
        assertTrue(p.picUrl, p.picUrl.contains("/files/"));
        // The new product must become the first row of the list that opened the add screen.
        waitLater("listed", () -> row(list, 0) != null && "蓝牙耳机".equals(text(row(list, 0), R.id.tv_prod_title)));
    }

    /** Price and commission: required, at least 1, under 9 digits, commission not above the price; no emoji. */
    @Test
    public void priceCommissionAndDescriptionRules() {
        AddProductActivity a = openAdd("13963000002");
        fill(a, R.id.et_name, "规则");
        // Each step expects the first failing rule: 0 is below 1, 100000000 has nine digits, a
        // commission of 0 is below 1, and 51 exceeds 50. With 50 and 50 both pass, so the next
        // check, the empty location, is reported.
        String[][] steps = {{"0", "", "产品价格须大于等于1元"}, {"100000000", "", "产品价格应小于9999万元"},
                {"50", "0", "佣金须大于等于1元"}, {"50", "51", "佣金不能大于产品价格"}, {"50", "50", "产品定位不能为空"}};
        for (String[] s : steps) {
            fill(a, R.id.et_price, s[0]);
            fill(a, R.id.et_return, s[1]);
            publishAndExpect(a, s[2]);
        }
        // Location is still empty, yet the emoji toast is reported, so the description check runs
        // before the location check.
        fill(a, R.id.et_prod_desc, "好\u2600");
        publishAndExpect(a, "产品详情不支持表情符号");
    }
}
