// Stand-in for the app's backend: the in-memory state of the stub server, its seed data and the JSON views.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Everything the server knows. Rows are plain objects with public fields, so tests can read them. */
public class Store {

    public static class User {
        public long id;
        public String userCode, mobile, password, nickName, iconUrl, signature, openId;
        public int type = 1;                 // 1 plain, 2 real name, 3 enterprise, 4 under review
        public long vipExpiry;               // ms; VIP while in the future
        public int companyState;             // 0 none, 1 under review, 2 passed, 3 refused
        public String companyMessage, companyName, position, productType, realName, idCard;
        public int points;
        public String profile, location;
        public Double longitude, latitude;
        public List<String> tags = new ArrayList<>();
        public List<String> images = new ArrayList<>();
        public List<Video> videos = new ArrayList<>();
        public long createTime;
    }

    public static class Video { public long id; public String videoUrl, firstImageUrl; }

    public static class Tag {
        public int code; public String name;
        Tag(int code, String name) { this.code = code; this.name = name; }
    }

    public static class ProductType {
        public int code; public String name; public List<Tag> tags = new ArrayList<>();
    }

    public static class PostType {
        public String code, name;
        PostType(String code, String name) { this.code = code; this.name = name; }
    }

    public static class Product {
        public long id, ownerId;
        public String name, description, picUrl, location, district;
        public int type;
        public double price, commission;
        public Double longitude, latitude;
        public int state = 1;                // 1 on shelf, 2 off shelf
        public int toTopStatus;              // 1 pinned
        public int saleVolume;
        public long createTime;
        public List<Tag> tags = new ArrayList<>();
    }

    public static class Comment {
        public long id, productId, orderId, userId, time; public String comment;
    }

    public static class Order {
        public long id, productId, customerId, sellerId, createTime, takeTime;
        public double value, commission, serviceCharge, receiveAmount, newCommission, paidCommission;
        public int state, stateBeforeRefund, isCommented;
        public String comment;
    }

    public static class CouponTemplate {
        public String typeName, rule; public int type, value, days;
    }

    public static class Coupon {
        public long id, userId, createTime, expireTime;
        public String typeName, rule; public int type, value;
        public boolean used;
    }

    public static class VipPlan {
        public int vipType, valTime; public String vipName; public double price, saveAmount;
    }

    /** A payment asked for through payForOrder or upToVIP; only a test's markOrderPaid/makeVip settles it. */
    public static class Payment {
        public String payNo, kind;           // kind "order" or "vip"
        public long orderId, userId; public int vipType, payType;
        public double amount; public Long couponId; public boolean paid;
    }

    public static class PayAccount { public int type; public String account, name; }

    public static class Mood {
        public long id, userId, createTime;
        public String content, address, jd, wd;
        public List<String> imgs = new ArrayList<>();
    }

    public static class Report {
        public long id, userId, time; public String kind; // "advice" or "report"
        public int type; public String title, content, mobile;
        public List<String> urls = new ArrayList<>();
    }

    public static class Company {
        public long id, userId, time; public String name, position, productType; public int positionCode, dataType;
        public List<String> dataUrls = new ArrayList<>();
    }

    public static class StoredFile { public String name, contentType; public byte[] bytes; }

    public static class ImMessage { public String from, to, content; public Double latitude, longitude; public long time; }

    private long seq = 10000;
    long next() { return ++seq; }

    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<Long, String> imTokens = new HashMap<>();
    final Map<String, Map<String, Long>> imSessions = new HashMap<>();   // account -> peer -> time
    final List<ImMessage> imMessages = new ArrayList<>();
    final Map<String, Map<String, String>> sms = new HashMap<>();   // phone -> type -> code
    final Map<String, String> lastSms = new HashMap<>();
    final List<ProductType> productTypes = new ArrayList<>();
    final List<PostType> postTypes = new ArrayList<>();
    final List<String> tagTemplates = new ArrayList<>();
    final Map<Long, Product> products = new LinkedHashMap<>();
    final List<Comment> comments = new ArrayList<>();
    final Map<Long, Order> orders = new LinkedHashMap<>();
    final List<CouponTemplate> couponTemplates = new ArrayList<>();
    final List<Coupon> coupons = new ArrayList<>();
    final List<VipPlan> vipPlans = new ArrayList<>();
    final Map<String, Payment> payments = new LinkedHashMap<>();
    final Map<Long, PayAccount> payAccounts = new HashMap<>();
    final List<Mood> moods = new ArrayList<>();
    final Map<Long, Set<Long>> follows = new HashMap<>();          // follower -> followed
    final List<Report> reports = new ArrayList<>();
    final List<Company> companies = new ArrayList<>();
    final Map<String, StoredFile> files = new HashMap<>();

    Store() {
        type(1, "建材家居", "环保", "包安装", "品牌直供");
        type(2, "电子数码", "正品保障", "全国联保");
        type(3, "服装鞋帽", "新款", "支持定制");
        type(4, "食品生鲜", "产地直发", "冷链配送");
        type(5, "企业服务", "资质齐全", "上门服务");
        postTypes.add(new PostType("101", "总经理/老板"));
        postTypes.add(new PostType("102", "销售经理"));
        postTypes.add(new PostType("103", "采购经理"));
        postTypes.add(new PostType("104", "个体经营者"));
        String[] tpl = {"诚信经营", "价格实惠", "售后无忧", "专业团队", "响应迅速", "品质保证", "经验丰富"};
        for (String t : tpl) tagTemplates.add(t);
        vip(1, "月度会员", 30, 30, 0);
        vip(2, "季度会员", 80, 90, 10);
        vip(3, "年度会员", 298, 365, 62);
        CouponTemplate ct = new CouponTemplate();
        ct.typeName = "新人通用券"; ct.type = 1; ct.value = 10; ct.days = 30; ct.rule = "支付佣金或开通会员时抵扣";
        couponTemplates.add(ct);
    }

    private void type(int code, String name, String... tags) {
        ProductType t = new ProductType();
        t.code = code; t.name = name;
        for (int i = 0; i < tags.length; i++) t.tags.add(new Tag(code * 100 + i + 1, tags[i]));
        productTypes.add(t);
    }

    private void vip(int vipType, String name, double price, int days, double save) {
        VipPlan p = new VipPlan();
        p.vipType = vipType; p.vipName = name; p.price = price; p.valTime = days; p.saveAmount = save;
        vipPlans.add(p);
    }

    // ---- look-ups ----

    User userByPhone(String phone) {
        for (User u : users.values()) if (u.mobile != null && u.mobile.equals(phone)) return u;
        return null;
    }

    User newUser(String phone) {
        User u = new User();
        u.id = next();
        u.mobile = phone;
        u.userCode = "U" + u.id;
        u.nickName = "用户" + (phone != null && phone.length() >= 4 ? phone.substring(phone.length() - 4) : u.id);
        u.createTime = System.currentTimeMillis();
        users.put(u.id, u);
        for (CouponTemplate t : couponTemplates) {
            Coupon c = new Coupon();
            c.id = next(); c.userId = u.id; c.typeName = t.typeName; c.type = t.type; c.value = t.value; c.rule = t.rule;
            c.createTime = u.createTime; c.expireTime = u.createTime + t.days * DAY;
            coupons.add(c);
        }
        return u;
    }

    String newToken(User u) {
        String t = Long.toHexString(Double.doubleToLongBits(Math.random())) + Long.toHexString(System.nanoTime());
        tokens.put(t, u.id);
        return t;
    }

    ProductType productType(int code) {
        for (ProductType t : productTypes) if (t.code == code) return t;
        return null;
    }

    String typeName(int code) {
        ProductType t = productType(code);
        return t == null ? null : t.name;
    }

    boolean isVip(User u) { return u.vipExpiry > System.currentTimeMillis(); }

    int creditLevel(User u) { return Math.min(5, 1 + u.points / 100); }

    boolean follows(long follower, long followed) {
        Set<Long> s = follows.get(follower);
        return s != null && s.contains(followed);
    }

    Set<Long> followSet(long follower) {
        Set<Long> s = follows.get(follower);
        if (s == null) { s = new LinkedHashSet<>(); follows.put(follower, s); }
        return s;
    }

    // ---- JSON views, named as the app's models read them ----

    /** UserInfo / LoginResponse / PersonModel / FollowInfo fields. */
    Map<String, Object> userView(User u) {
        int typeCode = parseInt(u.productType);
        return Call.m("id", u.id, "userCode", u.userCode, "mobile", u.mobile, "nickName", u.nickName,
                "iconUrl", u.iconUrl, "avatarUrl", u.iconUrl, "signature", u.signature, "type", u.type,
                "isVip", isVip(u) ? 1 : 0, "vipValidDate", u.vipExpiry > 0 ? date(u.vipExpiry) : null,
                "points", u.points, "creditLevel", creditLevel(u), "companyState", u.companyState,
                "companyMessage", u.companyMessage, "productType", u.productType,
                "productTypeName", typeCode > 0 ? typeName(typeCode) : null, "location", u.location,
                "longitude", u.longitude, "latitude", u.latitude, "profile", u.profile,
                "openId", u.openId, "bindWechat", u.openId != null ? 1 : 0);
    }

    /** PublisherInfo (products, comments) and UserInfo (ProductInfo.publisher); no tags, their types differ. */
    Map<String, Object> publisherView(User u) {
        if (u == null) return null;
        return Call.m("id", u.id, "userCode", u.userCode, "nickName", u.nickName, "iconUrl", u.iconUrl,
                "mobile", u.mobile, "signature", u.signature, "type", u.type, "isVip", isVip(u) ? 1 : 0,
                "points", u.points, "creditLevel", creditLevel(u), "profile", u.profile, "location", u.location,
                "longitude", u.longitude, "latitude", u.latitude);
    }

    /** One shape for ProductModel (product lists, details, home page) and ProductInfo (my products, orders). */
    Map<String, Object> productView(Product p) {
        User owner = users.get(p.ownerId);
        List<Object> tagObjs = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (Tag t : p.tags) {
            tagObjs.add(Call.m("productId", p.id, "tagCode", t.code, "tagName", t.name, "code", t.code, "name", t.name));
            names.add(t.name);
        }
        return Call.m("id", p.id, "name", p.name, "type", p.type, "typeName", typeName(p.type), "price", p.price,
                "commission", p.commission, "picUrl", p.picUrl, "description", p.description,
                "location", p.location, "longitude", p.longitude, "latitude", p.latitude, "district", p.district,
                "njArea", p.district, "state", p.state, "toTopStatus", p.toTopStatus, "saleVolume", p.saleVolume,
                "publishTime", time(p.createTime), "publisherId", p.ownerId, "publisher", publisherView(owner),
                "companyName", owner == null ? null : owner.companyName, "tags", names, "tagObjs", tagObjs);
    }

    /** OrderDetailModel fields. */
    Map<String, Object> orderView(Order o) {
        Product p = products.get(o.productId);
        return Call.m("id", o.id, "customerId", o.customerId, "sellerId", o.sellerId, "productId", o.productId,
                "createTime", time(o.createTime), "takeTime", o.takeTime > 0 ? time(o.takeTime) : null,
                "product", p == null ? null : productView(p), "value", o.value, "commission", o.commission,
                "serviceCharge", o.serviceCharge, "receiveAmount", o.receiveAmount,
                "newCommission", o.newCommission, "paidCommission", o.paidCommission, "state", o.state,
                "isCommented", o.isCommented, "comment", o.comment);
    }

    // ---- small helpers ----

    static final long DAY = 24L * 3600 * 1000;

    static String time(long t) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t)); }

    static String date(long t) { return new SimpleDateFormat("yyyy-MM-dd").format(new Date(t)); }

    static double money(double v) { return Math.round(v * 100) / 100.0; }

    static int parseInt(String s) {
        try { return s == null ? 0 : Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return 0; }
    }
}
