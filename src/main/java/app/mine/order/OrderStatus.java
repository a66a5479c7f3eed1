/*
 * Holds lookup tables keyed by integer order status codes 0 to 18, plus text formatting helpers
 * for dates and prices. The static initializer builds a set of button-ID lists once, then
 * registers four entries for each status: a status text, a short description, a primary button
 * list and a secondary button list. Many statuses share the same list instance, so changing a list
 * changes the buttons for every status mapped to it. The getters and formatters only read state;
 * the maps are public and mutable.
 */
package app.mine.order;

import com.android.tbding.R;

import app.common.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderStatus {
    /**
     * Read through getStatusText; a code with no entry yields null.
     */
    public static Map<Integer, String> statusText = new HashMap<>();
    /**
     * Values are shared references, e.g. statuses 4, 5 and 18 all map to the single deleteButtons
     * object.
     */
    public static Map<Integer, List<Integer>> primaryButtons = new HashMap<>();

    public static List<Integer> cancelOnlyButtons = new ArrayList<>();
    public static List<Integer> receiptRefuseButtons = new ArrayList<>();
    public static List<Integer> payRefuseButtons = new ArrayList<>();
    public static List<Integer> confirmButtons = new ArrayList<>();
    public static List<Integer> priceUpButtons = new ArrayList<>();
    public static List<Integer> refundButtons = new ArrayList<>();
    public static List<Integer> deleteButtons = new ArrayList<>();
    public static List<Integer> cancelAltButtons = new ArrayList<>();
    public static List<Integer> priceResponseButtons = new ArrayList<>();
    /**
     * payButtons and toPayButtons hold the same single ID but are separate lists: status 11 uses
     * payButtons and status 2 uses toPayButtons, so editing one affects only its own statuses.
     */
    public static List<Integer> payButtons = new ArrayList<>();
    public static List<Integer> toPayButtons = new ArrayList<>();
    public static List<Integer> commentButtons = new ArrayList<>();
    public static List<Integer> refundResponseButtons = new ArrayList<>();
    /**
     * Never filled, so statuses mapped to it (e.g. primary for 2, secondary for 7) get an empty
     * list rather than null from a lookup.
     */
    public static List<Integer> emptyButtons = new ArrayList<>();
    public static Map<Integer, String> statusDescriptions = new HashMap<>();
    /**
     * Second button set per status, covering the same 0 to 18 key range as primaryButtons.
     */
    public static Map<Integer, List<Integer>> secondaryButtons = new HashMap<>();

    static {
        // 取消按钮
        cancelOnlyButtons.add(R.id.btn_order_cancel);

        // 接收、拒绝
        receiptRefuseButtons.add(R.id.btn_order_receipt);
        receiptRefuseButtons.add(R.id.btn_order_refuse);

        // 去支付、拒绝
        payRefuseButtons.add(R.id.btn_order_to_pay);
        payRefuseButtons.add(R.id.btn_order_refuse);

        // 确认收货
        confirmButtons.add(R.id.btn_order_confirm);

        // 申请加价，确认收货
        priceUpButtons.add(R.id.btn_order_confirm);
        priceUpButtons.add(R.id.btn_price_up);

        // 申请退款，确认收货
        refundButtons.add(R.id.btn_order_confirm);
        refundButtons.add(R.id.btn_refund);

        // 删除
        deleteButtons.add(R.id.btn_order_del);

        // 取消
        cancelAltButtons.add(R.id.btn_order_cancel);

        // 同意加价、拒绝加价
        priceResponseButtons.add(R.id.btn_price_accept);
        priceResponseButtons.add(R.id.btn_price_refuse);

        // 付款
        payButtons.add(R.id.btn_order_to_pay);
        toPayButtons.add(R.id.btn_order_to_pay);

        // 评论
        commentButtons.add(R.id.btn_comment);

        // Accept and refuse actions for a refund; used only as the primary set of status 17.
        refundResponseButtons.add(R.id.btn_refund_accept);
        refundResponseButtons.add(R.id.btn_refund_refuse);

        // Each status puts one entry into all four maps; a code outside 0 to 18 gets null from
        // every map.
        statusText.put(0, "待卖家接单");
        primaryButtons.put(0, cancelOnlyButtons);
        statusDescriptions.put(0, "待接单");
        secondaryButtons.put(0, receiptRefuseButtons);


        statusText.put(1, "卖家已接单待付款");
        primaryButtons.put(1, cancelOnlyButtons);
        statusDescriptions.put(1, "待付款");
        secondaryButtons.put(1, payRefuseButtons);

        // Status 2 shows the same status text as status 1 but has its own description, no primary
        // buttons, and only the pay button as its secondary set.
        statusText.put(2, "卖家已接单待付款");
        primaryButtons.put(2, emptyButtons);
        statusDescriptions.put(2, "支付中");
        secondaryButtons.put(2, toPayButtons);

        statusText.put(3, "卖家已接单已付款");
        primaryButtons.put(3, priceUpButtons);
        statusDescriptions.put(3, "已付款待买方确认");
        secondaryButtons.put(3, refundButtons);

        // Statuses 4, 5 and 18 put deleteButtons in both slots, so their primary and secondary
        // sets are the same list.
        statusText.put(4, "卖家拒单");
        primaryButtons.put(4, deleteButtons);
        statusDescriptions.put(4, "已拒单");
        secondaryButtons.put(4, deleteButtons);

        statusText.put(5, "订单已取消");
        primaryButtons.put(5, deleteButtons);
        statusDescriptions.put(5, "订单已取消");
        secondaryButtons.put(5, deleteButtons);

        statusText.put(6, "已确认");
        statusDescriptions.put(6, "买家已确认");
        primaryButtons.put(6, emptyButtons);
        secondaryButtons.put(6, confirmButtons);

        statusText.put(7, "卖家已确认");
        statusDescriptions.put(7, "已确认");
        primaryButtons.put(7, confirmButtons);
        secondaryButtons.put(7, emptyButtons);

        statusText.put(8, "订单已完成");
        statusDescriptions.put(8, "订单已完成");
        primaryButtons.put(8, commentButtons);
        secondaryButtons.put(8, emptyButtons);

        // Status 9 repeats status 8 exactly: same texts and the same button lists.
        statusText.put(9, "订单已完成");
        statusDescriptions.put(9, "订单已完成");
        primaryButtons.put(9, commentButtons);
        secondaryButtons.put(9, emptyButtons);

        statusText.put(10, "加价待卖家接受");
        statusDescriptions.put(10, "买家加价待接受");
        primaryButtons.put(10, emptyButtons);
        secondaryButtons.put(10, priceResponseButtons);

        statusText.put(11, "加价待卖家付款");
        statusDescriptions.put(11, "加价已接受待付款");
        primaryButtons.put(11, emptyButtons);
        secondaryButtons.put(11, payButtons);

        statusText.put(12, "加价完成");
        statusDescriptions.put(12, "加价完成待买家确认");
        primaryButtons.put(12, confirmButtons);
        secondaryButtons.put(12, confirmButtons);

        statusText.put(13, "加价已拒绝");
        statusDescriptions.put(13, "加价已拒绝");
        primaryButtons.put(13, priceUpButtons);
        secondaryButtons.put(13, refundButtons);

        statusText.put(14, "卖家减价待接受");
        statusDescriptions.put(14, "减价待接受");
        primaryButtons.put(14, priceResponseButtons);
        secondaryButtons.put(14, emptyButtons);

        statusText.put(15, "减价完成待卖家确认");
        statusDescriptions.put(15, "减价完成");
        primaryButtons.put(15, confirmButtons);
        secondaryButtons.put(15, confirmButtons);

        statusText.put(16, "减价已拒绝");
        statusDescriptions.put(16, "减价已拒绝");
        primaryButtons.put(16, priceUpButtons);
        secondaryButtons.put(16, refundButtons);

        statusText.put(17, "卖家退款待接受");
        statusDescriptions.put(17, "退款待买家接受");
        primaryButtons.put(17, refundResponseButtons);
        secondaryButtons.put(17, emptyButtons);

        statusText.put(18, "退款已完成");
        statusDescriptions.put(18, "退款已完成");
        primaryButtons.put(18, deleteButtons);
        secondaryButtons.put(18, deleteButtons);
    }

    /**
     * Plain map lookup, e.g. 7 gives the text put at key 7 and 19 gives null.
     */
    public static String getStatusText(int status) {
        return statusText.get(status);
    }

    public static String getStatusDescription(int status) {
        return statusDescriptions.get(status);
    }

    /**
     * Parses with the DateUtils.DATE_TIME pattern, then reformats the parsed Date with the DATE
     * pattern. Input that does not parse, including null, is caught and yields a single space
     * rather than an exception. New formatters are built on each call using the default locale.
     */
    public static String formatDate(String date) {
        try {
            Date parser = new SimpleDateFormat(DateUtils.DATE_TIME).parse(date);
            return new SimpleDateFormat(DateUtils.DATE).format(parser);

        } catch (Exception e) {
            return " ";
        }
    }

    /**
     * Null, empty or the literal text "null" (any case) show as zero. Any other string is inserted
     * without a numeric check, e.g. "12.5" becomes "￥12.5元".
     */
    public static String formatPriceText(String price) {
        if (price == null || price.isEmpty() || price.equalsIgnoreCase("null")) {
            return "￥0元";
        } else {
            return "￥" + price + "元";
        }
    }

    /**
     * Rounds to two decimals, e.g. 3.456f becomes "￥3.46元". String.format uses the default locale,
     * so the decimal separator follows the device locale.
     */
    public static String formatPrice(float price) {
        return "￥" + String.format("%.2f", price) + "元";
    }

    /**
     * Same two-decimal formatting with a different prefix, e.g. 5f becomes "含服务费5.00元".
     */
    public static String formatServiceFee(float price) {
        return "含服务费" + String.format("%.2f", price) + "元";
    }
}
