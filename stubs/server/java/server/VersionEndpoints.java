// Backend replacement for the app's server: the app's version records and the APK files they name.
package server;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * AppVersion/VersionView answers the newest version record of the posted type. A record's
 * download_url is kept relative to the server (the file lies beside data.json under that path) and
 * answered as a full URL on the server's own address; that path serves the file's bytes.
 */
class VersionEndpoints {
    static void register(BackendServer s) {
        s.route("AppVersion/VersionView", f -> newestVersion(s, f));
        s.routeFiles("download/", path -> s.store().find("appVersions", "download_url", path) == null ? null : s.store().file(path));
    }

    static JsonObject newestVersion(BackendServer s, Map<String, String> f) {
        JsonObject newest = null;
        for (JsonObject v : s.store().findAll("appVersions", v -> f.getOrDefault("type", "1").equals(Store.text(v, "type")))) {
            if (newest == null || v.get("version_number").getAsInt() > newest.get("version_number").getAsInt()) newest = v;
        }
        if (newest == null) return BackendServer.ok("暂无版本信息", null);
        JsonObject answer = Store.without(newest, "type");
        if (Store.text(answer, "download_url") != null) answer.addProperty("download_url", s.baseUrl() + Store.text(answer, "download_url"));
        return BackendServer.ok("获取成功", answer);
    }
}
