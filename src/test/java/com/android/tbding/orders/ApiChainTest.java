/*
 * Calls the app's ApiService from ApiClient directly, without any screen, to walk one chain
 * against the StubServer: SMS code, login, listing a product, ordering it and having the seller
 * accept. Request bodies, token headers and the check that each response code is 0 come from
 * MyOrdersTest's static helpers.
 */
package com.android.tbding.orders;

import static com.android.tbding.orders.MyOrdersTest.as;
import static com.android.tbding.orders.MyOrdersTest.body;
import static com.android.tbding.orders.MyOrdersTest.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.tbding.TestEnv;
import com.android.tbding.module.product.model.ProductModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import app.lifecycle.api.ApiClient;
import app.lifecycle.api.ApiService;
import server.StubServer;

/** One chain through the app's own ApiClient against the server stand-in, from SMS code to accepted order. */
@RunWith(RobolectricTestRunner.class)
public class ApiChainTest {

    @Test
    public void smsLoginProductListedOrderedAndAccepted() throws Exception {
        StubServer server = TestEnv.server();
        ApiService api = ApiClient.getApi();
        String seller = "13956000001";
        server.signIn(seller, 3);
        ok(api.sendSms(new HashMap<>(), body("type", "1", "mobile", seller)));
        // The code is read from the server by phone and SMS type 1, the same type the send used;
        // login answers with the seller's token.
        String token = ok(api.login(new HashMap<>(), body("mobile", seller, "msgNum", server.smsCode(seller, "1")))).getToken();

        String productId = ok(api.addProduct(as(token), body("name", "不锈钢水槽", "price", 300, "commission", 30, "type", 1,
                "tags", new JSONArray().put("包安装")))).getProductId();
        boolean listed = false;
        // The list is asked for type 1 products, the type the product was added with; the |= scan
        // passes if any row carries the new id.
        for (ProductModel p : ok(api.listProducts(as(token), body("page", 0, "size", 50, "query", new JSONObject().put("type", "1")))).products)
            listed |= productId.equals(String.valueOf(p.getId()));
        assertTrue(listed);

        // The buyer's token comes straight from the server, without SMS login.
        String buyer = server.signIn("13956000002", 2);
        String orderId = String.valueOf(ok(api.addOrder(as(buyer), body("productId", Long.valueOf(productId)))).getOrderId());
        // Accepting answers state 1, and the server's own record must agree.
        assertEquals(1, ok(api.takeOrder(as(token), body("orderId", orderId))).getState());
        assertEquals(1, MyOrdersTest.state(orderId));
        ok(api.takeProductOffShelf(as(token), body("productId", productId)));
    }
}
