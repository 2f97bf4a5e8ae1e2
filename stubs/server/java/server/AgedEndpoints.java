// Backend replacement for the app's server, which can't be had: the elders of an account, their bracelets' health series, locations, safe areas (fences) and restricted times.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Every answer is limited to the elders of the logged-in account (elders.userId); a bracelet is
 * reached by its equipmentId on one of them. Health readings (healthSeries) and location fixes
 * (locations) are kept per equipment; fences and restricted times are saved and deleted here.
 */
final class AgedEndpoints {
    static final String NO_DEVICE = "未找到该设备";
    /** The newest health readings answered, oldest first. */
    static final int HEALTH_POINTS = 7;

    static void register(BackendServer s) {
        Store store = s.store();
        s.routeForUser("OldArchives/getOldPeopleDetailList", (f, me) -> BackendServer.ok("获取成功", Store.array(elders(store, me))));
        s.routeForUser("OldArchives/getOldPeopleDetailById", (f, me) -> elder(store, f, me));
        s.routeForUser("wisebrave/checkHealth", (f, me) -> command(store, f, me, "checkHealth"));
        s.routeForUser("wisebrave/setHealthTime", (f, me) -> command(store, f, me, "setHealthTime"));
        s.routeForUser("wisebrave/getHealthListByEquipmentId", (f, me) -> health(store, f, me));
        s.routeForUser("wisebrave/selectLocationByEquipmentId", (f, me) -> lastLocation(store, f, me));
        s.routeForUser("wisebrave/selectLocationListByEquipmentId", (f, me) -> dayLocations(store, f, me));
        s.routeForUser("wisebrave/getFenceList", (f, me) -> fences(store, f, me));
        s.routeForUser("wisebrave/setFence", (f, me) -> setFence(store, f, me));
        s.routeForUser("wisebrave/deleteFence", (f, me) -> delete(store, "fences", f, me, "安全区域不存在"));
        s.routeForUser("wisebrave/selectRestrictLocation", (f, me) -> restrict(store, f, me));
        s.routeForUser("wisebrave/setRestrictLocation", (f, me) -> setRestrict(store, f, me));
        s.routeForUser("wisebrave/deleteRestrictLocation", (f, me) -> delete(store, "restrictLocations", f, me, "禁入时间不存在"));
    }

    static List<JsonObject> elders(Store store, JsonObject me) {
        return store.findAll("elders", e -> String.valueOf(Store.text(e, "userId")).equals(Store.text(me, "userId")));
    }

    /** Whether the equipment is the bracelet of one of the account's elders. */
    static boolean mine(Store store, JsonObject me, String equipment) {
        if (BackendServer.blank(equipment)) return false;
        for (JsonObject elder : elders(store, me)) {
            if (equipment.equals(Store.text(elder, "equipmentId"))) return true;
        }
        return false;
    }

    /** The records of the equipment in the order of the field (a time of one length throughout). */
    static List<JsonObject> ofEquipment(Store store, String table, String equipment, String order) {
        List<JsonObject> records = store.findAll(table, r -> equipment.equals(Store.text(r, "equipment")));
        records.sort(Comparator.comparing(r -> Store.text(r, order)));
        return records;
    }

    static JsonObject elder(Store store, Map<String, String> f, JsonObject me) {
        for (JsonObject elder : elders(store, me)) {
            if (Store.text(elder, "id").equals(f.get("oldId"))) return BackendServer.ok("获取成功", elder);
        }
        return BackendServer.fail("未找到该老人信息");
    }

    /** A command for the bracelet, kept in braceletCommands as the real server would pass it on. */
    static JsonObject command(Store store, Map<String, String> f, JsonObject me, String command) {
        String equipment = f.get("equipment");
        if (!mine(store, me, equipment)) return BackendServer.fail(NO_DEVICE);
        JsonObject record = new JsonObject();
        record.addProperty("equipment", equipment);
        record.addProperty("command", command);
        if (command.equals("setHealthTime")) {
            if (!"1".equals(f.get("type")) && !"2".equals(f.get("type"))) return BackendServer.fail("测量类型错误");
            if (f.get("interval") == null || !f.get("interval").matches("[1-9]\\d{0,3}")) return BackendServer.fail("请输入正确的测量周期");
            record.addProperty("type", f.get("type"));
            record.addProperty("interval", Integer.parseInt(f.get("interval")));
        }
        record.addProperty("time", System.currentTimeMillis());
        store.insert("braceletCommands", "id", record);
        return BackendServer.ok("发送成功", null);
    }

    /** The newest readings as the app's comma-joined series: blood pressure, heart rate and oxygen, each with its days. */
    static JsonObject health(Store store, Map<String, String> f, JsonObject me) {
        String equipment = f.get("equipment");
        if (!mine(store, me, equipment)) return BackendServer.fail(NO_DEVICE);
        List<JsonObject> readings = ofEquipment(store, "healthSeries", equipment, "time");
        readings = readings.subList(Math.max(0, readings.size() - HEALTH_POINTS), readings.size());
        JsonObject data = new JsonObject();
        if (readings.isEmpty()) return BackendServer.ok("暂无健康数据", data);
        String time = join(readings, "time");
        JsonObject dpMap = new JsonObject();
        dpMap.addProperty("sdp", join(readings, "sdp"));
        dpMap.addProperty("dbp", join(readings, "dbp"));
        dpMap.addProperty("time", time);
        data.add("dpMap", dpMap);
        JsonObject heartRate = new JsonObject();
        heartRate.addProperty("heartRate", join(readings, "heartRate"));
        heartRate.addProperty("time", time);
        data.add("heartRate", heartRate);
        JsonObject oxygen = new JsonObject();
        oxygen.addProperty("oxygen", join(readings, "oxygen"));
        oxygen.addProperty("time", time);
        data.add("oxygen", oxygen);
        return BackendServer.ok("获取成功", data);
    }

    /** A field of each record joined by commas; a time is given as its month and day. */
    static String join(List<JsonObject> records, String field) {
        StringBuilder joined = new StringBuilder();
        for (JsonObject record : records) {
            String value = Store.text(record, field);
            if (joined.length() > 0) joined.append(',');
            joined.append(field.equals("time") ? value.substring(5, 10) : value);
        }
        return joined.toString();
    }

    static JsonObject lastLocation(Store store, Map<String, String> f, JsonObject me) {
        String equipment = f.get("equipment");
        if (!mine(store, me, equipment)) return BackendServer.fail(NO_DEVICE);
        List<JsonObject> fixes = ofEquipment(store, "locations", equipment, "createTime");
        return fixes.isEmpty() ? BackendServer.ok("暂无定位信息", null) : BackendServer.ok("获取成功", fixes.get(fixes.size() - 1));
    }

    /** The fixes of the posted day (yyyy-MM-dd, in the server's time zone), in time order. */
    static JsonObject dayLocations(Store store, Map<String, String> f, JsonObject me) {
        String equipment = f.get("equipment");
        if (!mine(store, me, equipment)) return BackendServer.fail(NO_DEVICE);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        JsonArray fixes = new JsonArray();
        for (JsonObject fix : ofEquipment(store, "locations", equipment, "createTime")) {
            if (day.format(fix.get("createTime").getAsLong()).equals(f.get("time"))) fixes.add(fix);
        }
        return BackendServer.ok("获取成功", fixes);
    }

    static JsonObject fences(Store store, Map<String, String> f, JsonObject me) {
        String equipment = f.get("equipment");
        if (!mine(store, me, equipment)) return BackendServer.fail(NO_DEVICE);
        return BackendServer.ok("获取成功", Store.array(store.findAll("fences", r -> equipment.equals(Store.text(r, "equipment")))));
    }

    /** Adds a fence, or changes the one whose id is posted. */
    static JsonObject setFence(Store store, Map<String, String> f, JsonObject me) {
        String equipment = f.get("equipment");
        if (!mine(store, me, equipment)) return BackendServer.fail(NO_DEVICE);
        if (BackendServer.blank(f.get("name"))) return BackendServer.fail("请输入安全区域名称");
        if (f.get("latitude") == null || f.get("longitude") == null || f.get("radius") == null) return BackendServer.fail("请选择安全区域");
        JsonObject fence = new JsonObject();
        if (f.get("id") != null) {
            fence = store.find("fences", "id", f.get("id"));
            if (fence == null || !equipment.equals(Store.text(fence, "equipment"))) return BackendServer.fail("安全区域不存在");
        }
        fence.addProperty("equipment", equipment);
        fence.addProperty("name", f.get("name"));
        fence.addProperty("fenceName", f.get("name"));
        fence.addProperty("radius", Integer.parseInt(f.get("radius")));
        fence.addProperty("address", f.getOrDefault("address", ""));
        fence.addProperty("latitude", Double.parseDouble(f.get("latitude")));
        fence.addProperty("longitude", Double.parseDouble(f.get("longitude")));
        if (f.get("id") == null) store.insert("fences", "id", fence);
        return BackendServer.ok("设置成功", null);
    }

    /** Deletes the record of the posted id when its equipment is one of the account's bracelets. */
    static JsonObject delete(Store store, String table, Map<String, String> f, JsonObject me, String missing) {
        JsonObject record = f.get("id") == null ? null : store.find(table, "id", f.get("id"));
        if (record == null || !mine(store, me, Store.text(record, "equipment"))) return BackendServer.fail(missing);
        store.delete(table, r -> r == record);
        return BackendServer.ok("删除成功", null);
    }

    static JsonObject restrict(Store store, Map<String, String> f, JsonObject me) {
        String equipment = f.get("equipment");
        if (!mine(store, me, equipment)) return BackendServer.fail(NO_DEVICE);
        JsonObject found = store.find("restrictLocations", "equipment", equipment);
        return BackendServer.ok(found == null ? "暂无禁入时间" : "获取成功", found);
    }

    /** One restricted time per bracelet: a new one takes the place of the old. */
    static JsonObject setRestrict(Store store, Map<String, String> f, JsonObject me) {
        String equipment = f.get("equipment");
        if (!mine(store, me, equipment)) return BackendServer.fail(NO_DEVICE);
        long start;
        long end;
        try {
            SimpleDateFormat minute = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            start = minute.parse(String.valueOf(f.get("startTime"))).getTime();
            end = minute.parse(String.valueOf(f.get("endTime"))).getTime();
        } catch (ParseException e) {
            return BackendServer.fail("请选择开始时间和结束时间");
        }
        if (end <= start) return BackendServer.fail("结束时间须晚于开始时间");
        store.delete("restrictLocations", r -> equipment.equals(Store.text(r, "equipment")));
        JsonObject record = new JsonObject();
        record.addProperty("equipment", equipment);
        record.addProperty("equipmentId", equipment);
        record.addProperty("name", f.getOrDefault("name", ""));
        record.addProperty("startTime", start);
        record.addProperty("endTime", end);
        store.insert("restrictLocations", "id", record);
        return BackendServer.ok("设置成功", null);
    }
}
