// Backend replacement for the app's server, which can't be had: the help-service orders of the family's elders.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Orders (OrderBean fields) belong to an elder by oldId, and so to the account that has the elder.
 * The list's type is the order tab: 0 all, 1 to confirm (states 4 to accept, 5 accepted, 7 being
 * cancelled), 2 done (0 and 6 to comment, 1 commented), 3 cancelled (2 expired, 3 cancelled); newest
 * first, pageSize a page. A comment's photos are kept under upload/comment/ and served from there.
 */
final class OrderEndpoints {
    static final List<List<Integer>> TAB_STATES = Arrays.asList(null, Arrays.asList(4, 5, 7), Arrays.asList(0, 1, 6), Arrays.asList(2, 3));

    static void register(BackendServer s) {
        s.routeForUser("app/help/order/list", (f, me) -> list(s.store(), f, me));
        s.routeForUser("HelpService/selectview", (f, me) -> detail(s, f, me));
        s.routeForUser("app/help/cancel", (f, me) -> cancel(s.store(), f, me));
        s.routeForUser("HelpService/adddiscuss", (f, me) -> comment(s.store(), f, me));
        s.routeFiles("upload/comment/", path -> {
            JsonObject image = s.store().find("commentImages", "path", path);
            return image == null ? null : Base64.getDecoder().decode(Store.text(image, "data"));
        });
    }

    /** The order of that id when one of the account's elders has it, else null. */
    static JsonObject order(Store store, String id, JsonObject me) {
        JsonObject order = store.find("orders", "id", id);
        JsonObject elder = order == null ? null : store.find("elders", "id", Store.text(order, "oldId"));
        return elder != null && Store.text(elder, "userId").equals(Store.text(me, "userId")) ? order : null;
    }

    static JsonObject list(Store store, Map<String, String> f, JsonObject me) {
        int type = Integer.parseInt(f.getOrDefault("type", "0"));
        if (type < 0 || type >= TAB_STATES.size()) return BackendServer.fail("订单类型错误");
        List<JsonObject> orders = store.findAll("orders", o -> order(store, Store.text(o, "id"), me) != null
                && (type == 0 || TAB_STATES.get(type).contains(o.get("state").getAsInt())));
        orders.sort(Comparator.comparingLong((JsonObject o) -> o.get("createTime").getAsLong()).reversed());
        return BackendServer.ok("获取成功", Store.array(Store.page(orders, f.get("page"), f.get("pageSize"))));
    }

    /** The order with its comment photos as full addresses on this server. */
    static JsonObject detail(BackendServer s, Map<String, String> f, JsonObject me) {
        JsonObject order = order(s.store(), f.get("orderId"), me);
        if (order == null) return BackendServer.fail("订单不存在");
        JsonObject answer = order.deepCopy();
        if (!BackendServer.blank(Store.text(order, "commentImg"))) {
            answer.addProperty("commentImg", s.baseUrl() + Store.text(order, "commentImg").replace(",", "," + s.baseUrl()));
        }
        return BackendServer.ok("获取成功", answer);
    }

    /** An order not yet accepted is cancelled at once; an accepted one waits for the provider (7). */
    static JsonObject cancel(Store store, Map<String, String> f, JsonObject me) {
        JsonObject order = order(store, f.get("id"), me);
        if (order == null) return BackendServer.fail("订单不存在");
        int state = order.get("state").getAsInt();
        if (state != 4 && state != 5) return BackendServer.fail("该订单当前不能取消");
        order.addProperty("state", state == 4 ? 3 : 7);
        return BackendServer.ok(state == 4 ? "订单已取消" : "已申请取消，等待服务商确认", null);
    }

    /** grade 1 to 5, center the text, image the photos in Base64 joined by "@". */
    static JsonObject comment(Store store, Map<String, String> f, JsonObject me) {
        JsonObject order = order(store, f.get("id"), me);
        if (order == null) return BackendServer.fail("订单不存在");
        int state = order.get("state").getAsInt();
        if (state != 0 && state != 6) return BackendServer.fail(state == 1 ? "该订单已评价" : "该订单还不能评价");
        int grade = Integer.parseInt(f.getOrDefault("grade", "0"));
        if (grade < 1 || grade > 5) return BackendServer.fail("请选择评分");
        List<byte[]> photos = new ArrayList<>();
        try {
            for (String image : BackendServer.blank(f.get("image")) ? new String[0] : f.get("image").split("@")) {
                photos.add(Base64.getMimeDecoder().decode(image));
            }
        } catch (IllegalArgumentException e) {
            return BackendServer.fail("图片格式错误");
        }
        StringBuilder paths = new StringBuilder();
        for (int i = 0; i < photos.size(); i++) {
            JsonObject image = new JsonObject();
            image.addProperty("path", "upload/comment/" + Store.text(order, "id") + "-" + (i + 1) + ".jpg");
            image.addProperty("data", Base64.getEncoder().encodeToString(photos.get(i)));
            store.insert("commentImages", null, image);
            paths.append(i == 0 ? "" : ",").append(Store.text(image, "path"));
        }
        order.addProperty("state", 1);
        order.addProperty("isIscuss", true);
        order.addProperty("grade", grade);
        order.addProperty("evaluation", f.getOrDefault("center", ""));
        order.addProperty("commentImg", paths.toString());
        return BackendServer.ok("评价成功", null);
    }
}
