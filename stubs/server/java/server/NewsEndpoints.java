// Backend replacement for the app's server, which can't be had: the news and the notices of the home tab.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The lists answer the page posted (pageNum from 1, pageSize; page 1 of 10 when not posted), the
 * newest first and news marked isTop ahead; a news detail counts one more view.
 */
final class NewsEndpoints {
    static void register(BackendServer s) {
        s.route("index/old/newsListByNewsType", f -> newsList(s.store(), f));
        s.route("index/newsDetail", f -> detail(s.store(), "news", f.get("newsId"), "资讯不存在"));
        s.route("index/old/noticeList", f -> BackendServer.ok("获取成功",
                Store.array(page(sorted(s.store().table("notices"), "publishTime"), f))));
        s.route("index/noticeDetail", f -> detail(s.store(), "notices", f.get("noticeId"), "公告不存在"));
    }

    static JsonObject newsList(Store store, Map<String, String> f) {
        List<JsonObject> news = sorted(store.findAll("news", n -> Store.text(n, "newsType").equals(f.get("newsType"))), "createTime");
        news.sort(Comparator.comparing((JsonObject n) -> !n.get("isTop").getAsBoolean()));
        return BackendServer.ok("获取成功", Store.array(page(news, f)));
    }

    static JsonObject detail(Store store, String table, String id, String missing) {
        JsonObject record = store.find(table, "id", id);
        if (record == null) return BackendServer.fail(missing);
        if (record.has("lookNum")) record.addProperty("lookNum", record.get("lookNum").getAsInt() + 1);
        return BackendServer.ok("获取成功", record);
    }

    static List<JsonObject> sorted(List<JsonObject> records, String timeField) {
        List<JsonObject> copy = new ArrayList<>(records);
        copy.sort(Comparator.comparingLong((JsonObject r) -> r.get(timeField).getAsLong()).reversed());
        return copy;
    }

    static List<JsonObject> page(List<JsonObject> records, Map<String, String> f) {
        return Store.page(records, f.get("pageNum"), f.get("pageSize"));
    }
}
