// Backend replacement for the app's server, which can't be had: the elders' insurance (check, apply, the yearly review, face collection and certification).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * On each elder: guaranteeState 0 (or none) not insured, 1 application under review, 2 insured,
 * 3 application refused (guaranteeReason says why); examineState, the yearly review of an insured
 * elder, 0 due, 1 under review, 2 passed, 3 refused (examineReason); guaranteeFace 1 once the face
 * is collected. The application is kept on the elder as guarantee, the review as examine, each
 * certification in the guaranteeApprovals table by month. An ID with no elder may apply: apply
 * then enters the elder into the archive.
 */
final class InsuranceEndpoints {
    static void register(BackendServer s) {
        Store store = s.store();
        s.route("guarantee/selectGuaranteeByIdCard", f -> selectGuarantee(store, f));
        s.route("guarantee/reapply", f -> again(store, f, "guaranteeState", "guaranteeReason", "该老人的参保申请不能重新申请"));
        s.route("guarantee/selectExamineByIdCard", f -> selectExamine(store, f));
        s.route("guarantee/reexamine", f -> again(store, f, "examineState", "examineReason", "该老人的年审不能重新提交"));
        s.route("guarantee/getParameter", f -> parameters(store));
        s.route("guarantee/apply", f -> apply(store, f));
        s.route("guarantee/examine", f -> examine(store, f));
        s.route("guarantee/checkFaceApply", f -> checkFaceApply(store, f));
        s.route("guarantee/faceApply", f -> faceApply(store, f));
        s.route("guarantee/checkApprove", f -> checkApprove(store, f));
        s.route("guarantee/approve", f -> approve(store, f));
    }

    static JsonObject selectGuarantee(Store store, Map<String, String> f) {
        if (!SubsidyEndpoints.isIdNumber(f.get("idCard"))) return BackendServer.fail("身份证号码不正确");
        JsonObject elder = elder(store, f);
        if (elder == null) return BackendServer.ok("可以申请参保", null);
        switch (SubsidyEndpoints.number(elder, "guaranteeState")) {
            case 1:
                return BackendServer.fail("该老人的参保申请正在审核中");
            case 2:
                return BackendServer.fail("该老人已参保，无需重复申请");
            case 3:
                return BackendServer.answer(-2, Store.text(elder, "guaranteeReason"), null);
            default:
                return BackendServer.ok("可以申请参保", info(elder));
        }
    }

    static JsonObject selectExamine(Store store, Map<String, String> f) {
        if (!SubsidyEndpoints.isIdNumber(f.get("idCard"))) return BackendServer.fail("身份证号码不正确");
        JsonObject elder = elder(store, f);
        if (elder == null || SubsidyEndpoints.number(elder, "guaranteeState") != 2) return BackendServer.fail("该老人尚未参保，无需年审");
        switch (SubsidyEndpoints.number(elder, "examineState")) {
            case 1:
                return BackendServer.fail("该老人的年审资料正在审核中");
            case 2:
                return BackendServer.fail("该老人本年度已通过年审");
            case 3:
                return BackendServer.answer(-2, Store.text(elder, "examineReason"), null);
            default:
                return BackendServer.ok("请上传年审资料", info(elder));
        }
    }

    /** reapply and reexamine: a refused application or review is opened again, and the form comes back filled. */
    static JsonObject again(Store store, Map<String, String> f, String stateField, String reasonField, String refusal) {
        JsonObject elder = elder(store, f);
        if (elder == null || SubsidyEndpoints.number(elder, stateField) != 3) return BackendServer.fail(refusal);
        elder.addProperty(stateField, 0);
        elder.remove(reasonField);
        return BackendServer.ok("请重新提交资料", info(elder));
    }

    static JsonObject parameters(Store store) {
        JsonArray areas = new JsonArray();
        for (JsonObject area : store.table("areas")) {
            JsonObject item = new JsonObject();
            item.add("id", area.get("id"));
            item.add("regionName", area.get("region_name"));
            areas.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("listArea", areas);
        data.add("listSubsidy", Store.array(store.table("insuranceSubsidies")));
        return BackendServer.ok("获取成功", data);
    }

    static JsonObject apply(Store store, Map<String, String> f) {
        String[][] required = {{"name", "请输入老人姓名"}, {"phone", "请输入老人电话号码"}, {"community", "请输入社区或村"}};
        if (!SubsidyEndpoints.isIdNumber(f.get("idCard"))) return BackendServer.fail("身份证号码不正确");
        for (String[] field : required) {
            if (BackendServer.blank(f.get(field[0]))) return BackendServer.fail(field[1]);
        }
        if (store.find("insuranceSubsidies", "subsidyPermission", f.get("subsidyType")) == null) return BackendServer.fail("请选择补贴类型");
        if (store.find("areas", "id", f.get("regionId")) == null) return BackendServer.fail("请选择所属辖区");
        JsonArray photos = photos(f);
        if (photos.size() == 0) return BackendServer.fail("请选择附件图片");
        JsonObject elder = elder(store, f);
        if (elder != null && SubsidyEndpoints.number(elder, "guaranteeState") == 1) return BackendServer.fail("该老人的参保申请正在审核中");
        if (elder != null && SubsidyEndpoints.number(elder, "guaranteeState") == 2) return BackendServer.fail("该老人已参保，无需重复申请");
        if (elder == null) {
            elder = SubsidyEndpoints.newElder(store, f.get("userId"), f.get("idCard").toUpperCase(), f.get("name"), "1".equals(f.get("sex")), f.get("phone"), "");
        }
        JsonObject guarantee = new JsonObject();
        for (String field : new String[]{"name", "phone", "subsidyType", "community", "remark"}) {
            guarantee.addProperty(field, f.get(field));
        }
        guarantee.addProperty("sex", "1".equals(f.get("sex")));
        guarantee.addProperty("businessType", Integer.parseInt(f.getOrDefault("businessType", "0")));
        guarantee.addProperty("regionId", Integer.parseInt(f.get("regionId")));
        guarantee.addProperty("registeredType", "1".equals(f.get("registeredType")));
        guarantee.add("photos", photos);
        elder.add("guarantee", guarantee);
        elder.addProperty("guaranteeState", 1);
        return BackendServer.ok("提交成功", null);
    }

    static JsonObject examine(Store store, Map<String, String> f) {
        JsonObject elder = elder(store, f);
        if (elder == null || SubsidyEndpoints.number(elder, "guaranteeState") != 2) return BackendServer.fail("该老人尚未参保，无需年审");
        if (SubsidyEndpoints.number(elder, "examineState") != 0) return BackendServer.fail("该老人的年审资料已提交");
        JsonArray photos = photos(f);
        if (photos.size() == 0) return BackendServer.fail("请选择附件图片");
        JsonObject examine = new JsonObject();
        examine.add("photos", photos);
        elder.add("examine", examine);
        elder.addProperty("examineState", 1);
        return BackendServer.ok("提交成功", null);
    }

    static JsonObject checkFaceApply(Store store, Map<String, String> f) {
        JsonObject elder = insured(store, f);
        if (elder == null) return BackendServer.fail("未找到该老人的参保信息");
        if (SubsidyEndpoints.number(elder, "guaranteeFace") == 1) return BackendServer.fail("该老人已采集过人脸信息");
        return BackendServer.ok("可以采集", null);
    }

    static JsonObject faceApply(Store store, Map<String, String> f) {
        JsonObject elder = insured(store, f);
        if (elder == null) return BackendServer.fail("未找到该老人的参保信息");
        if (BackendServer.blank(f.get("faceImage"))) return BackendServer.fail("请上传人脸照片");
        elder.addProperty("guaranteeFace", 1);
        elder.addProperty("guaranteeFaceLength", f.get("faceImage").length());
        return BackendServer.ok("采集成功", null);
    }

    /** Certification: the insured elder of that insurance type, face collected, once a month. */
    static JsonObject checkApprove(Store store, Map<String, String> f) {
        JsonObject elder = insured(store, f);
        if (elder == null) return BackendServer.fail("未找到该老人的参保信息");
        if (!String.valueOf(f.get("type")).equals(Store.text(elder.getAsJsonObject("guarantee"), "businessType"))) {
            return BackendServer.fail("该老人的社保类型不符");
        }
        if (SubsidyEndpoints.number(elder, "guaranteeFace") != 1) return BackendServer.fail("请先采集该老人的人脸信息");
        String oldId = Store.text(elder, "id");
        boolean done = !store.findAll("guaranteeApprovals", r -> oldId.equals(Store.text(r, "oldId"))
                && FaceEndpoints.thisMonth().equals(Store.text(r, "month"))).isEmpty();
        return done ? BackendServer.fail("该老人本月已认证") : BackendServer.ok("可以认证", null);
    }

    static JsonObject approve(Store store, Map<String, String> f) {
        JsonObject check = checkApprove(store, f);
        if (check.get("code").getAsInt() != 1) return check;
        if (BackendServer.blank(f.get("faceImage"))) return BackendServer.fail("请上传人脸照片");
        JsonObject record = new JsonObject();
        record.addProperty("oldId", elder(store, f).get("id").getAsInt());
        record.addProperty("type", f.get("type"));
        record.addProperty("month", FaceEndpoints.thisMonth());
        record.addProperty("imageLength", f.get("faceImage").length());
        store.insert("guaranteeApprovals", "id", record);
        return BackendServer.ok("认证成功", null);
    }

    /** The elder as InsuranceInfoBean reads it: the archive, overlaid by the application, its photos as links. */
    static JsonObject info(JsonObject elder) {
        JsonObject info = new JsonObject();
        info.addProperty("oldId", elder.get("id").getAsInt());
        info.addProperty("name", Store.text(elder, "name"));
        info.addProperty("sex", elder.get("sex").getAsBoolean());
        info.addProperty("idCard", Store.text(elder, "idcard"));
        info.addProperty("phone", Store.text(elder, "phone"));
        if (elder.has("guarantee")) {
            JsonObject guarantee = elder.getAsJsonObject("guarantee");
            JsonArray links = new JsonArray();
            for (String field : guarantee.keySet()) {
                if (!"photos".equals(field)) info.add(field, guarantee.get(field));
            }
            if (guarantee.has("photos")) {
                for (JsonElement photo : guarantee.getAsJsonArray("photos")) {
                    JsonObject link = new JsonObject();
                    link.add("link", photo.getAsJsonObject().get("name"));
                    links.add(link);
                }
            }
            info.add("fileList", links);
        }
        return info;
    }

    /** The numbered photo parts (image1, image2 …) as the form parser keeps them. */
    static JsonArray photos(Map<String, String> f) {
        JsonArray photos = new JsonArray();
        for (int i = 1; !BackendServer.blank(f.get("image" + i)); i++) {
            photos.add(SubsidyEndpoints.photo("image" + i, f));
        }
        return photos;
    }

    static JsonObject elder(Store store, Map<String, String> f) {
        return f.get("idCard") == null ? null : store.find("elders", "idcard", f.get("idCard").toUpperCase());
    }

    static JsonObject insured(Store store, Map<String, String> f) {
        JsonObject elder = elder(store, f);
        return elder != null && SubsidyEndpoints.number(elder, "guaranteeState") == 2 ? elder : null;
    }
}
