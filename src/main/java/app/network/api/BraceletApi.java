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

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.Url;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;

/**
 * 手环
 */

public interface BraceletApi {

    /**
     * 绑定手环
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> requestBraceletBind(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 解绑手环
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> requestBraceletUnbind(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 重命名手环
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> requestBraceletRename(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 重置手环
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> requestBraceletReset(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 获取手环信息
     */
    @FormUrlEncoded
    @POST
    Observable<BraceletInfoEntity> requestBraceletInfo(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 获取当前位置
     */
    @FormUrlEncoded
    @POST
    Observable<BraceletLocationEntity> requestBraceletLocation(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 请求手环电子栅栏列表
     */
    @FormUrlEncoded
    @POST
    Observable<FenceListEntity> requestFenceList(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 手环设置
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> requestBraceletSetup(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 获取sos设置的联系人
     */
    @FormUrlEncoded
    @POST
    Observable<BraceletSosContactsEntity> requestSosContacts(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 手环报警
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> requestBraceletAlarm(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 获取健康信息
     */
    @FormUrlEncoded
    @POST
    Observable<BraceletHealthListEntity> requestHealthList(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 获取预警信息
     */
    @FormUrlEncoded
    @POST
    Observable<BraceletWarningListEntity> requestWarningList(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 获取位置列表
     */
    @FormUrlEncoded
    @POST
    Observable<BraceletLocationListEntity> requestLocationList(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 获取通讯录
     */
    @FormUrlEncoded
    @POST
    Observable<BraceletContactsEntity> requestBraceletContacts(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 获取限制区域
     */
    @FormUrlEncoded
    @POST
    Observable<RestrictLocationEntity> requestRestrictLocation(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 设置手环状态
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> requestBraceletStatus(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 删除
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> requestBraceletRemove(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 设置为在线手环
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> requestBraceletOnline(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 设置为离线手环
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> requestBraceletOffline(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 同步手环数据
     */
    @FormUrlEncoded
    @POST
    Observable<BaseEntity> requestBraceletSync(@Url String url, @FieldMap Map<String, String> params);

}
