/*
 * Seeds the test server through the app's own API client, blocking on each call, and finds views
 * by their exact text. product() publishes a product and returns it as the server stores it.
 * comment() walks an order through every step a comment needs. scrollUntil() moves a list down
 * until a given text appears.
 */
package com.android.tbding.product;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.tbding.TestEnv;
import com.android.tbding.base.BaseListFragment;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.Duration;
import java.util.HashMap;

import app.common.util.RequestUtils;
import app.lifecycle.api.ApiClient;
import server.Store;

/** Setup for the product tests: products published through the server, views found by their text. */
public final class Seed {

    /** A product published by the seller of this phone; returns it as stored. */
    static Store.Product product(String sellerPhone, String name, int type, double price, double commission,
                                 String district, Double lng, Double lat, String... tags) throws Exception {
        // The description has six lines, enough for the detail to collapse it. The location is the
        // district followed by "某路1号".
        JSONObject body = new JSONObject().put("name", name).put("type", type).put("price", price)
                .put("commission", commission).put("description", name + "的详细介绍\n产地\n规格\n包装\n售后\n配送")
                .put("picUrl", TestEnv.server().baseUrl() + "files/none.png").put("location", district + "某路1号")
                .put("njArea", district).put("tags", new JSONArray(tags));
        // Coordinates are sent only when lng is non-null, and lat goes with it, so the two must be
        // given together.
        if (lng != null) body.put("longitude", lng).put("latitude", lat);
        // The returned id is text, so stored products are matched by comparing it with each id as
        // a string. No match throws.
        String id = ApiClient.getApi().addProduct(headers(sellerPhone, 2), RequestUtils.toRequestBody(body)).blockingFirst().getData().getProductId();
        for (Store.Product p : TestEnv.server().products()) if (String.valueOf(p.id).equals(id)) return p;
        throw new IllegalStateException("not stored: " + name);
    }

    /** A comment left as buyers leave one: order, taken, paid, confirmed by both, commented. */
    static void comment(long productId, String sellerPhone, String buyerPhone, String text) throws Exception {
        // The steps run in this order, each blocking until it answers. The paid mark is set on the
        // server directly, between taking and confirming the order.
        HashMap<String, String> seller = headers(sellerPhone, 2), buyer = headers(buyerPhone, 2);
        String orderId = String.valueOf(ApiClient.getApi().addOrder(buyer, body("productId", productId)).blockingFirst().getData().getOrderId());
        ApiClient.getApi().takeOrder(seller, body("orderId", orderId)).blockingFirst();
        TestEnv.server().markOrderPaid(Long.parseLong(orderId));
        ApiClient.getApi().confirmOrder(buyer, body("orderId", orderId)).blockingFirst();
        ApiClient.getApi().confirmOrder(seller, body("orderId", orderId)).blockingFirst();
        ApiClient.getApi().commitOrderComment(buyer, RequestUtils.toRequestBody(new JSONObject().put("orderId", orderId).put("comment", text))).blockingFirst();
    }

    private static HashMap<String, String> headers(String phone, int type) {
        HashMap<String, String> headers = new HashMap<>();
        // The token for this phone comes from the server's own sign-in; every caller here passes 2
        // as the type.
        headers.put("token", TestEnv.server().signIn(phone, type));
        return headers;
    }

    private static okhttp3.RequestBody body(String key, Object value) throws Exception {
        return RequestUtils.toRequestBody(new JSONObject().put(key, value));
    }

    /** The first view under root showing exactly this text, or null. */
    public static TextView text(View root, String text) {
        // Searches depth first in child order. Only a text equal to the whole string matches, so a
        // partial match returns null.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** Texts of these views, joined by spaces. */
    static String shown(View root, int... ids) {
        StringBuilder out = new StringBuilder();
        // Every id must be a TextView under root; a missing or different view fails with an
        // exception.
        for (int id : ids) out.append(out.length() == 0 ? "" : " ").append(((TextView) root.findViewById(id)).getText());
        return out.toString();
    }

    /** Scrolls the list down (a pull at its end loads the next page) until this text shows. */
    static TextView scrollUntil(BaseListFragment fragment, String text) {
        // Each poll scrolls 300 px and idles the main looper 300 ms, so a pull at the list's end
        // has time to load the next page. The view is searched again after the wait to return it.
        TestEnv.waitFor(text, () -> {
            fragment.getRecyclerView().scrollBy(0, 300);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return text(fragment.getView(), text) != null;
        });
        return text(fragment.getView(), text);
    }
}
