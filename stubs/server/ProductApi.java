// Stand-in for the app's backend: product types, products (publish, list, search, shelf, pin, delete) and comments.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class ProductApi {

    static void register(StubServer s) {
        s.route("api/product/getProductTypeList", c -> types(c, false));
        s.route("api/product/getAllProductTypeList", c -> types(c, true));
        s.route("api/product/addProduct", ProductApi::addProduct);
        s.route("api/product/getProductList", ProductApi::productList);
        s.route("api/product/searchProducts", ProductApi::search);
        s.route("api/product/getUserProducts", ProductApi::userProducts);
        s.route("api/product/getProductDetails", c -> c.st.productView(product(c)));
        s.route("api/product/onShelveProduct", c -> shelf(c, 1));
        s.route("api/product/offShelveProduct", c -> shelf(c, 2));
        s.route("api/product/toTop", ProductApi::toTop);
        s.route("api/product/deleteProduct", ProductApi::delete);
        s.route("api/product/getComments", ProductApi::comments);
    }

    static Object types(Call c, boolean withTags) {
        List<Object> out = new ArrayList<>();
        for (Store.ProductType t : c.st.productTypes) {
            List<Object> tags = new ArrayList<>();
            for (Store.Tag g : t.tags) tags.add(Call.m("code", g.code, "name", g.name, "tagCode", g.code, "tagName", g.name));
            out.add(Call.m("code", t.code, "name", t.name, "tags", withTags ? tags : null));
        }
        return out;
    }

    static Store.Product product(Call c) {
        Store.Product p = c.st.products.get(c.needId("productId"));
        if (p == null) throw Call.fail("产品不存在");
        return p;
    }

    static Store.Product own(Call c) {
        Store.User u = c.me();
        Store.Product p = product(c);
        if (p.ownerId != u.id) throw Call.fail("无权操作该产品");
        return p;
    }

    static Object addProduct(Call c) {
        Store.User u = c.me();
        Store.Product p = new Store.Product();
        p.name = c.need("name", "产品名称");
        Store.ProductType type = c.st.productType(c.num("type", -1));
        if (type == null) throw Call.fail("产品类型不存在");
        p.type = type.code;
        Double price = c.dbl("price"), commission = c.dbl("commission");
        if (price == null || price < 1) throw Call.fail("产品价格须大于等于1元");
        if (commission == null || commission < 1) throw Call.fail("佣金须大于等于1元");
        if (commission > price) throw Call.fail("佣金不能大于产品价格");
        p.price = Store.money(price);
        p.commission = Store.money(commission);
        p.description = c.str("description");
        p.picUrl = c.str("picUrl");
        p.location = c.str("location");
        p.longitude = c.dbl("longitude");
        p.latitude = c.dbl("latitude");
        p.district = c.str("njArea");
        JsonArray tags = c.arr("tags");
        if (tags != null)
            for (JsonElement e : tags) {
                String s = e.getAsString();
                Store.Tag found = null;
                for (Store.Tag g : type.tags) if (s.equals(g.name) || s.equals(String.valueOf(g.code))) found = g;
                p.tags.add(found != null ? found : new Store.Tag(0, s));
            }
        p.id = c.st.next();
        p.ownerId = u.id;
        p.createTime = System.currentTimeMillis();
        c.st.products.put(p.id, p);
        return Call.m("productId", String.valueOf(p.id));
    }

    /** Pinned first, then newest. */
    static final Comparator<Store.Product> DEFAULT_ORDER =
            Comparator.comparingInt((Store.Product p) -> -p.toTopStatus).thenComparingLong(p -> -p.createTime).thenComparingLong(p -> -p.id);

    static Object productList(Call c) {
        JsonObject q = c.obj("query");
        Set<Integer> types = new HashSet<>();
        String typeText = Call.str(q, "type");
        if (typeText != null)
            for (String t : typeText.split(",")) if (!t.trim().isEmpty()) types.add(Store.parseInt(t));
        Long distance = Call.lng(q, "distance"), isNew = Call.lng(q, "isNew");
        String area = Call.str(q, "njArea");
        Double lon = Call.dbl(q, "longitude"), lat = Call.dbl(q, "latitude");
        long now = System.currentTimeMillis();
        List<Store.Product> hits = new ArrayList<>();
        for (Store.Product p : c.st.products.values()) {
            if (p.state != 1) continue;
            if (!types.isEmpty() && !types.contains(p.type)) continue;
            if (isNew != null && isNew > 0 && p.createTime < now - isNew * Store.DAY) continue;
            if (area != null && !area.isEmpty() && !area.equals(p.district)) continue;
            if (distance != null && distance > 0 && lon != null && lat != null && km(p, lon, lat) > distance) continue;
            hits.add(p);
        }
        int sortType = c.num("sortType", 0), orderType = c.num("orderType", -1);
        Comparator<Store.Product> cmp = null;
        if (sortType == 1) cmp = Comparator.comparingInt(p -> p.saleVolume);
        else if (sortType == 3) cmp = Comparator.comparingDouble(p -> p.price);
        else if (sortType == 4 && lon != null && lat != null) cmp = Comparator.comparingDouble(p -> km(p, lon, lat));
        if (cmp == null) hits.sort(DEFAULT_ORDER);
        else hits.sort(orderType == 1 ? cmp : cmp.reversed());
        return page(c, hits);
    }

    static double km(Store.Product p, double lon, double lat) {
        if (p.longitude == null || p.latitude == null) return Double.MAX_VALUE;
        double dLat = Math.toRadians(p.latitude - lat), dLon = Math.toRadians(p.longitude - lon);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(p.latitude)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static Object page(Call c, List<Store.Product> all) {
        List<Object> out = new ArrayList<>();
        for (Store.Product p : c.slice(all)) out.add(c.st.productView(p));
        return Call.m("products", out, "totalPage", c.totalPage(all.size()));
    }

    static Object search(Call c) {
        String k = c.str("keyword") == null ? "" : c.str("keyword").trim();
        List<Store.Product> hits = new ArrayList<>();
        for (Store.Product p : c.st.products.values()) {
            if (p.state != 1) continue;
            String typeName = c.st.typeName(p.type);
            if (k.isEmpty() || p.name.contains(k) || (p.description != null && p.description.contains(k))
                    || (typeName != null && typeName.contains(k))) hits.add(p);
        }
        hits.sort(DEFAULT_ORDER);
        return page(c, hits);
    }

    /** Serves both listUserProducts (ProductRespModel) and listUserProductPage (ProductResponse): the owner sees off-shelf ones too. */
    static Object userProducts(Call c) {
        Store.User viewer = c.user();
        Long id = c.lng("userId");
        long owner = id != null ? id : c.me().id;
        List<Store.Product> hits = new ArrayList<>();
        for (Store.Product p : c.st.products.values())
            if (p.ownerId == owner && (p.state == 1 || (viewer != null && viewer.id == owner))) hits.add(p);
        hits.sort(DEFAULT_ORDER);
        return page(c, hits);
    }

    static Object shelf(Call c, int state) {
        Store.Product p = own(c);
        if (p.state == state) throw Call.fail(state == 1 ? "产品已上架" : "产品已下架");
        p.state = state;
        if (state == 2) p.toTopStatus = 0;
        return Call.m("state", p.state);
    }

    static Object toTop(Call c) {
        Store.Product p = own(c);
        if (p.state != 1) throw Call.fail("下架的产品不能置顶");
        p.toTopStatus = 1;
        return Call.m("state", p.state);
    }

    static Object delete(Call c) {
        Store.Product p = own(c);
        if (p.state == 1) throw Call.fail("请先下架产品再删除");
        for (Store.Order o : c.st.orders.values())
            if (o.productId == p.id && o.state != 4 && o.state != 5 && o.state != 8 && o.state != 9 && o.state != 18)
                throw Call.fail("该产品有未完成的订单，不能删除");
        c.st.products.remove(p.id);
        return Call.m("state", 0);
    }

    static Object comments(Call c) {
        long productId = c.needId("productId");
        List<Store.Comment> all = new ArrayList<>();
        for (Store.Comment k : c.st.comments) if (k.productId == productId) all.add(k);
        all.sort(Comparator.comparingLong((Store.Comment k) -> -k.time));
        List<Object> out = new ArrayList<>();
        for (Store.Comment k : c.slice(all))
            out.add(Call.m("id", k.id, "productId", k.productId, "orderId", k.orderId, "userId", k.userId,
                    "comment", k.comment, "publishTime", Store.time(k.time), "user", c.st.publisherView(c.st.users.get(k.userId))));
        return Call.m("comments", out, "totalCount", all.size(), "totalPage", c.totalPage(all.size()));
    }
}
