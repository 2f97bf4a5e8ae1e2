package app.network.api;

import com.veltevik.intelligentpensionplatform.network.entity.AgedAddressListEntity;
import com.veltevik.intelligentpensionplatform.network.entity.AgedEntity;
import com.veltevik.intelligentpensionplatform.network.entity.AgedJudgeEntity;
import com.veltevik.intelligentpensionplatform.network.entity.AgedListEntity;
import com.veltevik.intelligentpensionplatform.network.entity.BaseEntity;
import com.veltevik.intelligentpensionplatform.network.entity.InsuranceInfoEntity;
import com.veltevik.intelligentpensionplatform.network.entity.InsuranceParamsEntity;
import com.veltevik.intelligentpensionplatform.network.entity.SubsidyAreaListEntity;
import com.veltevik.intelligentpensionplatform.network.entity.SubsidyBankNameListEntity;
import com.veltevik.intelligentpensionplatform.network.entity.SubsidyInfoEntity;
import com.veltevik.intelligentpensionplatform.network.entity.SubsidyVerifyCodeEntity;

import h.a.g_2;

import java.util.Map;

import m.e0;

import app.annotation.m_2;
import app.annotation.v;

/**
 * 养老服务
 */

public interface AgedServiceApi {

    /**
     * 受助概览
     */
    @t.z.e
    @m_2
    g_2<BaseEntity> requestAgedOverview(@v String url, @t.z.d Map<String, String> params);

    /**
     * 受助列表
     */
    @t.z.e
    @m_2
    g_2<AgedListEntity> requestAgedListAll(@v String url, @t.z.d Map<String, String> params);

    /**
     * 提交申请
     */
    @m_2
    g_2<BaseEntity> submitAgedForm(@v String url, @t.z.a e0 params);

    /**
     * 受助状态
     */
    @t.z.e
    @m_2
    g_2<BaseEntity> requestAgedStatus(@v String url, @t.z.d Map<String, String> params);

    /**
     * 获取受助信息
     */
    @t.z.e
    @m_2
    g_2<AgedEntity> requestAgedEntity(@v String url, @t.z.d Map<String, String> params);

    /**
     * 更新受助信息
     */
    @t.z.e
    @m_2
    g_2<BaseEntity> requestAgedUpdate(@v String url, @t.z.d Map<String, String> params);

    /**
     * 提交记录
     */
    @m_2
    g_2<BaseEntity> submitAgedRecord(@v String url, @t.z.a e0 params);

    /**
     * 删除
     */
    @t.z.e
    @m_2
    g_2<BaseEntity> requestAgedRemove(@v String url, @t.z.d Map<String, String> params);

    /**
     * 审核
     */
    @t.z.e
    @m_2
    g_2<BaseEntity> requestAgedAudit(@v String url, @t.z.d Map<String, String> params);

    /**
     * 保存修改
     */
    @t.z.e
    @m_2
    g_2<BaseEntity> requestAgedSave(@v String url, @t.z.d Map<String, String> params);

    /**
     * 补贴状况
     */
    @t.z.e
    @m_2
    g_2<SubsidyInfoEntity> requestSubsidyInfo(@v String url, @t.z.d Map<String, String> params);

    /**
     * 投保信息
     */
    @t.z.e
    @m_2
    g_2<InsuranceParamsEntity> requestInsuranceParams(@v String url, @t.z.d Map<String, String> params);

    /**
     * 辅助判断
     */
    @t.z.e
    @m_2
    g_2<AgedJudgeEntity> requestAgedJudge(@v String url, @t.z.d Map<String, String> params);

    /**
     * 地址列表
     */
    @t.z.e
    @m_2
    g_2<AgedAddressListEntity> requestAgedAddressList(@v String url, @t.z.d Map<String, String> params);

    /**
     * 核对信息
     */
    @t.z.e
    @m_2
    g_2<BaseEntity> requestAgedCheck(@v String url, @t.z.d Map<String, String> params);

    /**
     * 确认
     */
    @t.z.e
    @m_2
    g_2<BaseEntity> requestAgedConfirm(@v String url, @t.z.d Map<String, String> params);

    /**
     * 取消
     */
    @t.z.e
    @m_2
    g_2<BaseEntity> requestAgedCancel(@v String url, @t.z.d Map<String, String> params);

    /**
     * 投保-详细信息
     */
    @t.z.e
    @m_2
    g_2<InsuranceInfoEntity> requestInsuranceInfo(@v String url, @t.z.d Map<String, String> params);

    /**
     * 受助列表-分页
     */
    @t.z.e
    @m_2
    g_2<AgedListEntity> requestAgedListPage(@v String url, @t.z.d Map<String, String> params);

    /**
     * 投保-记录
     */
    @t.z.e
    @m_2
    g_2<InsuranceInfoEntity> requestInsuranceRecord(@v String url, @t.z.d Map<String, String> params);

    /**
     * 补贴地区列表
     */
    @t.z.e
    @m_2
    g_2<SubsidyAreaListEntity> requestSubsidyAreaList(@v String url, @t.z.d Map<String, String> params);

    /**
     * 投保-详情
     */
    @t.z.e
    @m_2
    g_2<InsuranceInfoEntity> requestInsuranceDetail(@v String url, @t.z.d Map<String, String> params);

    /**
     * 养老服务--检查补贴状况
     */
    @t.z.e
    @m_2
    g_2<BaseEntity> requestSubsidyStatus(@v String url, @t.z.d Map<String, String> params);

    /**
     * 养老服务--受助查询
     */
    @t.z.e
    @m_2
    g_2<AgedListEntity> requestAgedQuery(@v String url, @t.z.d Map<String, String> params);

    /**
     * 养老服务--提交补贴信息
     */
    @m_2
    g_2<BaseEntity> submitSubsidyBody(@v String url, @t.z.a e0 params);

    /**
     * 养老服务--银行名称
     */
    @t.z.e
    @m_2
    g_2<SubsidyBankNameListEntity> requestSubsidyBankNames(@v String url, @t.z.d Map<String, String> params);

    /**
     * 养老服务--投保--投保摘要
     */
    @t.z.e
    @m_2
    g_2<InsuranceInfoEntity> requestInsuranceSummary(@v String url, @t.z.d Map<String, String> params);

    /**
     * 养老服务--补贴验证码
     */
    @t.z.e
    @m_2
    g_2<SubsidyVerifyCodeEntity> requestSubsidyVerifyCode(@v String url, @t.z.d Map<String, String> params);
}
