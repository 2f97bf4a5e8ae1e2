// Backend replacement for the app's server, which can't be had: meal help (eateries, their dishes, ordering), bath, cleaning and medical-help orders, and the elders' service addresses.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Eateries are listed for an elder of the logged-in account, nearest to the elder's default address
 * first, a page at a time (10 as the app asks). An elder gets the subsidy (meal type 1) on the first dish of each meal type a
 * day, pays for further ones (meal type 2), and can't order the same dish twice a day. A submitted
 * order is stored in the orders table under the OrderBean field names. Addresses belong to an
 * elder; the elder's isAddress and defaultAddress follow its addresses. The service lists (bath,
 * cleaning, medical help) post no serve type and are answered with the same providers; a service
 * order (serveType 2, 3, 4) costs its item's money, less the item's subsidy while that fits both the
 * elder's monthly service subsidy left and the one-stop balance left.
 */
final class MealEndpoints {
    static final String PATTERN_HELP_TIME = "yyyy-MM-dd HH:mm:ss";

    static void register(BackendServer s) {
        Store store = s.store();
        s.routeForUser("app/service/list", (f, me) -> eateryList(store, f, me));
        s.routeForUser("app/service/detail", (f, me) -> eateryDetail(store, f));
        s.routeForUser("project/goodsList", (f, me) -> goodsList(store, f));
        s.routeForUser("app/help/goods/judge", (f, me) -> judge(store, f, me));
        s.routeForUser("app/help/goods/subsidy", (f, me) -> BackendServer.ok("获取成功", new JsonPrimitive(subsidy(store, f.get("type")) + "")));
        s.routeForUser("app/help/delay/time", (f, me) -> deliverTime(store));
        s.routeForUser("app/help/delay/money", (f, me) -> BackendServer.ok("获取成功", new JsonPrimitive(deliveryFee(store) + "")));
        s.routeForUser("app/help/submit", (f, me) -> submit(store, f, me));
        s.routeForUser("app/help/old/subsidy", (f, me) -> serviceSubsidy(store, f, me));
        s.routeForUser("app/help/clean/items", (f, me) -> BackendServer.ok("获取成功", Store.array(serviceItems(store, "3"), "serveType", "money", "subsidy")));
        s.routeForUser("app/address/list", (f, me) -> addressList(store, f, me));
        s.routeForUser("app/address/insert", (f, me) -> saveAddress(store, f, me, null));
        s.routeForUser("app/address/update", (f, me) -> updateAddress(store, f, me));
        s.routeForUser("app/address/delete", (f, me) -> deleteAddress(store, f, me));
    }

    /** The elder of that id when it belongs to the account, else null. */
    static JsonObject elder(Store store, String oldId, JsonObject me) {
        JsonObject elder = store.find("elders", "id", oldId);
        return elder != null && Store.text(me, "userId").equals(Store.text(elder, "userId")) ? elder : null;
    }

    // ---- eateries and dishes ----

    static JsonObject eateryList(Store store, Map<String, String> f, JsonObject me) {
        JsonObject elder = elder(store, f.get("oldId"), me);
        if (elder == null) return BackendServer.fail("未找到该老人信息");
        JsonObject home = elder.has("defaultAddress") ? elder.getAsJsonObject("defaultAddress") : null;
        List<JsonObject> eateries = new ArrayList<>();
        for (JsonObject e : store.table("eateries")) {
            JsonObject eatery = e.deepCopy();
            double km = home == null ? 0 : distanceKm(home.get("latitude").getAsDouble(), home.get("longitude").getAsDouble(),
                    e.get("veidoo").getAsDouble(), e.get("longitude").getAsDouble());
            eatery.addProperty("distanceNum", Math.round(km * 100) / 100.0);
            eateries.add(eatery);
        }
        eateries.sort(Comparator.comparingDouble(e -> e.get("distanceNum").getAsDouble()));
        return BackendServer.ok("获取成功", Store.array(Store.page(eateries, f.get("page"), f.get("pageSize"))));
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    static JsonObject eateryDetail(Store store, Map<String, String> f) {
        JsonObject eatery = store.find("eateries", "id", f.get("id"));
        return eatery == null ? BackendServer.fail("未找到该商家") : BackendServer.ok("获取成功", eatery);
    }

    /** The eatery's dishes grouped by meal type (MealGoodsBean: the type's id, name and remark, and its goods). */
    static JsonObject goodsList(Store store, Map<String, String> f) {
        if (store.find("eateries", "id", f.get("dotId")) == null) return BackendServer.fail("未找到该商家");
        JsonArray groups = new JsonArray();
        for (JsonObject type : store.table("goodsTypes")) {
            List<JsonObject> goods = store.findAll("goods", g -> Store.text(g, "dotId").equals(f.get("dotId"))
                    && Store.text(g, "typeId").equals(Store.text(type, "id")));
            if (goods.isEmpty()) continue;
            JsonObject group = type.deepCopy();
            group.add("goods", Store.array(goods, "dotId"));
            groups.add(group);
        }
        return BackendServer.ok("获取成功", groups);
    }

    // ---- ordering ----

    static JsonObject judge(Store store, Map<String, String> f, JsonObject me) {
        if (elder(store, f.get("oldId"), me) == null) return BackendServer.fail("未找到该老人信息");
        JsonObject goods = store.find("goods", "id", f.get("goodsId"));
        if (goods == null) return BackendServer.fail("未找到该餐品");
        return BackendServer.ok("查询成功", new JsonPrimitive(mealType(store, f.get("oldId"), goods) + ""));
    }

    /** 1: subsidised, 2: paid by the elder (a dish of that meal type was ordered today), 0: this dish was ordered today. */
    static int mealType(Store store, String oldId, JsonObject goods) {
        int type = 1;
        for (JsonObject order : store.findAll("orders", o -> Store.text(o, "oldId").equals(oldId)
                && o.get("state").getAsInt() != 3 && isToday(o.get("createTime").getAsLong()))) {
            if (Store.text(order, "goodsId").equals(Store.text(goods, "id"))) return 0;
            if (Store.text(order, "goodsTypeId").equals(Store.text(goods, "typeId"))) type = 2;
        }
        return type;
    }

    static boolean isToday(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate().equals(LocalDate.now());
    }

    static double subsidy(Store store, String typeId) {
        JsonObject subsidy = store.find("subsidies", "typeId", typeId);
        return subsidy == null ? 0 : subsidy.get("money").getAsDouble();
    }

    static double deliveryFee(Store store) {
        return store.table("delivery").get(0).get("distMoney").getAsDouble();
    }

    /** Delivery starts the configured delay after now. */
    static JsonObject deliverTime(Store store) {
        int delay = store.table("delivery").get(0).get("distTimeDelay").getAsInt();
        JsonObject time = new JsonObject();
        time.addProperty("startTime", System.currentTimeMillis() + delay * 60000L);
        time.addProperty("distTimeDelay", delay);
        return BackendServer.ok("获取成功", time);
    }

    static JsonObject submit(Store store, Map<String, String> f, JsonObject me) {
        JsonObject elder = elder(store, f.get("oldId"), me);
        if (elder == null) return BackendServer.fail("未找到该老人信息");
        if (f.containsKey("serveType")) return submitService(store, f, me, elder);
        JsonObject eatery = store.find("eateries", "id", f.get("bmcId"));
        JsonObject goods = store.find("goods", "id", f.get("goodsId"));
        if (eatery == null || goods == null || !Store.text(goods, "dotId").equals(Store.text(eatery, "id"))) return BackendServer.fail("未找到该餐品");
        if (!eatery.get("isBusiness").getAsBoolean()) return BackendServer.fail("抱歉该商家暂未营业");
        int mealType = mealType(store, Store.text(elder, "id"), goods);
        if (mealType == 0) return BackendServer.fail("抱歉您今天已经点过此商品，无法再次下单");
        boolean deliver = "2".equals(f.get("distType"));
        if (deliver && !eatery.get("isDist").getAsBoolean()) return BackendServer.fail("该商家暂不支持配送");
        if (deliver && BackendServer.blank(f.get("serveAddress"))) return BackendServer.fail("请选择收货地址");
        long helpTime;
        try {
            helpTime = new SimpleDateFormat(PATTERN_HELP_TIME).parse(f.getOrDefault("helpTime", "")).getTime();
        } catch (ParseException e) {
            return BackendServer.fail(deliver ? "请选择送达时间" : "请选择自取时间");
        }
        long now = System.currentTimeMillis();
        double subsidyMoney = mealType == 1 ? subsidy(store, Store.text(goods, "typeId")) : 0;
        double distMoney = deliver ? deliveryFee(store) : 0;

        JsonObject order = new JsonObject();
        long id = store.nextId("orders", "id");
        order.addProperty("id", id);
        order.addProperty("orderNo", "ZC" + new SimpleDateFormat("yyyyMMddHHmmss").format(now) + id);
        order.addProperty("userId", me.get("userId").getAsLong());
        order.addProperty("typeName", "助餐");
        order.addProperty("projectName", Store.text(goods, "goodsName"));
        order.addProperty("state", 4);
        order.addProperty("orderSource", 1);
        order.addProperty("createTime", now);
        order.addProperty("orderReceivingTime", now + 30 * 60000L);
        order.addProperty("helpTime", helpTime);
        order.addProperty("oldId", elder.get("id").getAsInt());
        order.addProperty("oldName", f.getOrDefault("oldName", Store.text(elder, "name")));
        order.addProperty("oldPhone", f.getOrDefault("phone", Store.text(elder, "phone")));
        order.addProperty("headUrl", Store.text(elder, "icon"));
        order.addProperty("address", f.get("serveAddress"));
        order.addProperty("remark", f.getOrDefault("remark", ""));
        order.addProperty("distType", deliver ? 2 : 1);
        order.addProperty("mealType", mealType);
        order.addProperty("bmcId", eatery.get("id").getAsInt());
        order.addProperty("bmcName", Store.text(eatery, "organName"));
        order.addProperty("bmcPhone", Store.text(eatery, "phone"));
        order.addProperty("orgName", Store.text(eatery, "organName"));
        order.addProperty("orgAddress", Store.text(eatery, "address"));
        order.addProperty("pointPhone", Store.text(eatery, "phone"));
        order.addProperty("goodsId", goods.get("id").getAsInt());
        order.addProperty("goodsTypeId", goods.get("typeId").getAsInt());
        order.addProperty("goodsContent", Store.text(goods, "content"));
        order.addProperty("goodsImg", Store.text(goods, "url"));
        order.addProperty("goodsMoney", goods.get("money").getAsDouble());
        order.addProperty("subsidyMoney", subsidyMoney);
        order.addProperty("distMoney", distMoney);
        order.addProperty("money", goods.get("money").getAsDouble() - subsidyMoney + distMoney);
        order.addProperty("isIscuss", false);
        order.addProperty("grade", 0);
        store.insert("orders", null, order);
        return BackendServer.ok("下单成功", null);
    }

    // ---- bath, cleaning and medical help ----

    static List<JsonObject> serviceItems(Store store, String serveType) {
        return store.findAll("serviceItems", i -> Store.text(i, "serveType").equals(serveType));
    }

    /** The subsidy spent on the elder's service orders not cancelled or expired, this month only or all. */
    static double serviceSubsidyUsed(Store store, JsonObject elder, boolean thisMonth) {
        double used = 0;
        for (JsonObject o : store.findAll("orders", o -> o.has("serveType") && Store.text(o, "oldId").equals(Store.text(elder, "id"))
                && o.get("state").getAsInt() != 2 && o.get("state").getAsInt() != 3)) {
            LocalDate day = Instant.ofEpochMilli(o.get("createTime").getAsLong()).atZone(ZoneId.systemDefault()).toLocalDate();
            if (!thisMonth || day.withDayOfMonth(1).equals(LocalDate.now().withDayOfMonth(1))) used += o.get("subsidyMoney").getAsDouble();
        }
        return used;
    }

    /** yM: the monthly service subsidy left, yzM: the one-stop balance left, subsidy: the serve type's items (AgedSubsidyBean). */
    static JsonObject serviceSubsidy(Store store, Map<String, String> f, JsonObject me) {
        JsonObject found = store.find("elders", "idcard", f.get("idCard"));
        JsonObject elder = found == null ? null : elder(store, Store.text(found, "id"), me);
        if (elder == null) return BackendServer.fail("未找到该老人信息");
        List<JsonObject> items = serviceItems(store, f.get("serveType"));
        if (items.isEmpty()) return BackendServer.fail("未找到该服务类型");
        double month = elder.get("serviceSubsidyMonth").getAsDouble() - serviceSubsidyUsed(store, elder, true);
        JsonArray subsidy = new JsonArray();
        for (JsonObject item : items) {
            JsonObject entry = new JsonObject();
            entry.add("id", item.get("id"));
            entry.add("valueDescription", item.get("name"));
            entry.add("valueName", item.get("subsidy"));
            entry.add("itemMoney", item.get("money"));
            entry.addProperty("remainMoney", month);
            subsidy.add(entry);
        }
        JsonObject answer = new JsonObject();
        answer.add("old", elder.deepCopy());
        answer.add("subsidy", subsidy);
        answer.addProperty("yM", month);
        answer.addProperty("yzM", elder.get("serviceSubsidyBalance").getAsDouble() - serviceSubsidyUsed(store, elder, false));
        return BackendServer.ok("获取成功", answer);
    }

    /** item: 助浴 (bath), the cleaning item and its sub-items as 名称_子项,子项, or at least two medical-help items joined by commas. */
    static JsonObject submitService(Store store, Map<String, String> f, JsonObject me, JsonObject elder) {
        String serveType = f.get("serveType");
        String item = f.getOrDefault("item", "");
        JsonObject provider = store.find("eateries", "id", f.get("bmcId"));
        if (provider == null) return BackendServer.fail("未找到该服务商");
        if (!provider.get("isBusiness").getAsBoolean()) return BackendServer.fail("抱歉该服务商暂未营业");
        List<JsonObject> items = serviceItems(store, serveType);
        if ("3".equals(serveType)) items.removeIf(i -> !item.startsWith(Store.text(i, "name") + "_"));
        if (items.isEmpty()) return BackendServer.fail("请选择服务项目");
        JsonObject service = items.get(0);
        if ("3".equals(serveType)) {
            List<String> options = new ArrayList<>();
            for (JsonElement option : service.getAsJsonArray("typelist")) options.add(Store.text(option.getAsJsonObject(), "name"));
            String chosen = item.substring(item.indexOf('_') + 1);
            if (chosen.isEmpty() || !options.containsAll(Arrays.asList(chosen.split(",")))) return BackendServer.fail("请选择服务子项目");
        }
        if ("4".equals(serveType) && item.split(",").length < 2) return BackendServer.fail("请选择2个服务项");
        long helpTime;
        try {
            helpTime = new SimpleDateFormat(PATTERN_HELP_TIME).parse(f.getOrDefault("helpTime", "")).getTime();
        } catch (ParseException e) {
            return BackendServer.fail("请选择服务时间");
        }
        double subsidy = service.get("subsidy").getAsDouble();
        if (subsidy > elder.get("serviceSubsidyMonth").getAsDouble() - serviceSubsidyUsed(store, elder, true)
                || subsidy > elder.get("serviceSubsidyBalance").getAsDouble() - serviceSubsidyUsed(store, elder, false)) {
            subsidy = 0;
        }
        long now = System.currentTimeMillis();
        JsonObject order = new JsonObject();
        long id = store.nextId("orders", "id");
        order.addProperty("id", id);
        order.addProperty("orderNo", "FW" + new SimpleDateFormat("yyyyMMddHHmmss").format(now) + id);
        order.addProperty("userId", me.get("userId").getAsLong());
        order.addProperty("serveType", serveType);
        order.addProperty("typeName", serveType.equals("2") ? "助浴" : serveType.equals("3") ? "助洁" : "助医");
        order.addProperty("projectName", Store.text(service, "name"));
        order.addProperty("orderContent", item);
        order.addProperty("state", 4);
        order.addProperty("orderSource", 1);
        order.addProperty("createTime", now);
        order.addProperty("orderReceivingTime", now + 30 * 60000L);
        order.addProperty("helpTime", helpTime);
        order.addProperty("oldId", elder.get("id").getAsInt());
        order.addProperty("oldName", f.getOrDefault("oldName", Store.text(elder, "name")));
        order.addProperty("oldPhone", f.getOrDefault("phone", Store.text(elder, "phone")));
        order.addProperty("headUrl", Store.text(elder, "icon"));
        order.addProperty("address", f.get("serveAddress"));
        order.addProperty("remark", f.getOrDefault("remark", ""));
        order.addProperty("distType", 0);
        order.addProperty("mealType", subsidy > 0 ? 1 : 2);
        order.addProperty("bmcId", provider.get("id").getAsInt());
        order.addProperty("bmcName", Store.text(provider, "organName"));
        order.addProperty("bmcPhone", Store.text(provider, "phone"));
        order.addProperty("orgName", Store.text(provider, "organName"));
        order.addProperty("orgAddress", Store.text(provider, "address"));
        order.addProperty("pointPhone", Store.text(provider, "phone"));
        order.addProperty("subsidyMoney", subsidy);
        order.addProperty("money", service.get("money").getAsDouble() - subsidy);
        order.addProperty("isIscuss", false);
        order.addProperty("grade", 0);
        store.insert("orders", null, order);
        return BackendServer.ok("下单成功", null);
    }

    // ---- addresses ----

    static JsonObject addressList(Store store, Map<String, String> f, JsonObject me) {
        if (elder(store, f.get("oldId"), me) == null) return BackendServer.fail("未找到该老人信息");
        List<JsonObject> addresses = store.findAll("addresses", a -> Store.text(a, "oldId").equals(f.get("oldId")));
        addresses.sort(Comparator.comparing(a -> !a.get("defaults").getAsBoolean()));
        return BackendServer.ok("获取成功", Store.array(addresses));
    }

    /** Inserts (address null) or changes the address from the posted fields. */
    static JsonObject saveAddress(Store store, Map<String, String> f, JsonObject me, JsonObject address) {
        JsonObject elder = elder(store, address == null ? f.get("oldId") : Store.text(address, "oldId"), me);
        if (elder == null) return BackendServer.fail("未找到该老人信息");
        double latitude = Double.parseDouble(f.getOrDefault("latitude", "0"));
        double longitude = Double.parseDouble(f.getOrDefault("longitude", "0"));
        if (latitude == 0 || longitude == 0) return BackendServer.fail("请在地图中选择一个地址");
        if (BackendServer.blank(f.get("details")) || BackendServer.blank(f.get("contactName")) || BackendServer.blank(f.get("contactPhone"))) {
            return BackendServer.fail("请填写完整的地址信息");
        }
        boolean insert = address == null;
        if (insert) {
            address = new JsonObject();
            address.addProperty("oldId", elder.get("id").getAsInt());
        }
        address.addProperty("contactName", f.get("contactName"));
        address.addProperty("contactPhone", f.get("contactPhone"));
        address.addProperty("call", f.get("call"));
        address.addProperty("details", f.get("details"));
        address.addProperty("latitude", latitude);
        address.addProperty("longitude", longitude);
        address.addProperty("defaults", "1".equals(f.get("defaults")));
        if (insert) store.insert("addresses", "id", address);
        if (address.get("defaults").getAsBoolean()) {
            for (JsonObject other : store.findAll("addresses", a -> Store.text(a, "oldId").equals(Store.text(elder, "id")))) {
                other.addProperty("defaults", false);
            }
            address.addProperty("defaults", true);
        }
        updateElder(store, elder);
        return BackendServer.ok(insert ? "添加成功" : "更新成功", null);
    }

    static JsonObject updateAddress(Store store, Map<String, String> f, JsonObject me) {
        JsonObject address = store.find("addresses", "id", f.get("id"));
        if (address == null) return BackendServer.fail("未找到该地址");
        return saveAddress(store, f, me, address);
    }

    static JsonObject deleteAddress(Store store, Map<String, String> f, JsonObject me) {
        JsonObject address = store.find("addresses", "id", f.get("id"));
        JsonObject elder = address == null ? null : elder(store, Store.text(address, "oldId"), me);
        if (elder == null) return BackendServer.fail("未找到该地址");
        store.delete("addresses", a -> a == address);
        updateElder(store, elder);
        return BackendServer.ok("删除成功", null);
    }

    /** The elder's default address: the one marked so, else its first (which then becomes the default); none leaves isAddress false. */
    static void updateElder(Store store, JsonObject elder) {
        List<JsonObject> addresses = store.findAll("addresses", a -> Store.text(a, "oldId").equals(Store.text(elder, "id")));
        JsonObject chosen = null;
        for (JsonObject a : addresses) {
            if (a.get("defaults").getAsBoolean()) chosen = a;
        }
        if (chosen == null && !addresses.isEmpty()) {
            chosen = addresses.get(0);
            chosen.addProperty("defaults", true);
        }
        elder.addProperty("isAddress", chosen != null);
        if (chosen != null) {
            elder.add("defaultAddress", chosen.deepCopy());
        } else {
            elder.remove("defaultAddress");
        }
    }
}
