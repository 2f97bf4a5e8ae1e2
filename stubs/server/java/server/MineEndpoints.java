// Backend replacement for the app's server, which can't be had: the mine tab's elders list, guardian applications, feedback and service sites.
package server;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * OldArchives/getOldPeopleList lists the logged-in account's elders; childrenArchives/applyGuardian
 * stores an application to look after one of them (pending review); complaint/oldSave stores a
 * complaint or suggestion; organArchives/getServiceDotAddress lists the platform's service sites.
 */
final class MineEndpoints {
    static void register(BackendServer s) {
        Store store = s.store();
        s.routeForUser("OldArchives/getOldPeopleList", (f, me) ->
                BackendServer.ok("获取成功", Store.array(store.findAll("elders", e -> Store.text(e, "userId").equals(Store.text(me, "userId"))), "userId")));
        s.routeForUser("childrenArchives/applyGuardian", (f, me) -> applyGuardian(store, f, me));
        s.routeForUser("complaint/oldSave", (f, me) -> saveFeedback(store, f, me));
        s.route("organArchives/getServiceDotAddress", f -> BackendServer.ok("获取成功", Store.array(store.table("serviceSites"))));
    }

    static JsonObject applyGuardian(Store store, Map<String, String> f, JsonObject me) {
        JsonObject elder = store.find("elders", "id", f.get("oldArchivesId"));
        if (elder == null || !Store.text(elder, "userId").equals(Store.text(me, "userId"))) return BackendServer.fail("未找到该老人信息");
        for (String field : new String[]{"name", "idCard", "phone", "relationName"}) {
            if (BackendServer.blank(f.get(field))) return BackendServer.fail("请填写完整的照护人信息");
        }
        if (BackendServer.blank(f.get("idCardJust")) || BackendServer.blank(f.get("idCardBack"))) return BackendServer.fail("请上传身份证正反面照片");
        JsonObject application = new JsonObject();
        application.addProperty("userId", me.get("userId").getAsLong());
        application.addProperty("oldArchivesId", elder.get("id").getAsInt());
        for (String field : new String[]{"name", "idCard", "phone", "relationName", "idCardJust", "idCardBack"}) {
            application.addProperty(field, f.get(field));
        }
        application.addProperty("sex", Integer.parseInt(f.getOrDefault("sex", "0")));
        application.addProperty("relation", Integer.parseInt(f.getOrDefault("relation", "1")));
        application.addProperty("state", 0);
        application.addProperty("createTime", System.currentTimeMillis());
        store.insert("guardianApplications", "id", application);
        return BackendServer.ok("提交成功，等待审核", null);
    }

    static JsonObject saveFeedback(Store store, Map<String, String> f, JsonObject me) {
        if (BackendServer.blank(f.get("title"))) return BackendServer.fail("请输入主题");
        if (BackendServer.blank(f.get("content"))) return BackendServer.fail("请输入描述");
        JsonObject feedback = new JsonObject();
        feedback.addProperty("userId", me.get("userId").getAsLong());
        feedback.addProperty("type", Integer.parseInt(f.getOrDefault("type", "1")));
        feedback.addProperty("target", Integer.parseInt(f.getOrDefault("target", "1")));
        feedback.addProperty("title", f.get("title"));
        feedback.addProperty("content", f.get("content"));
        feedback.addProperty("image", f.getOrDefault("image", ""));
        feedback.addProperty("reply", "");
        feedback.addProperty("createTime", System.currentTimeMillis());
        store.insert("feedback", "id", feedback);
        return BackendServer.ok("提交成功", null);
    }
}
