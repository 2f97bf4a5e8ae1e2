/*
 * Wraps the app's HTTP endpoints as calls that return nothing: each public method builds a
 * string-to-string form map, adds only the fields that are present, and passes it with an endpoint
 * path to a CommonApi proxy. Every method except custodyLogin starts that map from the inherited
 * defaultParams(). Every request is subscribed on the io scheduler and delivered to the caller's
 * Observer on the Android main thread, so results and errors reach callers only through that
 * Observer. Two proxies are built in the constructor and shared by all calls; only uploadImage
 * uses the second.
 */
package app.api;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.veltevik.intelligentpensionplatform.bean.FeedbackSubmitBean;
import com.veltevik.intelligentpensionplatform.bean.RegisterBean;
import com.veltevik.intelligentpensionplatform.network.entity.AccountEntity;
import com.veltevik.intelligentpensionplatform.network.entity.BaseEntity;
import com.veltevik.intelligentpensionplatform.network.entity.HeaderEntity;
import com.veltevik.intelligentpensionplatform.network.entity.NewVersionEntity;
import com.veltevik.intelligentpensionplatform.network.entity.ServiceSiteListEntity;

import app.request.params.RequestParams;
import app.network.api.CommonApi;
import app.core.ApiClient;

import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ApiRepository extends RequestParams {
    /**
     * Proxy from the shared Retrofit instance; every request here except uploadImage goes through
     * it.
     */
    public final CommonApi service;
    /**
     * Proxy from a separately created Retrofit (createRetrofit(30)) rather than the shared one.
     */
    public final CommonApi uploadService;

    /**
     * Both proxies are created eagerly, so each new repository asks ApiClient's singleton for them
     * again.
     */
    public ApiRepository() {
        service = ApiClient.getInstance().getRetrofit().create(CommonApi.class);
        uploadService = ApiClient.getInstance().createRetrofit(30).create(CommonApi.class);
    }

    public void checkVersion(Observer<NewVersionEntity> subscriber) {
        Map<String, String> param = defaultParams();
        // type is fixed to "1" for every version check; callers cannot choose it.
        param.put("type", "1");
        service.requestNewVersion("AppVersion/VersionView", param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void resetPassword(String account, String password, String phone, String code, Observer<BaseEntity> subscriber) {
        Map<String, String> param = defaultParams();
        // Each field is added only when non-empty (TextUtils.isEmpty treats null and "" alike), so
        // a blank argument drops the key instead of sending an empty value; e.g. phone = "" sends
        // loginName, password and code plus the defaults.
        if (!TextUtils.isEmpty(account)) {
            param.put("loginName", account);
        }
        if (!TextUtils.isEmpty(password)) {
            param.put("password", password);
        }
        if (!TextUtils.isEmpty(phone)) {
            param.put("phone", phone);
        }
        if (!TextUtils.isEmpty(code)) {
            param.put("code", code);
        }
        service.requestUpdate("forgetPwd", param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 获取服务站点列表
     */
    public void getServiceSites(Observer<ServiceSiteListEntity> subscriber) {
        Map<String, String> param = defaultParams();
        service.requestServiceSites("organArchives/getServiceDotAddress", param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 登录
     */
    public void custodyLogin(String loginName, String password, Observer<AccountEntity> subscriber) {
        // The login map starts empty instead of from defaultParams(), and both values are put
        // unconditionally, so a null loginName or password goes into the map as a null value.
        Map<String, String> param = new HashMap<>();
        param.put("loginName", loginName);
        param.put("password", password);
        service.requestAccount("custodyLogin", param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 注册账户
     */
    public void register(@NonNull RegisterBean registerBean, Observer<BaseEntity> subscriber) {
        // registerBean is dereferenced for every field, so it must be non-null; its empty fields
        // are dropped the same way as in resetPassword.
        Map<String, String> param = defaultParams();
        if (!TextUtils.isEmpty(registerBean.phone)) {
            param.put("phone", registerBean.phone);
        }
        if (!TextUtils.isEmpty(registerBean.idCard)) {
            param.put("idCard", registerBean.idCard);
        }
        if (!TextUtils.isEmpty(registerBean.loginName)) {
            param.put("loginName", registerBean.loginName);
        }
        if (!TextUtils.isEmpty(registerBean.password)) {
            param.put("password", registerBean.password);
        }
        if (!TextUtils.isEmpty(registerBean.code)) {
            param.put("code", registerBean.code);
        }
        service.requestVerify("register", param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 发送验证码
     */
    public void sendVerificationCode(String phone, String type, Observer<BaseEntity> subscriber) {
        Map<String, String> param = defaultParams();
        if (!TextUtils.isEmpty(phone)) {
            param.put("phone", phone);
        }
        if (!TextUtils.isEmpty(type)) {
            // The type argument goes out under the key "bussinessType", not "type".
            param.put("bussinessType", type);
        }
        service.requestStatus("sendVerificationCode", param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 提交反馈
     */
    public void submitFeedback(@NonNull FeedbackSubmitBean submit, Observer<BaseEntity> subscriber) {
        Map<String, String> param = defaultParams();
        // Numeric fields are sent only when positive, so 0 or a negative value means not set; e.g.
        // type 2 and target 0 send type="2" and no target key. The + "" turns the int into its
        // decimal string.
        if (submit.type > 0) {
            param.put("type", submit.type + "");
        }
        if (submit.target > 0) {
            param.put("target", submit.target + "");
        }
        if (!TextUtils.isEmpty(submit.title)) {
            param.put("title", submit.title);
        }
        if (!TextUtils.isEmpty(submit.content)) {
            param.put("content", submit.content);
        }
        if (!TextUtils.isEmpty(submit.image)) {
            param.put("image", submit.image);
        }
        service.requestSettings("complaint/oldSave", param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 更新密码
     */
    public void updatePassword(String loginName, String oldPassword, String newPassword, Observer<BaseEntity> subscriber) {
        Map<String, String> params = defaultParams();
        if (!TextUtils.isEmpty(loginName)) {
            params.put("loginName", loginName);
        }
        if (!TextUtils.isEmpty(oldPassword)) {
            params.put("oldPassword", oldPassword);
        }
        if (!TextUtils.isEmpty(newPassword)) {
            params.put("newPassword", newPassword);
        }
        service.requestReset("updatePwd", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 上传头像
     */
    public void uploadImage(String image, Observer<HeaderEntity> subscriber) {
        Map<String, String> params = defaultParams();
        // image is put unconditionally, unlike the optional fields elsewhere, so an empty string
        // is sent as is and null becomes a null map value.
        params.put("image", image);
        uploadService.requestHeader("childrenArchives/UpdatesImage", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

}
