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

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.POST;
import retrofit2.http.Url;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Body;

/**
 * 养老服务
 */

public interface AgedServiceApi {

    /**
     * 受助概览
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> requestAgedOverview(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 受助列表
     */
    @FormUrlEncoded
    @POST
    Observable<AgedListEntity> requestAgedListAll(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 提交申请
     */
    @POST
    Observable<BaseEntity> submitAgedForm(@Url String url, @Body RequestBody params);

    /**
     * 受助状态
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> requestAgedStatus(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 获取受助信息
     */
    @FormUrlEncoded
    @POST
    Observable<AgedEntity> requestAgedEntity(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 更新受助信息
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> requestAgedUpdate(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 提交记录
     */
    @POST
    Observable<BaseEntity> submitAgedRecord(@Url String url, @Body RequestBody params);

    /**
     * 删除
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> requestAgedRemove(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 审核
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> requestAgedAudit(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 保存修改
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> requestAgedSave(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 补贴状况
     */
    @FormUrlEncoded
    @POST
    Observable<SubsidyInfoEntity> requestSubsidyInfo(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 投保信息
     */
    @FormUrlEncoded
    @POST
    Observable<InsuranceParamsEntity> requestInsuranceParams(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 辅助判断
     */
    @FormUrlEncoded
    @POST
    Observable<AgedJudgeEntity> requestAgedJudge(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 地址列表
     */
    @FormUrlEncoded
    @POST
    Observable<AgedAddressListEntity> requestAgedAddressList(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 核对信息
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> requestAgedCheck(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 确认
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> requestAgedConfirm(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 取消
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> requestAgedCancel(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 投保-详细信息
     */
    @FormUrlEncoded
    @POST
    Observable<InsuranceInfoEntity> requestInsuranceInfo(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 受助列表-分页
     */
    @FormUrlEncoded
    @POST
    Observable<AgedListEntity> requestAgedListPage(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 投保-记录
     */
    @FormUrlEncoded
    @POST
    Observable<InsuranceInfoEntity> requestInsuranceRecord(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 补贴地区列表
     */
    @FormUrlEncoded
    @POST
    Observable<SubsidyAreaListEntity> requestSubsidyAreaList(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 投保-详情
     */
    @FormUrlEncoded
    @POST
    Observable<InsuranceInfoEntity> requestInsuranceDetail(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 养老服务--检查补贴状况
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> requestSubsidyStatus(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 养老服务--受助查询
     */
    @FormUrlEncoded
    @POST
    Observable<AgedListEntity> requestAgedQuery(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 养老服务--提交补贴信息
     */
    @POST
    Observable<BaseEntity> submitSubsidyBody(@Url String url, @Body RequestBody params);

    /**
     * 养老服务--银行名称
     */
    @FormUrlEncoded
    @POST
    Observable<SubsidyBankNameListEntity> requestSubsidyBankNames(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 养老服务--投保--投保摘要
     */
    @FormUrlEncoded
    @POST
    Observable<InsuranceInfoEntity> requestInsuranceSummary(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 养老服务--补贴验证码
     */
    @FormUrlEncoded
    @POST
    Observable<SubsidyVerifyCodeEntity> requestSubsidyVerifyCode(@Url String url, @FieldMap Map<String, String> params);
}
