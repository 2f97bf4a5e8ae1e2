// Backend replacement for the app's server, which can't be had: the home tab's page, the elders it orders for, and the account's avatar.
package server;

import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * index/old answers the home page: the banners, the first page of hot news (type 1) and of the
 * guide (type 3) as the news list orders them, and the first page of notices, newest first.
 * app/old/list lists the logged-in account's elders. childrenArchives/UpdatesImage keeps the posted
 * Base64 picture under upload/avatar/ (served from there) and makes it the account's icon.
 */
final class HomeEndpoints {
    static void register(BackendServer s) {
        Store store = s.store();
        s.route("index/old", f -> index(store, f));
        s.routeForUser("app/old/list", (f, me) ->
                BackendServer.ok("获取成功", Store.array(store.findAll("elders", e -> Store.text(e, "userId").equals(Store.text(me, "userId"))), "userId")));
        s.routeForUser("childrenArchives/UpdatesImage", (f, me) -> updateAvatar(s, f, me));
        s.routeFiles("upload/avatar/", path -> {
            JsonObject image = store.find("avatars", "path", path);
            return image == null ? null : Base64.getDecoder().decode(Store.text(image, "data"));
        });
    }

    static JsonObject index(Store store, Map<String, String> f) {
        JsonObject data = new JsonObject();
        data.add("banner", Store.array(store.table("banners")));
        data.add("news", NewsEndpoints.newsList(store, withType(f, "1")).get("data"));
        data.add("news2", NewsEndpoints.newsList(store, withType(f, "3")).get("data"));
        data.add("notice", Store.array(NewsEndpoints.page(NewsEndpoints.sorted(store.table("notices"), "publishTime"), f)));
        return BackendServer.ok("获取成功", data);
    }

    static Map<String, String> withType(Map<String, String> f, String newsType) {
        Map<String, String> form = new HashMap<>(f);
        form.put("newsType", newsType);
        return form;
    }

    static JsonObject updateAvatar(BackendServer s, Map<String, String> f, JsonObject me) {
        byte[] picture;
        try {
            picture = Base64.getDecoder().decode(f.getOrDefault("image", "").replaceAll("\\s", ""));
        } catch (IllegalArgumentException e) {
            return BackendServer.fail("头像图片格式不正确");
        }
        if (picture.length == 0) return BackendServer.fail("请选择头像图片");
        String path = "upload/avatar/" + Store.text(me, "userId") + "-" + (s.store().table("avatars").size() + 1) + ".jpg";
        JsonObject image = new JsonObject();
        image.addProperty("path", path);
        image.addProperty("data", Base64.getEncoder().encodeToString(picture));
        s.store().insert("avatars", null, image);
        me.addProperty("icon", s.baseUrl() + path);
        JsonObject data = new JsonObject();
        data.addProperty("icon", Store.text(me, "icon"));
        return BackendServer.ok("上传成功", data);
    }
}
