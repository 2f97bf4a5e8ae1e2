package app.network.api;

import com.veltevik.intelligentpensionplatform.network.entity.AccountEntity;
import com.veltevik.intelligentpensionplatform.network.entity.BaseEntity;
import com.veltevik.intelligentpensionplatform.network.entity.HeaderEntity;
import com.veltevik.intelligentpensionplatform.network.entity.NewVersionEntity;
import com.veltevik.intelligentpensionplatform.network.entity.ServiceSiteListEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.Url;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;

/**
 * 公共请求
 */

public interface CommonApi {

    /**
     * 请求更新
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> requestUpdate(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 请求账户信息
     */
    @FormUrlEncoded
    @POST
    Observable<AccountEntity> requestAccount(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 请求设置
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> requestSettings(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 请求标题栏基本信息数据
     */
    @FormUrlEncoded
    @POST
    Observable<HeaderEntity> requestHeader(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 请求服务站点列表
     */
    @FormUrlEncoded
    @POST
    Observable<ServiceSiteListEntity> requestServiceSites(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 请求重置
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> requestReset(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 请求状态
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> requestStatus(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 查询新版本
     */
    @FormUrlEncoded
    @POST
    Observable<NewVersionEntity> requestNewVersion(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 请求核验
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> requestVerify(@Url String url, @FieldMap Map<String, String> params);

}
