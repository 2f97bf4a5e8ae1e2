// Backend replacement for the app's server, which can't be had: the face collection and certification of elders.
package server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Map;

/**
 * FaceGather/judge finds the elder by ID number and tells whether this month's record of the posted
 * type (1 face collection, 2 certification) exists; FaceApply and Approve store that record.
 */
final class FaceEndpoints {
    static void register(BackendServer s) {
        s.routeForUser("FaceGather/judge", (f, me) -> judge(s.store(), f));
        s.routeForUser("FaceGather/FaceApply", (f, me) -> record(s.store(), f, "1", "cjstate", "cjtime", "采集成功"));
        s.routeForUser("FaceGather/Approve", (f, me) -> record(s.store(), f, "2", "rzstate", "rztime", "认证成功"));
    }

    static JsonObject judge(Store store, Map<String, String> f) {
        JsonObject elder = store.find("elders", "idcard", f.get("idcard"));
        if (elder == null) return BackendServer.fail("未找到该老人信息");
        JsonObject data = new JsonObject();
        data.addProperty("oldId", elder.get("id").getAsInt());
        data.addProperty("Oldname", Store.text(elder, "name"));
        boolean done = !store.findAll("faceRecords", r -> Store.text(r, "oldId").equals(Store.text(elder, "id"))
                && Store.text(r, "type").equals(f.get("type")) && Store.text(r, "month").equals(thisMonth())).isEmpty();
        return BackendServer.answer(done ? 2 : 1, done ? "当前月份已认证" : "查询成功", data);
    }

    static JsonObject record(Store store, Map<String, String> f, String type, String stateField, String timeField, String msg) {
        JsonObject elder = store.find("elders", "id", f.get("oldId"));
        if (elder == null || !Store.text(elder, "idcard").equals(f.get("idcard"))) return BackendServer.fail("未找到该老人信息");
        if (BackendServer.blank(f.get("faceImage"))) return BackendServer.fail("请上传人脸照片");
        JsonObject record = new JsonObject();
        record.addProperty("oldId", elder.get("id").getAsInt());
        record.addProperty("type", type);
        record.addProperty("month", thisMonth());
        record.addProperty("imageLength", f.get("faceImage").length());
        store.insert("faceRecords", "id", record);
        elder.addProperty(stateField, 1);
        elder.addProperty(timeField, System.currentTimeMillis());
        return BackendServer.ok(msg, null);
    }

    static String thisMonth() {
        return LocalDate.now(ZoneId.of("Asia/Shanghai")).toString().substring(0, 7);
    }
}
