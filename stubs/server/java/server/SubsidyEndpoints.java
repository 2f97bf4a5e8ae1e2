// Backend replacement for the app's server, which can't be had: the elders' subsidy (verify the phone, check the elder, submit the application).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Map;

/**
 * An elder's subsidyState: 0 (or none) not applied, 1 under review, 2 granted, 3 refused (the
 * application may be made again), 4 not eligible (subsidyReason says why). The application is kept
 * on the elder as subsidy; an ID with no elder may apply too, and saveOld then enters the elder
 * into the archive.
 */
final class SubsidyEndpoints {
    static final String[] PHOTOS = {"image1", "image2", "image3", "image4", "image5", "image6"};
    /** The photos an application needs: portrait, both sides of the ID card, the household register's own page. */
    static final String[] REQUIRED_PHOTOS = {"image1", "image2", "image3", "image5"};

    static void register(BackendServer s) {
        Store store = s.store();
        s.route("subsidy/Verify", f -> verify(store, f));
        s.route("subsidy/getState", f -> state(store, f));
        s.route("Area/Alllist", f -> BackendServer.ok("获取成功", Store.array(store.table("areas"))));
        s.route("subsidy/banktype", f -> BackendServer.ok("获取成功", Store.array(store.table("bankTypes"))));
        s.route("subsidy/saveOld", f -> save(store, f));
    }

    /** Keeps a new code for the phone and hands it to the app, which compares the typed one. */
    static JsonObject verify(Store store, Map<String, String> f) {
        String phone = f.get("phone");
        if (BackendServer.blank(phone) || !phone.matches("1\\d{10}")) return BackendServer.fail("请输入正确的手机号码");
        JsonObject data = new JsonObject();
        data.addProperty("verification", store.newVerificationCode(phone));
        return BackendServer.ok("验证码已发送", data);
    }

    static JsonObject state(Store store, Map<String, String> f) {
        String idcard = f.get("idcard");
        if (!isIdNumber(idcard)) return BackendServer.fail("身份证号码不正确");
        JsonObject elder = store.find("elders", "idcard", idcard.toUpperCase());
        if (elder == null) return BackendServer.answer(-3, "未查询到该老人，请完善老人资料", null);
        switch (number(elder, "subsidyState")) {
            case 1:
                return BackendServer.answer(-2, "该老人的补贴申请正在审核中，请耐心等待", null);
            case 2:
                return BackendServer.answer(1, "该老人已享受补贴", null);
            case 4:
                return BackendServer.answer(-4, "该老人不符合补贴条件：" + Store.text(elder, "subsidyReason"), null);
            default: // not applied, or refused and to be made again: the form, filled from the archive
                return BackendServer.answer(2, "请完善老人资料", info(elder));
        }
    }

    static JsonObject save(Store store, Map<String, String> f) {
        String[][] required = {{"name", "请输入老人姓名"}, {"phone", "请输入老人电话号码"}, {"currentAddress", "请输入老人家庭住址"},
                {"bankcard", "请输入银行卡号"}, {"openName", "请输入银行开户人"}};
        if (!isIdNumber(f.get("idcard"))) return BackendServer.fail("身份证号码不正确");
        for (String[] field : required) {
            if (BackendServer.blank(f.get(field[0]))) return BackendServer.fail(field[1]);
        }
        if (store.find("bankTypes", "id", f.get("openBank")) == null) return BackendServer.fail("请选择开户行");
        if ("1".equals(f.get("isImmigr")) && BackendServer.blank(f.get("immigrTime"))) return BackendServer.fail("请选择迁入时间");
        JsonObject area = store.find("areas", "id", f.get("regionId"));
        if (area == null) return BackendServer.fail("请选择所属辖区");
        for (String photo : REQUIRED_PHOTOS) {
            if (BackendServer.blank(f.get(photo))) return BackendServer.fail("请上传完整的照片资料");
        }
        String idcard = f.get("idcard").toUpperCase();
        JsonObject elder = store.find("elders", "idcard", idcard);
        if (elder != null && (number(elder, "subsidyState") == 1 || number(elder, "subsidyState") == 2)) {
            return BackendServer.fail(number(elder, "subsidyState") == 1 ? "该老人的补贴申请正在审核中" : "该老人已享受补贴");
        }
        if (elder == null) {
            elder = newElder(store, f.get("userId"), idcard, f.get("name"), "0".equals(f.get("sex")), f.get("phone"), f.get("currentAddress"));
        }
        JsonObject subsidy = new JsonObject();
        for (String field : new String[]{"name", "phone", "currentAddress", "bankcard", "openName"}) {
            subsidy.addProperty(field, f.get(field));
        }
        for (String field : new String[]{"sex", "isImmigr", "regionId", "openBank", "town"}) {
            subsidy.addProperty(field, Integer.parseInt(f.getOrDefault(field, "0")));
        }
        subsidy.addProperty("immigTime", f.get("immigrTime"));
        subsidy.addProperty("regionName", Store.text(area, "region_name"));
        JsonArray photos = new JsonArray();
        for (String photo : PHOTOS) {
            if (!BackendServer.blank(f.get(photo))) photos.add(photo(photo, f));
        }
        subsidy.add("photos", photos);
        elder.add("subsidy", subsidy);
        elder.addProperty("subsidyState", 1);
        elder.remove("subsidyReason");
        return BackendServer.ok("提交成功", null);
    }

    /** The elder as SubsidyInfoBean reads it: the archive, overlaid by the last application. Sex is 0 for a woman, as the form sends it. */
    static JsonObject info(JsonObject elder) {
        JsonObject info = new JsonObject();
        info.addProperty("oldId", elder.get("id").getAsInt());
        info.addProperty("name", Store.text(elder, "name"));
        info.addProperty("sex", elder.get("sex").getAsBoolean() ? 0 : 1);
        info.addProperty("idcard", Store.text(elder, "idcard"));
        info.addProperty("phone", Store.text(elder, "phone"));
        info.addProperty("currentAddress", Store.text(elder, "currentAddress"));
        if (elder.has("subsidy")) {
            JsonObject subsidy = elder.getAsJsonObject("subsidy");
            for (String field : subsidy.keySet()) {
                if (!"photos".equals(field)) info.add(field, subsidy.get(field));
            }
        }
        return info;
    }

    /** A photo part as the form parser keeps it: its file name and size. */
    static JsonObject photo(String part, Map<String, String> f) {
        JsonObject photo = new JsonObject();
        photo.addProperty("part", part);
        photo.addProperty("name", f.get(part));
        photo.addProperty("size", Long.parseLong(f.getOrDefault(part + ".size", "0")));
        return photo;
    }

    /** Enters an elder into the archive, under the family account that applied (0 when none is logged in). */
    static JsonObject newElder(Store store, String userId, String idcard, String name, boolean woman, String phone, String address) {
        JsonObject elder = new JsonObject();
        elder.addProperty("userId", BackendServer.blank(userId) ? 0 : Long.parseLong(userId));
        elder.addProperty("name", name);
        elder.addProperty("sex", woman);
        elder.addProperty("age", LocalDate.now(ZoneId.of("Asia/Shanghai")).getYear() - Integer.parseInt(idcard.substring(6, 10)));
        elder.addProperty("address", address);
        elder.addProperty("currentAddress", address);
        elder.addProperty("idcard", idcard);
        elder.addProperty("icon", "");
        elder.addProperty("phone", phone);
        return store.insert("elders", "id", elder);
    }

    /** Eighteen characters: seventeen digits and a digit or X. */
    static boolean isIdNumber(String idcard) {
        return idcard != null && idcard.matches("\\d{17}[\\dXx]");
    }

    static int number(JsonObject record, String field) {
        return record.has(field) ? record.get(field).getAsInt() : 0;
    }
}
