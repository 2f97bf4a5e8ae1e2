package app.network.api;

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

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.Url;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;

/**
 * 服务下单相关
 */

public interface ServiceOrderApi {

    /**
     * 请求送餐时间
     */
    @FormUrlEncoded
    @POST
    Observable<DeliverTimeEntity> requestDeliverTime(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 套餐详细信息
     */
    @FormUrlEncoded
    @POST
    Observable<MealGoodsEntity> requestMealGoods(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 请求服务状态
     */
    @FormUrlEncoded
    @POST
    Observable<SimpleDataEntity> requestServiceStatus(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 提交订单
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> requestOrderSubmit(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 服务列表
     */
    @FormUrlEncoded
    @POST
    Observable<ServiceListEntity> requestServiceList(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 服务详情
     */
    @FormUrlEncoded
    @POST
    Observable<ServiceEntity> requestServiceDetail(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 服务统计
     */
    @FormUrlEncoded
    @POST
    Observable<SimpleDataEntity> requestServiceSummary(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 服务计数
     */
    @FormUrlEncoded
    @POST
    Observable<SimpleDataEntity> requestServiceCount(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 订单列表
     */
    @FormUrlEncoded
    @POST
    Observable<OrderListEntity> requestOrderList(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 历史订单
     */
    @FormUrlEncoded
    @POST
    Observable<OrderListEntity> requestOrderHistory(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 订单详情
     */
    @FormUrlEncoded
    @POST
    Observable<OrderEntity> requestOrderDetail(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> requestOrderCancel(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 确认完成订单
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> requestOrderConfirm(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 老人服务补贴
     */
    @FormUrlEncoded
    @POST
    Observable<AgedSubsidyEntity> requestAgedSubsidy(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 保洁服务项目
     */
    @FormUrlEncoded
    @POST
    Observable<CleanServiceItemsEntity> requestCleanServiceItems(@Url String url, @FieldMap Map<String, String> params);
}
