/*
 * Sends the order and service requests: listing, detail, submitting and cancelling orders,
 * subsidies, meal goods and comments. Each method fills a map from defaultParams() and passes it
 * with a relative path to one shared Retrofit service. The result is delivered to the given
 * Observer on the Android main thread after the call runs on the IO scheduler. Some keys are put
 * without any empty check, so those arguments are required inputs. Bean-based methods drop number
 * fields that are not positive. getOrderList also reads a stored AccountBean before it builds the
 * request.
 */
package app.api;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.core.ApiClient;
import app.core.ConfigStore;
import app.core.DateUtil;
import app.request.params.RequestParams;

import com.veltevik.intelligentpensionplatform.bean.AccountBean;
import com.veltevik.intelligentpensionplatform.bean.OrderBean;
import com.veltevik.intelligentpensionplatform.bean.OrderCommentSubmitBean;
import com.veltevik.intelligentpensionplatform.network.entity.AgedSubsidyEntity;
import com.veltevik.intelligentpensionplatform.network.entity.BaseEntity;
import com.veltevik.intelligentpensionplatform.network.entity.CleanServiceItemsEntity;
import com.veltevik.intelligentpensionplatform.network.entity.DeliverTimeEntity;
import com.veltevik.intelligentpensionplatform.network.entity.MealGoodsEntity;
import com.veltevik.intelligentpensionplatform.network.entity.OrderEntity;
import com.veltevik.intelligentpensionplatform.network.entity.OrderListEntity;
import com.veltevik.intelligentpensionplatform.network.entity.ServiceEntity;
import com.veltevik.intelligentpensionplatform.network.entity.ServiceListEntity;
import com.veltevik.intelligentpensionplatform.network.entity.SimpleDataEntity;

import io.reactivex.Observer;

import java.util.Map;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 功能：用户订单
 */

public class OrderApi extends RequestParams {

    /**
     * Final Retrofit proxy that every method in this class uses, set only in the constructor.
     */
    public final app.network.api.ServiceOrderApi api;

    public OrderApi() {
        api = ApiClient.getInstance().getRetrofit().create(app.network.api.ServiceOrderApi.class);
    }

    /**
     * 取消订单
     */
    public void cancelHelp(String id, Observer<BaseEntity> observer) {
        Map<String, String> params = defaultParams();
        // id is put with no emptiness check, unlike the guarded keys elsewhere, so the caller must
        // always supply it.
        params.put("id", id);
        api.requestOrderConfirm("app/help/cancel", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 物品补贴
     */
    public void getGoodsSubsidy(String type, Observer<SimpleDataEntity> observer) {
        Map<String, String> params = defaultParams();
        // type is required here because it is put without a check.
        params.put("type", type);
        api.requestServiceSummary("app/help/goods/subsidy", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 延迟费用
     */
    public void getDelayMoney(Observer<SimpleDataEntity> observer) {
        Map<String, String> params = defaultParams();
        // Only the default parameters are sent. The reply comes back as a SimpleDataEntity.
        api.requestServiceCount("app/help/delay/money", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 延迟时间
     */
    public void getDelayTime(Observer<DeliverTimeEntity> observer) {
        Map<String, String> params = defaultParams();
        // This takes no arguments, and the observer receives a DeliverTimeEntity.
        api.requestDeliverTime("app/help/delay/time", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 我的订单
     */
    public void getOrderList(String type, String page, Observer<OrderListEntity> observer) {
        // type is always put, but page is added only when non-empty, so the first call may leave
        // page out.
        Map<String, String> params = defaultParams();
        params.put("type", type);
        if (!TextUtils.isEmpty(page)) params.put("page", page);
        // The stored account is read on the calling thread, before the request moves to the IO
        // scheduler. If no AccountBean is stored under that key, identify is simply not sent.
        AccountBean bean = ConfigStore.getObject("OBJECT_KEY_AccountBean", AccountBean.class);
        if (bean != null) params.put("identify", bean.identify);
        api.requestOrderList("app/help/order/list", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 膳食列表
     */
    public void getMealGoods(String dotId, Observer<MealGoodsEntity> observer) {
        Map<String, String> params = defaultParams();
        // dotId is optional. When it is empty, the goods list is requested with only the default
        // parameters.
        if (!TextUtils.isEmpty(dotId)) params.put("dotId", dotId);
        api.requestMealGoods("project/goodsList", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 订单详情
     */
    public void getOrderDetail(String orderId, Observer<OrderEntity> observer) {
        Map<String, String> params = defaultParams();
        // orderId is dropped when empty, so an empty id still sends a detail request, just without
        // that key.
        if (!TextUtils.isEmpty(orderId)) params.put("orderId", orderId);
        api.requestOrderDetail("HelpService/selectview", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 服务记录
     */
    public void getOrderListByOldId(String pageNum, String serveType, String type, Observer<OrderListEntity> observer) {
        Map<String, String> params = defaultParams();
        // Each of the three filters is added on its own, so any mix of them may be sent.
        if (!TextUtils.isEmpty(pageNum)) params.put("pageNum", pageNum);
        if (!TextUtils.isEmpty(serveType)) params.put("serveType", serveType);
        if (!TextUtils.isEmpty(type)) params.put("type", type);
        api.requestOrderHistory("HelpService/selectListByOldId", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 服务详情
     */
    public void getServiceDetail(String id, Observer<ServiceEntity> observer) {
        Map<String, String> params = defaultParams();
        // id is required because it is put with no empty check.
        params.put("id", id);
        api.requestServiceDetail("app/service/detail", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 服务列表
     */
    public void getServiceList(String oldId, String page, Observer<ServiceListEntity> observer) {
        Map<String, String> params = defaultParams();
        // oldId is always put, while page is optional, which mirrors getOrderList.
        params.put("oldId", oldId);
        if (!TextUtils.isEmpty(page)) params.put("page", page);
        api.requestServiceList("app/service/list", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 是否可以进行物品申请
     */
    public void judgeGoods(String oldId, String goodsId, Observer<SimpleDataEntity> observer) {
        Map<String, String> params = defaultParams();
        // Both ids are put unchecked, so the caller must supply both oldId and goodsId.
        params.put("oldId", oldId);
        params.put("goodsId", goodsId);
        api.requestServiceStatus("app/help/goods/judge", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 下单
     */
    public void submitOrder(OrderBean bean, Observer<BaseEntity> observer) {
        Map<String, String> params = defaultParams();
        // Number fields that are zero or negative are left out. Some bean fields are sent under
        // other key names: address becomes serveAddress and oldPhone becomes phone.
        if (bean.oldId > 0) params.put("oldId", bean.oldId + "");
        if (!TextUtils.isEmpty(bean.remark)) params.put("remark", bean.remark);
        if (!TextUtils.isEmpty(bean.address)) params.put("serveAddress", bean.address);
        if (!TextUtils.isEmpty(bean.oldPhone)) params.put("phone", bean.oldPhone);
        if (!TextUtils.isEmpty(bean.oldName)) params.put("oldName", bean.oldName);
        if (bean.mealType > 0) params.put("mealType", bean.mealType + "");
        if (bean.subsidyMoney > 0) params.put("subsidyMoney", bean.subsidyMoney + "");
        // helpTime is formatted into a date-time string by DateUtil using FORMAT_YMD_HMS rather
        // than sent as a raw number. A helpTime of 0 sends no helpTime key.
        if (bean.helpTime > 0) params.put("helpTime", DateUtil.format(DateUtil.FORMAT_YMD_HMS, bean.helpTime));
        if (bean.distType > 0) params.put("distType", bean.distType + "");
        if (bean.goodsId > 0) params.put("goodsId", bean.goodsId + "");
        if (bean.bmcId > 0) params.put("bmcId", bean.bmcId + "");
        if (bean.money > 0) params.put("money", bean.money + "");
        if (!TextUtils.isEmpty(bean.serveType)) params.put("serveType", bean.serveType);
        if (!TextUtils.isEmpty(bean.item)) params.put("item", bean.item);
        api.requestOrderCancel("app/help/submit", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 老人服务补贴
     */
    public void getAgedSubsidy(String idCard, String serveType, Observer<AgedSubsidyEntity> observer) {
        Map<String, String> params = defaultParams();
        // idCard and serveType are both put without checks, so the caller must pass both.
        params.put("idCard", idCard);
        params.put("serveType", serveType);
        api.requestAgedSubsidy("app/help/old/subsidy", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 保洁服务项目
     */
    public void getCleanServiceItems(Observer<CleanServiceItemsEntity> observer) {
        Map<String, String> params = defaultParams();
        // Only the default parameters are sent. The reply is a CleanServiceItemsEntity.
        api.requestCleanServiceItems("app/help/clean/items", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 提交评论
     */
    public void submitComment(@NonNull OrderCommentSubmitBean bean, Observer<BaseEntity> observer) {
        Map<String, String> params = defaultParams();
        // id is dropped when not positive, but grade is always sent, even when it is 0.
        if (bean.id > 0) params.put("id", bean.id + "");
        params.put("grade", bean.grade + "");
        if (!TextUtils.isEmpty(bean.image)) params.put("image", bean.image);
        // image and center are strings and are each added only when non-empty, so a comment can be
        // sent with a grade alone.
        if (!TextUtils.isEmpty(bean.center)) params.put("center", bean.center);
        api.requestOrderSubmit("HelpService/adddiscuss", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
