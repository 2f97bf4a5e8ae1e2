// Backend replacement for the app's server, which can't be had: the elders' bracelets (bind, info, location mode, contacts, SOS contacts, warnings).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * A bracelet (table bracelets, shaped like BraceletInfoBean) is known by its serial, posted as
 * equipment. Binding writes the serial into the elder's equipmentId and sets isBind; every other
 * call answers only for a bracelet bound to one of the caller's elders. Contacts and SOS contacts
 * (table braceletContacts, kind "contacts" or "sos") are posted as comma-joined names and phones
 * and replace the device's list; warnings (table braceletWarnings) come newest first.
 */
final class BraceletEndpoints {
    static final int MAX_CONTACTS = 10;
    static final int MAX_SOS = 3;
    static final String[] INT_FIELDS = {"height", "weight", "bpCorrectionHigh", "bpCorrectionLow",
            "bpThresholdHigh", "bpThresholdLow", "hrmThresholdHigh", "hrmThresholdLow"};
    static final String[] TEXT_FIELDS = {"name", "phone", "ownerGender", "ownerBirthday", "ownerBloodType",
            "fallingAlarm", "restricted"};

    static void register(BackendServer s) {
        Store store = s.store();
        s.routeForUser("wisebrave/bindWisebrave", (f, me) -> bind(store, f, me));
        s.routeForUser("wisebrave/getWisebraveInfo", (f, me) -> withBracelet(store, f, me,
                b -> BackendServer.ok("获取成功", b.deepCopy())));
        s.routeForUser("wisebrave/setWisebraveInfo", (f, me) -> withBracelet(store, f, me, b -> setInfo(b, f)));
        s.routeForUser("wisebrave/setLocation", (f, me) -> withBracelet(store, f, me, b -> setMode(b, f)));
        s.routeForUser("wisebrave/getContacts", (f, me) -> withBracelet(store, f, me, b -> contacts(store, b, "contacts")));
        s.routeForUser("wisebrave/setContacts", (f, me) -> withBracelet(store, f, me, b -> setContacts(store, b, f, "contacts", MAX_CONTACTS)));
        s.routeForUser("wisebrave/getSOS", (f, me) -> withBracelet(store, f, me, b -> contacts(store, b, "sos")));
        s.routeForUser("wisebrave/setSOS", (f, me) -> withBracelet(store, f, me, b -> setContacts(store, b, f, "sos", MAX_SOS)));
        s.routeForUser("wisebrave/getWarningList", (f, me) -> withBracelet(store, f, me, b -> warnings(store, b, f)));
    }

    /** state 1 binds the posted serial to the elder oldArchivesId, state 0 unbinds it. */
    static JsonObject bind(Store store, Map<String, String> f, JsonObject me) {
        JsonObject elder = store.find("elders", "id", f.get("oldArchivesId"));
        if (elder == null || !Store.text(elder, "userId").equals(Store.text(me, "userId"))) return BackendServer.fail("未找到该老人信息");
        String serial = f.get("equipment");
        if (BackendServer.blank(serial)) return BackendServer.fail("请输入或扫描设备串号");
        if ("0".equals(f.get("state"))) {
            if (!serial.equals(Store.text(elder, "equipmentId"))) return BackendServer.fail("该老人未绑定此设备");
            elder.addProperty("isBind", 0);
            elder.addProperty("equipment", "");
            elder.addProperty("equipmentId", "");
            return BackendServer.ok("解除绑定成功", null);
        }
        if (store.find("bracelets", "equipment", serial) == null) return BackendServer.fail("设备串号不存在");
        if (store.find("elders", "equipmentId", serial) != null) return BackendServer.fail("该设备已被绑定");
        if ("1".equals(Store.text(elder, "isBind"))) return BackendServer.fail("该老人已绑定设备");
        elder.addProperty("isBind", 1);
        elder.addProperty("equipment", "智能手环");
        elder.addProperty("equipmentId", serial);
        return BackendServer.ok("绑定成功", null);
    }

    /** Runs the endpoint on the posted bracelet when it is bound to one of the caller's elders. */
    static JsonObject withBracelet(Store store, Map<String, String> f, JsonObject me, Function<JsonObject, JsonObject> endpoint) {
        String serial = f.get("equipment");
        JsonObject bracelet = BackendServer.blank(serial) ? null : store.find("bracelets", "equipment", serial);
        boolean mine = bracelet != null && !store.findAll("elders", e -> serial.equals(Store.text(e, "equipmentId"))
                && "1".equals(Store.text(e, "isBind")) && Store.text(e, "userId").equals(Store.text(me, "userId"))).isEmpty();
        return mine ? endpoint.apply(bracelet) : BackendServer.fail("未找到该设备");
    }

    /** Keeps the fields that were posted; the app leaves out empty text and numbers not above 0. */
    static JsonObject setInfo(JsonObject bracelet, Map<String, String> f) {
        for (String field : INT_FIELDS) {
            if (f.containsKey(field)) {
                try {
                    bracelet.addProperty(field, Integer.parseInt(f.get(field)));
                } catch (NumberFormatException e) {
                    return BackendServer.fail("数值格式错误");
                }
            }
        }
        for (String field : TEXT_FIELDS) {
            if (f.containsKey(field)) bracelet.addProperty(field, f.get(field));
        }
        return BackendServer.ok("修改成功", null);
    }

    static JsonObject setMode(JsonObject bracelet, Map<String, String> f) {
        String mode = f.get("mode");
        if (!"1".equals(mode) && !"2".equals(mode) && !"3".equals(mode)) return BackendServer.fail("请选择定位模式");
        bracelet.addProperty("mode", mode);
        return BackendServer.ok("设置成功", null);
    }

    static JsonObject contacts(Store store, JsonObject bracelet, String kind) {
        return BackendServer.ok("获取成功", Store.array(store.findAll("braceletContacts", c -> kind.equals(Store.text(c, "kind"))
                && Store.text(bracelet, "equipment").equals(Store.text(c, "equipmentId"))), "kind"));
    }

    static JsonObject setContacts(Store store, JsonObject bracelet, Map<String, String> f, String kind, int max) {
        if (BackendServer.blank(f.get("name")) || BackendServer.blank(f.get("phone"))) return BackendServer.fail("请填写完整信息");
        String[] names = f.get("name").split(",", -1);
        String[] phones = f.get("phone").split(",", -1);
        if (names.length != phones.length) return BackendServer.fail("姓名与电话数量不一致");
        if (names.length > max) return BackendServer.fail("最多可以设置" + max + "位联系人");
        String serial = Store.text(bracelet, "equipment");
        store.delete("braceletContacts", c -> kind.equals(Store.text(c, "kind")) && serial.equals(Store.text(c, "equipmentId")));
        for (int i = 0; i < names.length; i++) {
            JsonObject contact = new JsonObject();
            contact.addProperty("equipmentId", serial);
            contact.addProperty("kind", kind);
            contact.addProperty("name", names[i]);
            contact.addProperty("phone", phones[i]);
            store.insert("braceletContacts", "id", contact);
        }
        return BackendServer.ok("修改成功", null);
    }

    /** The newest pageSize warnings of the bracelet. */
    static JsonObject warnings(Store store, JsonObject bracelet, Map<String, String> f) {
        List<JsonObject> found = store.findAll("braceletWarnings", w -> Store.text(bracelet, "equipment").equals(Store.text(w, "equipmentId")));
        found.sort(Comparator.comparingLong((JsonObject w) -> w.get("createTime").getAsLong()).reversed());
        int pageSize = Integer.parseInt(f.getOrDefault("pageSize", "10"));
        JsonArray data = Store.array(found.subList(0, Math.min(pageSize, found.size())));
        return BackendServer.ok("获取成功", data);
    }
}
