/*
 * Drives the order screens against the StubServer, with orders made through ApiClient by newOrder.
 * chain plays a fixed script of seller and buyer steps, each one call to tap. tap signs in as that
 * side, builds MyOrderActivity, finds the order's row through row and find, and may open
 * OrderDetailActivity from it. It then presses the button through act and waits until both the
 * server state and the visible status text match. State is read back by state, which scans the
 * server's order list.
 */
package com.android.tbding.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.android.tbding.R;
import com.android.tbding.TestEnv;
import com.android.tbding.base.net.Response;
import com.android.tbding.module.mine.activity.ConfirmOrderActivity;
import com.android.tbding.module.mine.activity.MyCouponActivity;
import com.android.tbding.module.mine.activity.MyOrderActivity;
import com.android.tbding.module.mine.activity.OrderCommentActivity;
import com.android.tbding.module.mine.activity.OrderDetailActivity;
import com.android.tbding.module.mine.activity.PriceUpDialog;
import com.android.tbding.module.mine.model.OrderDetailModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;

import app.common.util.RequestUtils;
import app.homepage.OrderListFragment;
import app.lifecycle.ConfirmDialog;
import app.lifecycle.Typed;
import app.lifecycle.api.ApiClient;
import io.reactivex.Observable;
import okhttp3.RequestBody;
import server.Store;
import server.StubServer;

/**
 * My orders, order detail, comment, confirm and pay: tabs by user type, every row and detail action
 * moving the order as the server records it, the raise check, buttons per status, the comment, the
 * coupon and the pay sheet. Its helpers make orders through the app's own ApiClient.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

    @Before
    public void setUp() {
        TestEnv.server();
    }

    @Test
    public void buyerAndSellerTabsByUserTypeAndNoneWithoutRealName() {
        TestEnv.signIn("13951000001", 1);
        MyOrderActivity plain = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        // A type 1 user without real-name verification gets a toast and the screen finishes at
        // once.
        assertEquals("当前用户未实名认证，请先实名认证。", ShadowToast.getTextOfLatestToast());
        assertTrue(plain.isFinishing());

        TestEnv.signIn("13951000002", 2);
        MyOrderActivity single = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        assertEquals(View.VISIBLE, single.findViewById(R.id.fl_certi_user_container).getVisibility());

        TestEnv.signIn("13951000003", 3);
        MyOrderActivity company = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        assertEquals(View.VISIBLE, company.findViewById(R.id.ll_enterprice_user_container).getVisibility());
        // The indicator's first child holds the tab views, the buyer tab first.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) company.findViewById(R.id.indicator)).getChildAt(0);
        assertEquals("我的购买", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("我的卖出", ((TextView) tabs.getChildAt(1)).getText().toString());
        tabs.getChildAt(1).performClick();
        // Tapping the seller tab moves the pager to page 1, the same page row switches to for
        // SELL.
        assertEquals(1, ((ViewPager) company.findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void rowActionsMoveTheOrderAsTheServerRecordsIt() {
        // The script is played on the list rows, with a buyer of type 2.
        chain(false, "13952000001", "13952000002", 2);
    }

    @Test
    public void detailActionsAndPriceRaiseMoveTheOrderAsTheServerRecordsIt() {
        // The same script is played on the detail screen, with a buyer of type 4.
        chain(true, "13953000001", "13953000002", 4);
    }

    @Test
    public void priceRaiseNeedsOneYuanAndEachStatusShowsItsButtons() {
        // Tokens come from the server directly; the app is signed in separately as the seller just
        // below.
        String s = TestEnv.server().signIn("13953100001", 3), b = TestEnv.server().signIn("13953100002", 2);
        String id = newOrder(s, b);
        TestEnv.signIn("13953100001", 3);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("ORDER_NO", id).putExtra("TITLE", BUY);
        OrderDetailActivity d = Robolectric.buildActivity(OrderDetailActivity.class, i).setup().get();
        TestEnv.waitFor("detail", () -> d.tv_order_no.getText().toString().equals(id));
        // The dialog is built directly on the loaded detail screen, with 0 as its second argument,
        // so its input checks can be tried without a tap.
        PriceUpDialog raise = new PriceUpDialog(d, 0);
        raise.show();
        raise.tv_confirm.performClick();
        assertEquals("请输入加价金额", ShadowToast.getTextOfLatestToast());
        // 0.5 is below the 1 minimum, so the dialog stays open and the order stays at state 0.
        raise.et_price_up.setText("0.5");
        TestEnv.idle();
        raise.tv_confirm.performClick();
        assertEquals("金额须大于等于1元", ShadowToast.getTextOfLatestToast());
        assertTrue(raise.isShowing());
        assertEquals(0, state(id));
        TestEnv.idle();

        // Each row gives a tab, a status to apply and the visible button ids in layout order, each
        // followed by a space as shown builds them; an empty string means no buttons.
        String[][] table = {{BUY, "0", "btn_order_cancel "}, {SELL, "0", "btn_order_refuse btn_order_receipt "},
                {BUY, "3", "btn_order_confirm btn_price_up "}, {SELL, "3", "btn_order_confirm btn_refund "}, {BUY, "10", ""},
                {SELL, "10", "btn_price_accept btn_price_refuse "}, {BUY, "17", "btn_refund_accept btn_refund_refuse "}, {SELL, "19", ""}};
        for (String[] row : table) {
            // applyStatus is called directly, without the server, so only the buttons change; the
            // tab and status name the failing row.
            d.applyStatus(row[0], Integer.parseInt(row[1]));
            assertEquals(row[0] + row[1], row[2], shown(d.getContentView()));
        }
        // After all these calls the status text is still expected to be empty.
        assertEquals("", d.tv_order_status.getText().toString());
    }

    @Test
    public void buyerCommentsAFinishedOrder() {
        StubServer server = TestEnv.server();
        String s = server.signIn("13954000001", 3), b = server.signIn("13954000002", 2), id = newOrder(s, b);
        // The seller takes the order, it is marked paid, then buyer and seller confirm, so it ends
        // finished with a comment button for the buyer.
        ok(ApiClient.getApi().takeOrder(as(s), body("orderId", id)));
        server.markOrderPaid(Long.parseLong(id));
        ok(ApiClient.getApi().confirmOrder(as(b), body("orderId", id)));
        ok(ApiClient.getApi().confirmOrder(as(s), body("orderId", id)));

        TestEnv.signIn("13954000002", 2);
        ActivityController<MyOrderActivity> list = Robolectric.buildActivity(MyOrderActivity.class).setup();
        row(list.get(), BUY, id).findViewById(R.id.btn_comment).performClick();
        // The list is paused while the comment screen is in front and resumed later to show the
        // row as it is after the comment.
        list.pause();
        Intent commenting = shadowOf(list.get()).getNextStartedActivity();
        OrderCommentActivity a = Robolectric.buildActivity(OrderCommentActivity.class, commenting).setup().get();
        // Waiting on the product title means the comment screen has loaded the order's product.
        TestEnv.waitFor("product", () -> "实木餐桌".equals(a.tv_prod_title.getText().toString()));
        a.findViewById(R.id.title_right_text).performClick();
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        a.et_comment_desc.setText("桌子很结实，送货及时");
        // The counter shows typed length over the 200 limit: the text has 10 characters, giving
        // 10/200.
        assertEquals("10/200", a.tv_comment_nums.getText().toString());
        // Idling lets ButterKnife re-enable taps after the previous one before the title button is
        // pressed.
        TestEnv.idle();
        a.findViewById(R.id.title_right_text).performClick();
        TestEnv.waitFor("comment sent", a::isFinishing);
        assertEquals("提交评论成功", ShadowToast.getTextOfLatestToast());
        // The newest comment is the last in the server's list.
        Store.Comment stored = server.comments().get(server.comments().size() - 1);
        assertEquals("桌子很结实，送货及时", stored.comment);
        assertEquals(Long.parseLong(id), stored.orderId);

        list.resume();
        // After resume the row for the commented order no longer shows the comment button.
        assertEquals(View.GONE, row(list.get(), BUY, id).findViewById(R.id.btn_comment).getVisibility());

        // Reusing the same intent tries a second comment on the order; the server refuses it and
        // the screen must stay open.
        OrderCommentActivity again = Robolectric.buildActivity(OrderCommentActivity.class, commenting).setup().get();
        TestEnv.waitFor("product", () -> "实木餐桌".equals(again.tv_prod_title.getText().toString()));
        again.et_comment_desc.setText("再评一次");
        TestEnv.idle();
        again.findViewById(R.id.title_right_text).performClick();
        TestEnv.waitFor("refused", () -> "提交评论失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse("a refused comment stays on screen", again.isFinishing());
    }

    /**
     * The confirm screen in use, shared with pay and replaced when the test rebuilds it.
     */
    private ConfirmOrderActivity screen;

    /**
     * Idles before and after the pay tap so the previous tap's effects and the pay sheet dialog
     * are in place, then taps one button of the latest dialog.
     */
    private void pay(int button) {
        TestEnv.idle();
        screen.findViewById(R.id.tv_to_pay).performClick();
        TestEnv.idle();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    @Test
    public void couponRecalculatesAndThePaySheetLeavesTheOrderUnpaid() {
        StubServer server = TestEnv.server();
        // newOrder gives a product priced 100 with commission 20.
        String s = server.signIn("13955000001", 3), id = newOrder(s, server.signIn("13955000002", 2));
        ok(ApiClient.getApi().takeOrder(as(s), body("orderId", id)));
        TestEnv.signIn("13955000001", 3);
        ActivityController<MyOrderActivity> list = Robolectric.buildActivity(MyOrderActivity.class).setup();
        // The intent this pay button starts is kept to build the confirm screen, and again twice
        // later.
        row(list.get(), SELL, id).findViewById(R.id.btn_order_to_pay).performClick();
        Intent open = shadowOf(list.get()).getNextStartedActivity();
        list.pause();
        screen = Robolectric.buildActivity(ConfirmOrderActivity.class, open).setup().get();
        // The amount due shown equals the commission of 20, not the price of 100.
        TestEnv.waitFor("amount", () -> "￥20.00元".equals(screen.tv_price.getText().toString())
                && "实木餐桌".equals(screen.tv_prod_title.getText().toString()));

        screen.cl_coupon_section.performClick();
        MyCouponActivity coupons = Robolectric.buildActivity(MyCouponActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        RecyclerView rows = coupons.couponFragment.getRecyclerView();
        TestEnv.waitFor("coupons", () -> rows.getChildCount() > 0);
        rows.getChildAt(0).findViewById(R.id.cl_coupon_section).performClick();
        coupons.findViewById(R.id.title_right_text).performClick();
        // Confirming the first coupon lowers the amount by 10: 20 minus 10 gives ￥10.00, and the
        // deduction line shows the 10.
        TestEnv.waitFor("recalculated", () -> "￥10.00元".equals(screen.tv_price.getText().toString()));
        assertEquals("已抵扣10元", screen.tv_coupon_paied.getText().toString());

        // n counts payments beforehand, so the two new records are found by position.
        int n = server.payments().size();
        pay(R.id.btn_ali);
        // Each unanswered pay attempt still adds one unpaid record: btn_ali with payType 1 and the
        // 10.0 amount, btn_wechat with payType 2 and a toast.
        TestEnv.waitFor("alipay", () -> server.payments().size() == n + 1);
        pay(R.id.btn_wechat);
        TestEnv.waitFor("wechat", () -> ShadowToast.showedToast("正在启动微信支付"));
        assertEquals(n + 2, server.payments().size());
        List<Store.Payment> asked = server.payments().subList(n, n + 2);
        assertEquals(10.0, asked.get(0).amount, 0.001);
        assertEquals(1, asked.get(0).payType);
        assertEquals(2, asked.get(1).payType);
        assertFalse(asked.get(0).paid || asked.get(1).paid || screen.isFinishing());
        // Unpaid attempts leave the order at state 2 and the screen open.
        assertEquals(2, state(id));

        // Makes the next pay call answer as paid, so this attempt finishes the screen with a
        // success toast and the seller's row shows the paid status.
        PayTask.answerNextPaymentForTest(true);
        pay(R.id.btn_ali);
        TestEnv.waitFor("paid", screen::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        list.resume();
        assertEquals("已付款待买方确认", status(row(list.get(), SELL, id)));

        // Rebuilt from the same intent; cancelling the pay sheet finishes the screen.
        screen = Robolectric.buildActivity(ConfirmOrderActivity.class, open).setup().get();
        pay(R.id.btn_cancel);
        assertTrue(screen.isFinishing());

        // Order number 0 matches no order; after settle lets loading end, the coupon tap is
        // expected to start no activity.
        ConfirmOrderActivity unknown = Robolectric.buildActivity(ConfirmOrderActivity.class, new Intent(open).putExtra("ORDER_NO", "0")).setup().get();
        TestEnv.settle();
        unknown.cl_coupon_section.performClick();
        assertNull("no coupons without the order's product", shadowOf(unknown).getNextStartedActivity());
    }

    /**
     * The tab titles from MyOrderActivity, which find matches against OrderListFragment.title.
     */
    static final String BUY = MyOrderActivity.TITLES[0], SELL = MyOrderActivity.TITLES[1];
    static HashMap<String, String> as(String token) {
        // The token travels as a header map under the key token, the form the ApiService calls
        // take.
        HashMap<String, String> h = new HashMap<>();
        h.put("token", token);
        return h;
    }

    static RequestBody body(Object... kv) {
        JSONObject j = new JSONObject();
        try {
            // Keys and values alternate; an odd count or a non-String key throws inside the loop
            // and surfaces as an IllegalStateException.
            for (int i = 0; i < kv.length; i += 2) j.put((String) kv[i], kv[i + 1]);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return RequestUtils.toRequestBody(j);
    }

    static <T> T ok(Observable<Response<T>> call) {
        // blockingFirst waits for the first response; a non-zero code fails with the server's
        // message.
        Response<T> r = call.blockingFirst();
        assertEquals(r.getMsg(), 0, r.getCode());
        return r.getData();
    }

    /** The seller's new product (commission 20 of 100) ordered by the buyer, then off the shelf (out of other lists): the order id. */
    static String newOrder(String sellerToken, String buyerToken) {
        // Price 100 and commission 20 are the base for the 20.00 amount and the raise to 25
        // checked elsewhere.
        String productId = ok(ApiClient.getApi().addProduct(as(sellerToken), body("name", "实木餐桌", "price", 100,
                "commission", 20, "type", 1, "tags", new JSONArray().put("环保")))).getProductId();
        Long orderId = ok(ApiClient.getApi().addOrder(as(buyerToken), body("productId", Long.valueOf(productId)))).getOrderId();
        // The product leaves the shelf right after ordering while the order itself carries on.
        ok(ApiClient.getApi().takeProductOffShelf(as(sellerToken), body("productId", productId)));
        return String.valueOf(orderId);
    }

    /** The order's state as the server stand-in holds it (-1 once deleted), or its new commission. */
    static double state(String orderId, boolean raise) {
        // A linear scan comparing ids as strings; the double return lets the commission share the
        // scan, and state(orderId) casts it back to int.
        for (Store.Order o : TestEnv.server().orders()) if (String.valueOf(o.id).equals(orderId)) return raise ? o.newCommission : o.state;
        return -1;
    }

    static int state(String orderId) {
        return (int) state(orderId, false);
    }

    static String status(View v) {
        return ((TextView) v.findViewById(R.id.tv_order_status)).getText().toString();
    }

    /** Six orders: three new, one paid (3), two paid with a price cut asked (14); every action on them by each side. */
    static void chain(boolean detail, String seller, String buyer, int buyerType) {
        StubServer server = TestEnv.server();
        String s = server.signIn(seller, 3), b = server.signIn(buyer, buyerType);
        // Each order has its own product; a, c and d stay new until the script acts on them.
        String a = newOrder(s, b), c = newOrder(s, b), d = newOrder(s, b), e = newOrder(s, b), f = newOrder(s, b), g = newOrder(s, b);
        for (String id : new String[]{e, f, g}) {
            ok(ApiClient.getApi().takeOrder(as(s), body("orderId", id)));
            server.markOrderPaid(Long.parseLong(id));
            // e stays paid only; f and g also get a commission cut of 5, so the buyer can accept
            // one and refuse the other.
            if (!id.equals(e)) ok(ApiClient.getApi().reduceCommission(as(s), body("orderId", id, "value", 5)));
        }
        Step sell = (id, button, answer, state, text) -> tap(detail, seller, 3, SELL, id, button, answer, state, text);
        Step buy = (id, button, answer, state, text) -> tap(detail, buyer, buyerType, BUY, id, button, answer, state, text);
        // Refund buttons on rows act without a question, while the detail asks one, so rows expect
        // null.
        String refund = detail ? "是否申请退款？" : null;

        // Seller round: accept a, refuse then delete c, ask a refund on e; the pay button on a
        // returns the confirm screen's class with state 1 unchanged.
        sell.tap(a, R.id.btn_order_receipt, "是否接单？", 1, "待付款");
        sell.tap(c, R.id.btn_order_refuse, "是否拒绝订单？", 4, "已拒单");
        sell.tap(c, R.id.btn_order_del, "是否删除订单？", -1, null);
        sell.tap(e, R.id.btn_refund, refund, 17, "退款待买家接受");
        assertEquals(ConfirmOrderActivity.class.getName(), sell.tap(a, R.id.btn_order_to_pay, null, 1, "待付款"));
        // Marking a paid is what lets the buyer raise its price next.
        server.markOrderPaid(Long.parseLong(a));

        // A raise of 5 on commission 20 gives a new commission of 25.0.
        buy.tap(a, R.id.btn_price_up, "5", 10, "加价待卖家接受");
        assertEquals(25.0, state(a, true), 0.001);
        // Buyer round: cancel and delete d, refuse the refund on e back to state 3, accept the cut
        // on f and refuse it on g.
        buy.tap(d, R.id.btn_order_cancel, "是否取消订单？", 5, "订单已取消");
        buy.tap(d, R.id.btn_order_del, "是否删除订单？", -1, null);
        buy.tap(e, R.id.btn_refund_refuse, detail ? "是否拒绝退款？" : null, 3, "卖家已接单已付款");
        buy.tap(f, R.id.btn_price_accept, "是否接受？", 15, "减价完成待卖家确认");
        buy.tap(g, R.id.btn_price_refuse, "是否拒绝？", 16, "减价已拒绝");

        // Second round on a and e: the seller refuses the raise and asks the refund again, the
        // buyer raises by 3 and accepts the refund, the seller accepts the raise, then a is paid
        // and both sides confirm until state 8.
        sell.tap(a, R.id.btn_price_refuse, "是否拒绝？", 13, "加价已拒绝");
        sell.tap(e, R.id.btn_refund, refund, 17, "退款待买家接受");
        buy.tap(a, R.id.btn_price_up, "3", 10, "加价待卖家接受");
        buy.tap(e, R.id.btn_refund_accept, detail ? "是否确认退款？" : null, 18, "退款已完成");
        sell.tap(a, R.id.btn_price_accept, "是否接受？", 11, "加价已接受待付款");
        server.markOrderPaid(Long.parseLong(a));
        buy.tap(a, R.id.btn_order_confirm, "是否确认订单？", 6, "已确认");
        sell.tap(a, R.id.btn_order_confirm, "是否确认订单？", 8, "订单已完成");
        // The comment button starts the comment screen and leaves the state at 8.
        assertEquals(OrderCommentActivity.class.getName(), buy.tap(a, R.id.btn_comment, null, 8, "订单已完成"));
    }

    interface Step {
        String tap(String orderId, int button, String answer, int state, String text);
    }

    /**
     * As this user, taps the button on the order's row in My orders (or on the detail the row opens),
     * answers the question (or types the raise), waits for the server's state and the screen's text
     * (null: row gone, detail closed), in the list row too. Gives the screen the tap started, if any.
     */
    static String tap(boolean detail, String phone, int type, String tab, String orderId, int button, String answer,
                      int state, String text) {
        TestEnv.signIn(phone, type);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        ActivityController<MyOrderActivity> list = Robolectric.buildActivity(MyOrderActivity.class).setup();
        // c starts as the list controller and becomes the detail's when detail is set; a below is
        // whichever screen holds the button.
        ActivityController<? extends FragmentActivity> c = list;
        View screen = row(list.get(), tab, orderId);
        if (detail) {
            screen.findViewById(R.id.cl_order_detail).performClick();
            // The list is paused while the detail is in front and resumed once the detail is
            // destroyed, so its row can be checked too.
            list.pause();
            c = Robolectric.buildActivity(OrderDetailActivity.class, shadowOf(list.get()).getNextStartedActivity()).setup();
            View content = screen = c.get().findViewById(R.id.content_view);
            // Waits until the detail shows this order's number, meaning its data has loaded.
            TestEnv.waitFor("detail", () -> ((TextView) content.findViewById(R.id.tv_order_no)).getText().toString().equals(orderId));
        }
        FragmentActivity a = c.get();
        act(a, screen, button, answer);
        // The server state is waited on first, then the screen text, since both change
        // asynchronously.
        TestEnv.waitFor("state " + state, () -> state(orderId) == state);
        View shown = detail ? screen : null;
        // A null text on the detail means the detail closes itself, as after a delete; on the list
        // it means the row must disappear.
        if (text == null && detail) TestEnv.waitFor("detail closed", a::isFinishing);
        else TestEnv.waitFor(text + "", () -> text == null ? find(a, tab, orderId) == null : text.equals(status(detail ? shown : find(a, tab, orderId))));
        Intent next = shadowOf(a).getNextStartedActivity();
        if (detail) {
            c.pause().stop().destroy();
            list.resume();
            // The list's own row must show the same text, or be gone for null.
            TestEnv.waitFor("row " + text, () -> text == null ? find(list.get(), tab, orderId) == null : text.equals(status(row(list.get(), tab, orderId))));
        }
        // The list is torn down so the next step starts with a fresh one.
        list.pause().stop().destroy();
        if (next == null) return null;
        // Any started screen must carry this order under ORDER_NO; its class name goes back to the
        // caller to check.
        assertEquals(orderId, next.getStringExtra("ORDER_NO"));
        return next.getComponent().getClassName();
    }

    /** Taps the button on the row or detail and answers what it opens, as in tap. */
    static void act(FragmentActivity a, View screen, int button, String answer) {
        View target = screen.findViewById(button);
        // The button must be visible, so a step fails when the current status hides it.
        assertEquals(View.VISIBLE, target.getVisibility());
        target.performClick();
        TestEnv.idle();
        // Question answers share the confirm dialogs' prefix and go to the ConfirmDialog; any
        // other non-null answer is a raise amount typed into the latest PriceUpDialog.
        if (answer != null && answer.startsWith("是否")) {
            ConfirmDialog dialog = null;
            for (Fragment f : a.getSupportFragmentManager().getFragments())
                if (f instanceof ConfirmDialog && f.isAdded()) dialog = (ConfirmDialog) f;
            assertEquals(answer, dialog.messageView.getText().toString());
            dialog.getDialog().findViewById(R.id.tv_sure).performClick();
        } else if (answer != null) {
            PriceUpDialog dialog = (PriceUpDialog) ShadowDialog.getLatestDialog();
            dialog.et_price_up.setText(answer);
            dialog.tv_confirm.performClick();
        }
    }

    /** The list tab's row of this order, once loaded. */
    static View row(FragmentActivity a, String tab, String orderId) {
        // The seller tab is pager page 1 and is switched to before polling.
        if (tab.equals(SELL)) ((ViewPager) a.findViewById(R.id.pager)).setCurrentItem(1);
        // find returns null while the row is off screen but scrolls toward it, so a later poll
        // finds the row once it is laid out.
        TestEnv.waitFor("row " + orderId, () -> find(a, tab, orderId) != null);
        return find(a, tab, orderId);
    }

    /** The row on screen, or null (scrolling the list to the order when it holds it). */
    static View find(FragmentActivity a, String tab, String orderId) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Only the list fragment whose title is this tab is searched.
            if (!(f instanceof OrderListFragment) || !tab.equals(((OrderListFragment) f).title)) continue;
            RecyclerView rv = ((OrderListFragment) f).getRecyclerView();
            for (int i = 0; i < rv.getChildCount(); i++)
                if (((TextView) rv.getChildAt(i).findViewById(R.id.tv_order_no)).getText().toString().equals(orderId)) return rv.getChildAt(i);
            List<Typed> items = ((OrderListFragment) f).adapter3.getItems();
            // When the order is in the adapter but not among the laid-out rows, the list scrolls
            // to its position and null is returned this time.
            for (int i = 0; i < items.size(); i++)
                if (((OrderDetailModel) items.get(i)).getId().equals(orderId)) rv.scrollToPosition(i);
        }
        return null;
    }

    /** The names of the action buttons the screen shows. */
    static String shown(View v) {
        StringBuilder b = new StringBuilder();
        // Walks the tree depth first, so names come in layout order; only a Button's own
        // visibility counts, not its parents'.
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(shown(((ViewGroup) v).getChildAt(i)));
        else if (v instanceof Button && v.getVisibility() == View.VISIBLE) b.append(v.getResources().getResourceEntryName(v.getId())).append(' ');
        return b.toString();
    }
}
