package app.network.api;

import com.veltevik.intelligentpensionplatform.network.entity.BaseEntity;
import com.veltevik.intelligentpensionplatform.network.entity.BraceletContactsEntity;
import com.veltevik.intelligentpensionplatform.network.entity.BraceletHealthListEntity;
import com.veltevik.intelligentpensionplatform.network.entity.BraceletInfoEntity;
import com.veltevik.intelligentpensionplatform.network.entity.BraceletLocationEntity;
import com.veltevik.intelligentpensionplatform.network.entity.BraceletLocationListEntity;
import com.veltevik.intelligentpensionplatform.network.entity.BraceletSosContactsEntity;
import com.veltevik.intelligentpensionplatform.network.entity.BraceletWarningListEntity;
import com.veltevik.intelligentpensionplatform.network.entity.FenceListEntity;
import com.veltevik.intelligentpensionplatform.network.entity.RestrictLocationEntity;

import h.a.g_2;

import java.util.Map;

import app.annotation.m_2;
import app.annotation.v;

/**
 * 手环
 */

public interface BraceletApi {

    /**
     * 绑定手环
     */
    @t.z.e
    @m_2
    g_2<BaseEntity> requestBraceletBind(@v String url, @t.z.d Map<String, String> params);

    /**
     * 解绑手环
     */
    @t.z.e
    @m_2
    g_2<BaseEntity> requestBraceletUnbind(@v String url, @t.z.d Map<String, String> params);

    /**
     * 重命名手环
     */
    @t.z.e
    @m_2
    g_2<BaseEntity> requestBraceletRename(@v String url, @t.z.d Map<String, String> params);

    /**
     * 重置手环
     */
    @t.z.e
    @m_2
    g_2<BaseEntity> requestBraceletReset(@v String url, @t.z.d Map<String, String> params);

    /**
     * 获取手环信息
     */
    @t.z.e
    @m_2
    g_2<BraceletInfoEntity> requestBraceletInfo(@v String url, @t.z.d Map<String, String> params);

    /**
     * 获取当前位置
     */
    @t.z.e
    @m_2
    g_2<BraceletLocationEntity> requestBraceletLocation(@v String url, @t.z.d Map<String, String> params);

    /**
     * 请求手环电子栅栏列表
     */
    @t.z.e
    @m_2
    g_2<FenceListEntity> requestFenceList(@v String url, @t.z.d Map<String, String> params);

    /**
     * 手环设置
     */
    @t.z.e
    @m_2
    g_2<BaseEntity> requestBraceletSetup(@v String url, @t.z.d Map<String, String> params);

    /**
     * 获取sos设置的联系人
     */
    @t.z.e
    @m_2
    g_2<BraceletSosContactsEntity> requestSosContacts(@v String url, @t.z.d Map<String, String> params);

    /**
     * 手环报警
     */
    @t.z.e
    @m_2
    g_2<BaseEntity> requestBraceletAlarm(@v String url, @t.z.d Map<String, String> params);

    /**
     * 获取健康信息
     */
    @t.z.e
    @m_2
    g_2<BraceletHealthListEntity> requestHealthList(@v String url, @t.z.d Map<String, String> params);

    /**
     * 获取预警信息
     */
    @t.z.e
    @m_2
    g_2<BraceletWarningListEntity> requestWarningList(@v String url, @t.z.d Map<String, String> params);

    /**
     * 获取位置列表
     */
    @t.z.e
    @m_2
    g_2<BraceletLocationListEntity> requestLocationList(@v String url, @t.z.d Map<String, String> params);

    /**
     * 获取通讯录
     */
    @t.z.e
    @m_2
    g_2<BraceletContactsEntity> requestBraceletContacts(@v String url, @t.z.d Map<String, String> params);

    /**
     * 获取限制区域
     */
    @t.z.e
    @m_2
    g_2<RestrictLocationEntity> requestRestrictLocation(@v String url, @t.z.d Map<String, String> params);

    /**
     * 设置手环状态
     */
    @t.z.e
    @m_2
    g_2<BaseEntity> requestBraceletStatus(@v String url, @t.z.d Map<String, String> params);

    /**
     * 删除
     */
    @t.z.e
    @m_2
    g_2<BaseEntity> requestBraceletRemove(@v String url, @t.z.d Map<String, String> params);

    /**
     * 设置为在线手环
     */
    @t.z.e
    @m_2
    g_2<BaseEntity> requestBraceletOnline(@v String url, @t.z.d Map<String, String> params);

    /**
     * 设置为离线手环
     */
    @t.z.e
    @m_2
    g_2<BaseEntity> requestBraceletOffline(@v String url, @t.z.d Map<String, String> params);

    /**
     * 同步手环数据
     */
    @t.z.e
    @m_2
    g_2<BaseEntity> requestBraceletSync(@v String url, @t.z.d Map<String, String> params);

}
