// Stand-in for the app's backend: moods, follows, home pages (intro, labels, media, location) and label templates.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

final class SocialApi {

    static void register(StubServer s) {
        s.route("api/mood/add", SocialApi::addMood);
        s.route("api/mood/allMood", c -> moods(c, null));
        s.route("api/mood/myMood", c -> moods(c, c.me().id));
        s.route("api/mood/delete", SocialApi::deleteMood);
        s.route("api/mood/doFollow", SocialApi::follow);
        s.route("api/mood/myFollow", SocialApi::myFollows);
        s.route("api/personal/getHomePage", SocialApi::homePage);
        s.route("api/personal/editPersonalInfo", SocialApi::editPersonalInfo);
        s.route("api/user/getUserTagTemplate", c -> new ArrayList<>(c.st.tagTemplates));
    }

    static Object addMood(Call c) {
        Store.User u = c.me();
        Store.Mood m = new Store.Mood();
        m.content = c.str("content") == null ? "" : c.str("content").trim();
        JsonArray imgs = c.arr("moodImgs");
        if (imgs != null)
            for (JsonElement e : imgs) {
                String url = e.isJsonObject() ? Call.str((JsonObject) e, "imgUrl") : e.getAsString();
                if (url != null) m.imgs.add(url);
            }
        if (m.content.isEmpty() && m.imgs.isEmpty()) throw Call.fail("动态内容不能为空");
        m.id = c.st.next();
        m.userId = u.id;
        m.address = c.str("address");
        m.jd = c.str("jd");
        m.wd = c.str("wd");
        m.createTime = System.currentTimeMillis();
        c.st.moods.add(m);
        return null;
    }

    /** MoodListRespModel: everyone's moods (userId null) or one user's, newest first. */
    static Object moods(Call c, Long userId) {
        List<Store.Mood> all = new ArrayList<>();
        for (Store.Mood m : c.st.moods) if (userId == null || m.userId == userId) all.add(m);
        Collections.reverse(all);
        List<Object> out = new ArrayList<>();
        for (Store.Mood m : c.slice(all)) {
            Store.User u = c.st.users.get(m.userId);
            List<Object> imgs = new ArrayList<>();
            for (String url : m.imgs) imgs.add(Call.m("moodId", m.id, "imgUrl", url));
            out.add(Call.m("id", m.id, "userId", m.userId, "nickName", u == null ? null : u.nickName,
                    "iconUrl", u == null ? null : u.iconUrl, "content", m.content, "createTime", Store.time(m.createTime),
                    "address", m.address, "jd", m.jd, "wd", m.wd, "moodImgs", imgs));
        }
        return Call.m("moods", out, "totalPage", c.totalPage(all.size()));
    }

    static Object deleteMood(Call c) {
        Store.User u = c.me();
        long id = c.needId("id");
        for (Store.Mood m : c.st.moods)
            if (m.id == id) {
                if (m.userId != u.id) throw Call.fail("只能删除自己的动态");
                c.st.moods.remove(m);
                return null;
            }
        throw Call.fail("动态不存在");
    }

    /** type "1" follows userId, "2" unfollows. */
    static Object follow(Call c) {
        Store.User u = c.me();
        long target = c.needId("userId");
        if (!c.st.users.containsKey(target)) throw Call.fail("用户不存在");
        if (target == u.id) throw Call.fail("不能关注自己");
        Set<Long> s = c.st.followSet(u.id);
        if ("2".equals(c.str("type"))) s.remove(target);
        else s.add(target);
        return null;
    }

    static Object myFollows(Call c) {
        Store.User u = c.me();
        List<Long> ids = new ArrayList<>(c.st.followSet(u.id));
        Collections.reverse(ids);
        List<Object> out = new ArrayList<>();
        for (Long id : c.slice(ids)) out.add(person(c, c.st.users.get(id), u));
        return Call.m("follows", out, "totalPage", c.totalPage(ids.size()));
    }

    /** PersonModel / FollowInfo: the user's fields plus labels and whether the viewer follows them. */
    static Object person(Call c, Store.User u, Store.User viewer) {
        java.util.Map<String, Object> v = c.st.userView(u);
        v.put("tags", new ArrayList<>(u.tags));
        v.put("isFllowed", viewer != null && c.st.follows(viewer.id, u.id));
        return v;
    }

    static Object homePage(Call c) {
        Store.User viewer = c.user();
        Long id = c.lng("userId");
        Store.User u = id != null ? c.st.users.get(id) : c.me();
        if (u == null) throw Call.fail("用户不存在");
        List<Object> videos = new ArrayList<>();
        for (Store.Video v : u.videos)
            videos.add(Call.m("id", v.id, "userId", String.valueOf(u.id), "videoUrl", v.videoUrl, "firstImageUrl", v.firstImageUrl));
        List<Object> products = new ArrayList<>();
        List<Store.Product> list = new ArrayList<>();
        for (Store.Product p : c.st.products.values()) if (p.ownerId == u.id && p.state == 1) list.add(p);
        list.sort(ProductApi.DEFAULT_ORDER);
        for (Store.Product p : list) products.add(c.st.productView(p));
        return Call.m("head", Call.m("images", new ArrayList<>(u.images), "videos", videos),
                "person", person(c, u, viewer), "productList", products);
    }

    /** EditPersonUploadModel: each field present replaces the stored one (media lists as a whole). */
    static Object editPersonalInfo(Call c) {
        Store.User u = c.me();
        if (c.has("profile")) u.profile = c.str("profile");
        if (c.has("location")) u.location = c.str("location");
        if (c.has("longitude")) u.longitude = c.dbl("longitude");
        if (c.has("latitude")) u.latitude = c.dbl("latitude");
        JsonArray tags = c.arr("tags");
        if (tags != null) {
            u.tags.clear();
            for (JsonElement e : tags) u.tags.add(e.getAsString());
        }
        JsonArray images = c.arr("imageUrls");
        if (images != null) {
            u.images.clear();
            for (JsonElement e : images) u.images.add(e.getAsString());
        }
        JsonArray videos = c.arr("videos");
        if (videos != null) {
            u.videos.clear();
            for (JsonElement e : videos) {
                Store.Video v = new Store.Video();
                v.id = c.st.next();
                v.videoUrl = Call.str(e.getAsJsonObject(), "videoUrl");
                v.firstImageUrl = Call.str(e.getAsJsonObject(), "firstImageUrl");
                u.videos.add(v);
            }
        }
        return null;
    }
}
