package app.network.api;

import com.veltevik.intelligentpensionplatform.network.entity.AccountEntity;
import com.veltevik.intelligentpensionplatform.network.entity.BaseEntity;
import com.veltevik.intelligentpensionplatform.network.entity.HeaderEntity;
import com.veltevik.intelligentpensionplatform.network.entity.NewVersionEntity;
import com.veltevik.intelligentpensionplatform.network.entity.ServiceSiteListEntity;

import h.a.g_2;

import java.util.Map;

import app.annotation.m_2;
import app.annotation.v;

/**
 * 公共请求
 */

public interface CommonApi {

    /**
     * 请求更新
     */
    @t.z.e
    @m_2
    g_2<BaseEntity> requestUpdate(@v String url, @t.z.d Map<String, String> params);

    /**
     * 请求账户信息
     */
    @t.z.e
    @m_2
    g_2<AccountEntity> requestAccount(@v String url, @t.z.d Map<String, String> params);

    /**
     * 请求设置
     */
    @t.z.e
    @m_2
    g_2<BaseEntity> requestSettings(@v String url, @t.z.d Map<String, String> params);

    /**
     * 请求标题栏基本信息数据
     */
    @t.z.e
    @m_2
    g_2<HeaderEntity> requestHeader(@v String url, @t.z.d Map<String, String> params);

    /**
     * 请求服务站点列表
     */
    @t.z.e
    @m_2
    g_2<ServiceSiteListEntity> requestServiceSites(@v String url, @t.z.d Map<String, String> params);

    /**
     * 请求重置
     */
    @t.z.e
    @m_2
    g_2<BaseEntity> requestReset(@v String url, @t.z.d Map<String, String> params);

    /**
     * 请求状态
     */
    @t.z.e
    @m_2
    g_2<BaseEntity> requestStatus(@v String url, @t.z.d Map<String, String> params);

    /**
     * 查询新版本
     */
    @t.z.e
    @m_2
    g_2<NewVersionEntity> requestNewVersion(@v String url, @t.z.d Map<String, String> params);

    /**
     * 请求核验
     */
    @t.z.e
    @m_2
    g_2<BaseEntity> requestVerify(@v String url, @t.z.d Map<String, String> params);

}
