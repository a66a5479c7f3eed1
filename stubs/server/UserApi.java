// Stand-in for the app's backend: SMS codes, login and registration, account, company, IM token, WeChat, coupons, reports, uploads.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class UserApi {

    private static final Random RANDOM = new Random();

    static void register(StubServer s) {
        s.route("api/sms/send", UserApi::sendSms);
        s.route("api/login/doLogin", UserApi::login);
        s.route("api/login/logout", UserApi::logout);
        s.route("api/register/byMobile", UserApi::registerByMobile);
        s.route("api/register/resetPassword", UserApi::resetPassword);
        s.route("api/user/queryBase", c -> c.st.userView(c.me()));
        s.route("api/user/editBase", UserApi::editBase);
        s.route("api/user/smz", UserApi::verifyRealName);
        s.route("api/user/getPayAccount", UserApi::getPayAccount);
        s.route("api/user/editPayAccount", UserApi::editPayAccount);
        s.route("api/user/getShareQRCode", UserApi::shareQrCode);
        s.route("api/im/createToken", UserApi::createImToken);
        s.route("api/im/checkToken", UserApi::checkImToken);
        s.route("api/thirdpart/getWechatUserInfo", UserApi::wechatUserInfo);
        s.route("api/thirdpart/bindWechatToPhone", UserApi::bindWechatToPhone);
        s.route("api/company/search", UserApi::searchCompanies);
        s.route("api/company/add", UserApi::addCompany);
        s.route("api/company/getPositionList", c -> {
            List<Object> out = new ArrayList<>();
            for (Store.PostType p : c.st.postTypes) out.add(Call.m("code", p.code, "name", p.name));
            return out;
        });
        s.route("api/vip/list", UserApi::vipList);
        s.route("api/coupon/getCouponList", UserApi::couponList);
        s.route("api/adviseAndReport/addAdvice", c -> addReport(c, "advice"));
        s.route("api/adviseAndReport/addReport", c -> addReport(c, "report"));
        s.route("api/file/upload", UserApi::upload);
    }

    // ---- SMS: codes are kept and printed, never sent ----

    static Object sendSms(Call c) {
        String phone = c.need("mobile", "手机号");
        if (!phone.matches("1\\d{10}")) throw Call.fail("手机号格式不正确");
        String type = c.str("type") == null ? "" : c.str("type");
        boolean known = c.st.userByPhone(phone) != null;
        if ("2".equals(type) && !known) throw Call.fail("该手机号未注册");
        if ("3".equals(type) && known) throw Call.fail("该手机号已注册，请直接登录");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        Map<String, String> byType = c.st.sms.get(phone);
        if (byType == null) { byType = new java.util.HashMap<>(); c.st.sms.put(phone, byType); }
        byType.put(type, code);
        c.st.lastSms.put(phone, code);
        System.out.println("[stub-server] SMS code for " + phone + " (type " + type + "): " + code);
        return null;
    }

    /** Checks msgNum against the codes sent to the phone (of any type) and uses it up. */
    static void checkSms(Call c, String phone) {
        String code = c.need("msgNum", "验证码");
        Map<String, String> byType = c.st.sms.get(phone);
        if (byType == null || !byType.containsValue(code)) throw Call.fail("验证码错误");
        byType.values().removeIf(code::equals);
    }

    // ---- login, registration, password ----

    /** LoginResponse: "token" (session), "userId" and "user" (the UserInfo fields, as queryBase). */
    static Map<String, Object> loginView(Call c, Store.User u) {
        return Call.m("token", c.st.newToken(u), "userId", u.id, "user", c.st.userView(u));
    }

    /** {mobile, password} or {mobile, msgNum} or, for WeChat, {loginType, openid}. */
    static Object login(Call c) {
        if (c.has("openid")) {
            for (Store.User u : c.st.users.values()) if (c.str("openid").equals(u.openId)) return loginView(c, u);
            throw Call.fail("该微信未绑定手机号");
        }
        String phone = c.str("mobile") != null ? c.str("mobile") : c.str("account");
        if (phone == null || phone.trim().isEmpty()) throw Call.fail("手机号不能为空");
        Store.User u = c.st.userByPhone(phone.trim());
        if (u == null) throw Call.fail("该手机号未注册");
        if (c.has("msgNum")) {
            checkSms(c, u.mobile);
        } else {
            String pw = c.need("password", "密码");
            if (u.password == null) throw Call.fail("该账号未设置密码，请使用验证码登录");
            if (!u.password.equals(pw)) throw Call.fail("密码错误");
        }
        return loginView(c, u);
    }

    static Object logout(Call c) {
        c.st.tokens.remove(c.token);
        return null;
    }

    static Object registerByMobile(Call c) {
        String phone = c.need("mobile", "手机号");
        if (!phone.matches("1\\d{10}")) throw Call.fail("手机号格式不正确");
        if (c.st.userByPhone(phone) != null) throw Call.fail("该手机号已注册，请直接登录");
        checkSms(c, phone);
        Store.User u = c.st.newUser(phone);
        if (c.has("password")) u.password = c.str("password");
        return loginView(c, u);
    }

    static Object resetPassword(Call c) {
        String phone = c.need("mobile", "手机号");
        Store.User u = c.st.userByPhone(phone);
        if (u == null) throw Call.fail("该手机号未注册");
        checkSms(c, phone);
        u.password = c.need("newpassword", "新密码");
        return null;
    }

    static Object editBase(Call c) {
        Store.User u = c.me();
        if (c.has("iconUrl")) u.iconUrl = c.str("iconUrl");
        if (c.has("nickName")) {
            if (c.str("nickName").trim().isEmpty()) throw Call.fail("昵称不能为空");
            u.nickName = c.str("nickName").trim();
        }
        if (c.has("signature")) u.signature = c.str("signature");
        if (c.has("password")) u.password = c.need("password", "密码");
        return null;
    }

    static Object verifyRealName(Call c) {
        Store.User u = c.me();
        String name = c.need("name", "姓名");
        String idCard = c.need("idCard", "身份证号");
        if (!idCard.matches("\\d{17}[\\dXx]|\\d{15}")) throw Call.fail("身份证号格式不正确");
        if (c.str("frontImg") == null || c.str("backImg") == null) throw Call.fail("请上传身份证正反面照片");
        u.realName = name;
        u.idCard = idCard;
        if (u.type == 1) u.type = 2;
        return null;
    }

    // ---- pay account ----

    static Object getPayAccount(Call c) {
        Store.PayAccount a = c.st.payAccounts.get(c.me().id);
        return a == null ? null : Call.m("type", a.type, "account", a.account, "name", a.name);
    }

    static Object editPayAccount(Call c) {
        Store.User u = c.me();
        Store.PayAccount a = new Store.PayAccount();
        a.type = c.num("type", 1);
        a.account = c.need("account", "账号");
        a.name = c.need("name", "姓名");
        c.st.payAccounts.put(u.id, a);
        return null;
    }

    static Object shareQrCode(Call c) {
        Long id = c.lng("userId");
        long userId = id != null && c.st.users.containsKey(id) ? id : c.me().id;
        return Call.m("qrUrl", c.server.baseUrl() + "share/qr/" + userId + ".png");
    }

    // ---- IM account: accid is the user id ----

    static Object createImToken(Call c) {
        Store.User u = c.user();
        Long id = c.lng("accid") != null ? c.lng("accid") : c.lng("userId");
        if (id != null) u = c.st.users.get(id);
        else if (c.str("mobile") != null) u = c.st.userByPhone(c.str("mobile"));
        if (u == null) throw new Call.ApiError(Call.SESSION_EXPIRED, "用户不存在或登录已过期");
        String t = c.st.imTokens.get(u.id);
        if (t == null) {
            t = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
            c.st.imTokens.put(u.id, t);
        }
        return Call.m("accid", String.valueOf(u.id), "token", t);
    }

    static Object checkImToken(Call c) {
        if (!c.server.isImTokenValid(String.valueOf(c.str("accid")), c.str("token"))) throw Call.fail("IM令牌无效");
        return null;
    }

    // ---- WeChat ----

    static Object wechatUserInfo(Call c) {
        String code = c.need("code", "授权码");
        String openid = "wx_" + Integer.toHexString(code.hashCode());
        Store.User bound = null;
        for (Store.User u : c.st.users.values()) if (openid.equals(u.openId)) bound = u;
        return Call.m("loginType", "3", "openid", openid, "nickname", "微信用户",
                "userId", bound == null ? null : bound.id, "isMobileFirstRegister", bound == null ? 0 : 1);
    }

    static Object bindWechatToPhone(Call c) {
        String phone = c.need("mobile", "手机号");
        String openid = c.need("openid", "openid");
        checkSms(c, phone);
        Store.User u = c.st.userByPhone(phone);
        boolean first = u == null;
        if (first) u = c.st.newUser(phone);
        u.openId = openid;
        return Call.m("isMobileFirstRegister", first ? 0 : 1, "userId", u.id, "token", c.st.newToken(u));
    }

    // ---- company ----

    static Object searchCompanies(Call c) {
        String name = c.str("name") == null ? "" : c.str("name").trim();
        List<Object> out = new ArrayList<>();
        for (Store.Company co : c.st.companies)
            if (co.name != null && !co.name.isEmpty() && co.name.contains(name))
                out.add(Call.m("id", String.valueOf(co.id), "Name", co.name, "KeyNo", "K" + co.id,
                        "OperName", c.st.users.get(co.userId).realName, "StartDate", Store.date(co.time), "Status", "存续"));
        return out;
    }

    static Object addCompany(Call c) {
        Store.User u = c.me();
        if (u.companyState == 1) throw Call.fail("企业认证审核中，请勿重复提交");
        Store.Company co = new Store.Company();
        co.id = c.st.next();
        co.userId = u.id;
        co.time = System.currentTimeMillis();
        co.positionCode = c.num("positionCode", 0);
        co.position = c.str("position");
        co.name = c.str("companyName") == null ? "" : c.str("companyName").trim();
        if (co.name.isEmpty() && co.positionCode != 104) throw Call.fail("公司名称不能为空");
        co.productType = c.str("productType");
        co.dataType = c.num("dataType", 1);
        JsonArray urls = c.arr("dataUrls");
        if (urls != null) for (JsonElement e : urls) co.dataUrls.add(e.getAsString());
        if (co.dataUrls.isEmpty()) throw Call.fail("请上传资质材料");
        c.st.companies.add(co);
        u.companyName = co.name;
        u.position = co.position;
        u.productType = co.productType;
        u.companyState = 1;   // the type stays: settings reads the review from type 2 + companyState
        u.companyMessage = null;
        return null;
    }

    // ---- VIP plans, coupons ----

    static Object vipList(Call c) {
        List<Object> out = new ArrayList<>();
        for (Store.VipPlan p : c.st.vipPlans)
            out.add(Call.m("vipType", p.vipType, "vipName", p.vipName, "price", p.price, "saveAmount", p.saveAmount, "valTime", p.valTime));
        return out;
    }

    static Object couponList(Call c) {
        Store.User u = c.me();
        long now = System.currentTimeMillis();
        List<Store.Coupon> mine = new ArrayList<>();
        for (Store.Coupon k : c.st.coupons) if (k.userId == u.id) mine.add(k);
        mine.sort(Comparator.comparingLong((Store.Coupon k) -> k.createTime).reversed());
        List<Object> out = new ArrayList<>();
        for (Store.Coupon k : c.slice(mine))
            out.add(Call.m("id", String.valueOf(k.id), "type", k.type, "typeName", k.typeName, "value", k.value,
                    "rule", k.rule, "createTime", Store.time(k.createTime), "expireTime", Store.time(k.expireTime),
                    "state", !k.used && k.expireTime > now ? 1 : 0));
        return Call.m("coupons", out, "totalPage", c.totalPage(mine.size()));
    }

    // ---- suggestions and complaints ----

    static Object addReport(Call c, String kind) {
        Store.User u = c.me();
        Store.Report r = new Store.Report();
        r.id = c.st.next();
        r.userId = u.id;
        r.kind = kind;
        r.time = System.currentTimeMillis();
        r.type = c.num("type", 0);
        r.title = c.need("title", "标题");
        r.content = c.need("content", "内容");
        r.mobile = c.str("mobile");
        JsonArray urls = c.arr("urls");
        if (urls != null)
            for (JsonElement e : urls)
                r.urls.add(e.isJsonObject() ? Call.str((JsonObject) e, "imgUrl") : e.getAsString());
        c.st.reports.add(r);
        return null;
    }

    // ---- upload: the bytes are kept and served back under GET files/<id>.<ext> ----

    static Object upload(Call c) {
        c.me();
        Call.Part p = c.file();
        if (p == null || p.bytes.length == 0) throw Call.fail("上传文件不能为空");
        String ext = "";
        if (p.fileName != null && p.fileName.lastIndexOf('.') >= 0) ext = p.fileName.substring(p.fileName.lastIndexOf('.')).toLowerCase();
        Store.StoredFile f = new Store.StoredFile();
        f.name = c.st.next() + ext;
        f.contentType = p.contentType != null ? p.contentType : guessType(ext);
        f.bytes = p.bytes;
        c.st.files.put(f.name, f);
        return Call.m("url", c.server.baseUrl() + "files/" + f.name, "name", p.fileName, "size", p.bytes.length);
    }

    private static String guessType(String ext) {
        if (ext.equals(".png")) return "image/png";
        if (ext.equals(".jpg") || ext.equals(".jpeg")) return "image/jpeg";
        if (ext.equals(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }
}
