// Stand-in for the app's backend: orders and their status moves, order comments, amounts, payments and VIP purchase.
package server;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Order states as app.mine.order.OrderStatus shows them. The buyer is the user who added the
 * order (customerId), the seller the product's publisher, who pays the commission:
 * 0 new -> takeOrder 1 / rejectOrder 4 / cancelOrder 5; 1 -> payForOrder 2 -> (paid) 3;
 * 3,12,13,15,16 -> confirm: buyer 6, seller 7; 6 + seller or 7 + buyer -> 8 / 9 done;
 * raise 10 -> accept 11 -> (paid) 12 | reject 13; reduce 14 -> accept 15 | reject 16;
 * refund 17 -> accept 18 | reject back; 4, 5, 18 may be deleted.
 */
final class OrderApi {

    static final int[] AFTER_PAY = {3, 12, 13, 15, 16};
    static final int[] CHANGEABLE = {3, 13, 16};

    static void register(StubServer s) {
        s.route("api/order/addOrder", OrderApi::addOrder);
        s.route("api/order/getOrderDetails", c -> c.st.orderView(order(c)));
        s.route("api/order/getBuyOrderList", c -> list(c, true));
        s.route("api/order/getSaleOrderList", c -> list(c, false));
        s.route("api/order/takeOrder", c -> move(seller(c, 0), 1));
        s.route("api/order/rejectOrder", c -> move(seller(c, 0, 1), 4));
        s.route("api/order/cancelOrder", c -> move(buyer(c, 0, 1), 5));
        s.route("api/order/confirmOrder", OrderApi::confirm);
        s.route("api/order/raiseCommission", OrderApi::raise);
        s.route("api/order/acceptRaiseCommission", c -> move(seller(c, 10), 11));
        s.route("api/order/rejectRaiseCommission", c -> { Store.Order o = seller(c, 10); o.newCommission = 0; return move(o, 13); });
        s.route("api/order/reduceCommission", OrderApi::reduce);
        s.route("api/order/acceptReduceCommission", c -> { Store.Order o = buyer(c, 14); price(o, o.newCommission); return move(o, 15); });
        s.route("api/order/rejectReduceCommission", c -> { Store.Order o = buyer(c, 14); o.newCommission = 0; return move(o, 16); });
        s.route("api/order/applyRefund", c -> { Store.Order o = seller(c, CHANGEABLE); o.stateBeforeRefund = o.state; return move(o, 17); });
        s.route("api/order/acceptRefund", c -> move(buyer(c, 17), 18));
        s.route("api/order/rejectRefund", c -> { Store.Order o = buyer(c, 17); return move(o, o.stateBeforeRefund); });
        s.route("api/order/deleteOrder", OrderApi::delete);
        s.route("api/order/commitOrderComment", OrderApi::comment);
        s.route("api/order/calculateAmount", c -> { Store.Order o = order(c); return Call.m("amount", due(o, coupon(c, c.str("couponId")))); });
        s.route("api/order/payForOrder", OrderApi::pay);
        s.route("api/vip/calculateAmount", c -> Call.m("amount", vipAmount(c, plan(c), coupon(c, c.str("couponId")))));
        s.route("api/user/upToVIP", OrderApi::upToVip);
    }

    // ---- look-ups and checks ----

    static Store.Order order(Call c) {
        Store.User u = c.me();
        Store.Order o = c.st.orders.get(c.needId("orderId"));
        if (o == null) throw Call.fail("订单不存在");
        if (u.id != o.customerId && u.id != o.sellerId) throw Call.fail("无权查看该订单");
        return o;
    }

    static Store.Order seller(Call c, int... states) { return role(c, false, states); }

    static Store.Order buyer(Call c, int... states) { return role(c, true, states); }

    static Store.Order role(Call c, boolean buyer, int... states) {
        Store.Order o = order(c);
        if ((buyer ? o.customerId : o.sellerId) != c.me().id) throw Call.fail(buyer ? "只有买家可以执行此操作" : "只有卖家可以执行此操作");
        if (!in(o.state, states)) throw Call.fail("订单状态已变化，请刷新后重试");
        return o;
    }

    static boolean in(int state, int... states) {
        for (int s : states) if (s == state) return true;
        return false;
    }

    static Object move(Store.Order o, int state) {
        o.state = state;
        return Call.m("state", state);
    }

    /** Commission, with a 10% service charge taken from it; the buyer receives the rest. */
    static void price(Store.Order o, double commission) {
        o.commission = Store.money(commission);
        o.serviceCharge = Store.money(commission * 0.1);
        o.receiveAmount = Store.money(o.commission - o.serviceCharge);
    }

    // ---- orders ----

    static Object addOrder(Call c) {
        Store.User u = c.me();
        Store.Product p = ProductApi.product(c);
        if (p.state != 1) throw Call.fail("产品已下架");
        if (p.ownerId == u.id) throw Call.fail("不能购买自己发布的产品");
        Store.Order o = new Store.Order();
        o.id = c.st.next();
        o.productId = p.id;
        o.customerId = u.id;
        o.sellerId = p.ownerId;
        o.createTime = System.currentTimeMillis();
        o.value = p.price;
        price(o, p.commission);
        c.st.orders.put(o.id, o);
        return Call.m("orderId", o.id);
    }

    static Object list(Call c, boolean asBuyer) {
        Store.User u = c.me();
        List<Store.Order> mine = new ArrayList<>();
        for (Store.Order o : c.st.orders.values()) if ((asBuyer ? o.customerId : o.sellerId) == u.id) mine.add(o);
        mine.sort(Comparator.comparingLong((Store.Order o) -> -o.createTime).thenComparingLong(o -> -o.id));
        List<Object> out = new ArrayList<>();
        for (Store.Order o : c.slice(mine)) out.add(c.st.orderView(o));
        return Call.m("orders", out, "totalPage", c.totalPage(mine.size()));
    }

    static Object confirm(Call c) {
        Store.Order o = order(c);
        boolean isBuyer = o.customerId == c.me().id;
        if (in(o.state, AFTER_PAY)) return move(o, isBuyer ? 6 : 7);
        if ((o.state == 6 && !isBuyer) || (o.state == 7 && isBuyer)) {
            Store.Product p = c.st.products.get(o.productId);
            if (p != null) p.saleVolume++;
            for (long id : new long[]{o.customerId, o.sellerId}) if (c.st.users.containsKey(id)) c.st.users.get(id).points += 10;
            return move(o, o.state == 6 ? 8 : 9);
        }
        throw Call.fail(o.state == 6 || o.state == 7 ? "您已确认，请等待对方确认" : "订单状态已变化，请刷新后重试");
    }

    static Object raise(Call c) {
        Store.Order o = buyer(c, CHANGEABLE);
        Double v = c.dbl("value");
        if (v == null || v <= 0) throw Call.fail("加价金额须大于0");
        o.newCommission = Store.money(o.commission + v);
        return move(o, 10);
    }

    static Object reduce(Call c) {
        Store.Order o = seller(c, CHANGEABLE);
        Double v = c.dbl("value");
        if (v == null || v <= 0 || v >= o.commission) throw Call.fail("减价金额须大于0且小于佣金");
        o.newCommission = Store.money(o.commission - v);
        return move(o, 14);
    }

    static Object delete(Call c) {
        Store.Order o = order(c);
        if (!in(o.state, 4, 5, 18)) throw Call.fail("当前订单不能删除");
        c.st.orders.remove(o.id);
        return 1;
    }

    static Object comment(Call c) {
        Store.Order o = buyer(c, 8, 9);
        if (o.isCommented == 1) throw Call.fail("该订单已评价");
        Store.Comment k = new Store.Comment();
        k.id = c.st.next();
        k.productId = o.productId;
        k.orderId = o.id;
        k.userId = o.customerId;
        k.comment = c.need("comment", "评价内容");
        k.time = System.currentTimeMillis();
        c.st.comments.add(k);
        o.isCommented = 1;
        o.comment = k.comment;
        return null;
    }

    // ---- amounts ----

    static Store.Coupon coupon(Call c, String id) {
        if (id == null || id.trim().isEmpty()) return null;
        Store.User u = c.me();
        for (Store.Coupon k : c.st.coupons)
            if (String.valueOf(k.id).equals(id.trim()) && k.userId == u.id) {
                if (k.used || k.expireTime < System.currentTimeMillis()) throw Call.fail("优惠券已使用或已过期");
                return k;
            }
        throw Call.fail("优惠券不存在");
    }

    /** What the seller still has to pay: the commission (state 1/2) or the raise (state 11), less the coupon. */
    static double due(Store.Order o, Store.Coupon k) {
        double base;
        if (o.state == 1 || o.state == 2) base = o.commission;
        else if (o.state == 11) base = o.newCommission - o.paidCommission;
        else throw Call.fail("当前订单无需支付");
        return Store.money(Math.max(0.01, base - (k == null ? 0 : k.value)));
    }

    static Store.VipPlan plan(Call c) {
        int type = c.num("vipType", -1);
        for (Store.VipPlan p : c.st.vipPlans) if (p.vipType == type) return p;
        throw Call.fail("请选择会员套餐");
    }

    static double vipAmount(Call c, Store.VipPlan p, Store.Coupon k) {
        c.me();
        return Store.money(Math.max(0.01, p.price - (k == null ? 0 : k.value)));
    }

    // ---- payments: pay parameters only; markOrderPaid / makeVip settle them ----

    static Object pay(Call c) {
        Store.Order o = seller(c, 1, 2, 11);
        Store.Coupon k = coupon(c, c.str("coupon"));
        Store.Payment p = payment(c, due(o, k), k);
        p.kind = "order";
        p.orderId = o.id;
        if (o.state == 1) o.state = 2;
        return payParams(p, o.state, "订单佣金" + o.id);
    }

    static Object upToVip(Call c) {
        Store.VipPlan plan = plan(c);
        Store.Coupon k = coupon(c, c.str("couponId"));
        Store.Payment p = payment(c, vipAmount(c, plan, k), k);
        p.kind = "vip";
        p.vipType = plan.vipType;
        return payParams(p, 0, plan.vipName);
    }

    static Store.Payment payment(Call c, double amount, Store.Coupon k) {
        Double sent = c.dbl("amount");
        if (sent != null && Math.abs(sent - amount) > 0.011) throw Call.fail("支付金额有误，应付" + amount + "元");
        Store.Payment p = new Store.Payment();
        p.payType = c.num("payType", 0);
        if (p.payType != 1 && p.payType != 2) throw Call.fail("不支持的支付方式");
        p.payNo = "P" + c.st.next();
        p.userId = c.me().id;
        p.amount = amount;
        p.couponId = k == null ? null : k.id;
        c.st.payments.put(p.payNo, p);
        return p;
    }

    /** OrderPayParam: orderInfo (Alipay order string) for payType 1, wechatOrder (PayReq fields) for payType 2. */
    static Map<String, Object> payParams(Store.Payment p, int state, String subject) {
        String amount = String.format(Locale.ROOT, "%.2f", p.amount);
        String now = Store.time(System.currentTimeMillis());
        if (p.payType == 1) {
            String biz = "{\"out_trade_no\":\"" + p.payNo + "\",\"total_amount\":\"" + amount + "\",\"subject\":\""
                    + subject + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
            String unsigned = "app_id=2021000000000000&biz_content=" + enc(biz) + "&charset=utf-8&method=alipay.trade.app.pay"
                    + "&sign_type=RSA2&timestamp=" + enc(now) + "&version=1.0";
            // The sign here is Base64 of a plain SHA-256 digest of the unsigned string and uses no
            // key, unlike Alipay, whose RSA2 sign type means an RSA signature (SHA256withRSA) over
            // these sorted parameters made with the app's private key.
            return Call.m("orderInfo", unsigned + "&sign=" + enc(Base64.getEncoder().encodeToString(sha256(unsigned))), "state", state);
        }
        String nonce = Long.toHexString(Double.doubleToLongBits(Math.random()));
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        String prepay = "wx" + p.payNo;
        StringBuilder sign = new StringBuilder();
        // The sign is the uppercase hex of a plain SHA-256 over these sorted fields with no
        // merchant key, unlike WeChat Pay, whose PayReq sign also takes in the merchant's API key;
        // the prepayid is also built from payNo rather than returned by WeChat Pay's order API.
        for (byte b : sha256("appid=wx0000000000000000&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=1900000000&prepayid="
                + prepay + "&timestamp=" + ts)) sign.append(String.format("%02X", b));
        return Call.m("state", state, "wechatOrder", Call.m("appid", "wx0000000000000000", "partnerid", "1900000000",
                "prepayid", prepay, "package", "Sign=WXPay", "noncestr", nonce, "timestamp", ts, "sign", sign.toString()));
    }

    private static String enc(String s) {
        try { return URLEncoder.encode(s, "UTF-8"); } catch (java.io.UnsupportedEncodingException e) { throw new IllegalStateException(e); }
    }

    private static byte[] sha256(String s) {
        try { return MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)); }
        catch (java.security.NoSuchAlgorithmException e) { throw new IllegalStateException(e); }
    }

    static Store.Payment lastUnpaid(Store st, String kind, long orderId, long userId) {
        Store.Payment found = null;
        for (Store.Payment p : st.payments.values())
            if (!p.paid && p.kind.equals(kind) && (kind.equals("order") ? p.orderId == orderId : p.userId == userId)) found = p;
        return found;
    }

    static void settle(Store st, Store.Payment p) {
        if (p == null) return;
        p.paid = true;
        for (Store.Coupon k : st.coupons) if (p.couponId != null && k.id == p.couponId) k.used = true;
    }

    static int markOrderPaid(Store st, long orderId) {
        Store.Order o = st.orders.get(orderId);
        if (o == null) throw new IllegalArgumentException("no order " + orderId);
        settle(st, lastUnpaid(st, "order", orderId, 0));
        if (o.state == 1 || o.state == 2) {
            o.state = 3;
        } else if (o.state == 11) {
            price(o, o.newCommission);
            o.state = 12;
        } else {
            throw new IllegalStateException("order " + orderId + " is in state " + o.state + ", nothing to pay");
        }
        o.paidCommission = o.commission;
        return o.state;
    }

    static void makeVip(Store st, long userId) {
        Store.User u = st.users.get(userId);
        if (u == null) throw new IllegalArgumentException("no user " + userId);
        Store.Payment p = lastUnpaid(st, "vip", 0, userId);
        int days = 30;
        for (Store.VipPlan plan : st.vipPlans) if (p != null && plan.vipType == p.vipType) days = plan.valTime;
        settle(st, p);
        u.vipExpiry = Math.max(System.currentTimeMillis(), u.vipExpiry) + days * Store.DAY;
    }
}
