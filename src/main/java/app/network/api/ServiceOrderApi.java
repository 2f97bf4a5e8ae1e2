package app.network.api;

import com.veltevik.intelligentpensionplatform.network.entity.BaseEntity;
import com.veltevik.intelligentpensionplatform.network.entity.DeliverTimeEntity;
import com.veltevik.intelligentpensionplatform.network.entity.MealGoodsEntity;
import com.veltevik.intelligentpensionplatform.network.entity.OrderEntity;
import com.veltevik.intelligentpensionplatform.network.entity.OrderListEntity;
import com.veltevik.intelligentpensionplatform.network.entity.ServiceEntity;
import com.veltevik.intelligentpensionplatform.network.entity.ServiceListEntity;
import com.veltevik.intelligentpensionplatform.network.entity.SimpleDataEntity;

import h.a.g_2;

import java.util.Map;

import app.annotation.m_2;
import app.annotation.v;

/**
 * 服务下单相关
 */

public interface ServiceOrderApi {

    /**
     * 请求送餐时间
     */
    @t.z.e
    @m_2
    g_2<DeliverTimeEntity> requestDeliverTime(@v String url, @t.z.d Map<String, String> params);

    /**
     * 套餐详细信息
     */
    @t.z.e
    @m_2
    g_2<MealGoodsEntity> requestMealGoods(@v String url, @t.z.d Map<String, String> params);

    /**
     * 请求服务状态
     */
    @t.z.e
    @m_2
    g_2<SimpleDataEntity> requestServiceStatus(@v String url, @t.z.d Map<String, String> params);

    /**
     * 提交订单
     */
    @t.z.e
    @m_2
    g_2<BaseEntity> requestOrderSubmit(@v String url, @t.z.d Map<String, String> params);

    /**
     * 服务列表
     */
    @t.z.e
    @m_2
    g_2<ServiceListEntity> requestServiceList(@v String url, @t.z.d Map<String, String> params);

    /**
     * 服务详情
     */
    @t.z.e
    @m_2
    g_2<ServiceEntity> requestServiceDetail(@v String url, @t.z.d Map<String, String> params);

    /**
     * 服务统计
     */
    @t.z.e
    @m_2
    g_2<SimpleDataEntity> requestServiceSummary(@v String url, @t.z.d Map<String, String> params);

    /**
     * 服务计数
     */
    @t.z.e
    @m_2
    g_2<SimpleDataEntity> requestServiceCount(@v String url, @t.z.d Map<String, String> params);

    /**
     * 订单列表
     */
    @t.z.e
    @m_2
    g_2<OrderListEntity> requestOrderList(@v String url, @t.z.d Map<String, String> params);

    /**
     * 历史订单
     */
    @t.z.e
    @m_2
    g_2<OrderListEntity> requestOrderHistory(@v String url, @t.z.d Map<String, String> params);

    /**
     * 订单详情
     */
    @t.z.e
    @m_2
    g_2<OrderEntity> requestOrderDetail(@v String url, @t.z.d Map<String, String> params);

    /**
     * 取消订单
     */
    @t.z.e
    @m_2
    g_2<BaseEntity> requestOrderCancel(@v String url, @t.z.d Map<String, String> params);

    /**
     * 确认完成订单
     */
    @t.z.e
    @m_2
    g_2<BaseEntity> requestOrderConfirm(@v String url, @t.z.d Map<String, String> params);

}
