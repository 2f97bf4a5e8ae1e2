/*
 * Sends the bracelet requests for this app and hands each result back to a caller-supplied RxJava
 * Observer. Every method starts from defaultParams() inherited from RequestParams and adds a
 * caller value only when it is a non-null, non-empty string or, for bean numbers, a positive value
 * (the coordinates in setFence are the exception). It then passes the map and a relative path to
 * the Retrofit service built in the constructor. The request runs on the IO scheduler and the
 * callbacks arrive on the Android main thread. No method returns anything, so results, errors and
 * the Disposable for cancelling reach the caller only through the Observer.
 */
package app.api;

import android.text.TextUtils;

import app.core.ApiClient;
import app.request.params.RequestParams;

import com.veltevik.intelligentpensionplatform.bean.BraceletInfoBean;
import com.veltevik.intelligentpensionplatform.bean.FenceBean;
import com.veltevik.intelligentpensionplatform.bean.RestrictLocationBean;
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

import io.reactivex.Observer;

import java.util.Map;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 功能：手环相关
 */

public class BraceletApi extends RequestParams {

    /**
     * Retrofit proxy that every method in this class calls. It is final and assigned only in the
     * constructor, so one instance keeps the same proxy for its whole life.
     */
    public final app.network.api.BraceletApi api;

    /**
     * Each new BraceletApi takes the shared Retrofit from ApiClient and builds its own proxy from
     * it. Keeping one instance and reusing it avoids repeating that create call for every request.
     */
    public BraceletApi() {
        api = ApiClient.getInstance().getRetrofit().create(app.network.api.BraceletApi.class);
    }


    /**
     * TextUtils.isEmpty is true for both null and "", so any of the three values can be left out.
     * For example, bindBracelet("E1", "1", null, obs) sends equipment and state with no
     * oldArchivesId key at all, rather than an empty value.
     */
    public void bindBracelet(String equipment, String state, String oldArchivesId, Observer<BaseEntity> observer) {
        Map<String, String> params = defaultParams();
        if (!TextUtils.isEmpty(equipment)) params.put("equipment", equipment);
        if (!TextUtils.isEmpty(state)) params.put("state", state);
        if (!TextUtils.isEmpty(oldArchivesId)) params.put("oldArchivesId", oldArchivesId);
        // subscribeOn(Schedulers.io()) keeps the network call off the main thread.
        // observeOn(AndroidSchedulers.mainThread()) delivers onNext, onError and onComplete on the
        // UI thread, so the observer may touch views. subscribe starts the request at once, and
        // every method below ends with this same chain.
        api.requestBraceletOffline("wisebrave/bindWisebrave", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * An empty equipment does not stop the call. The request is still sent, carrying only the
     * default parameters.
     */
    public void checkHealth(String equipment, Observer<BaseEntity> observer) {
        Map<String, String> params = defaultParams();
        if (!TextUtils.isEmpty(equipment)) params.put("equipment", equipment);
        api.requestBraceletOnline("wisebrave/checkHealth", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * The id string is sent exactly as given and is not checked to be numeric here.
     */
    public void deleteFence(String id, Observer<BaseEntity> observer) {
        Map<String, String> params = defaultParams();
        if (!TextUtils.isEmpty(id)) params.put("id", id);
        api.requestBraceletReset("wisebrave/deleteFence", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * Like deleteFence, this only forwards the id. A null or empty id still produces a request
     * without an id key.
     */
    public void deleteRestrictLocation(String id, Observer<BaseEntity> observer) {
        Map<String, String> params = defaultParams();
        if (!TextUtils.isEmpty(id)) params.put("id", id);
        api.requestBraceletUnbind("wisebrave/deleteRestrictLocation", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * The contacts request, and each single-equipment lookup below, differ only in path and in the
     * entity type the observer receives.
     */
    public void getContacts(String equipment, Observer<BraceletContactsEntity> observer) {
        Map<String, String> params = defaultParams();
        if (!TextUtils.isEmpty(equipment)) params.put("equipment", equipment);
        api.requestBraceletContacts("wisebrave/getContacts", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * The observer's type parameter must match the entity type that the service method emits, here
     * BraceletHealthListEntity.
     */
    public void getHealthList(String equipment, Observer<BraceletHealthListEntity> observer) {
        Map<String, String> params = defaultParams();
        if (!TextUtils.isEmpty(equipment)) params.put("equipment", equipment);
        api.requestHealthList("wisebrave/getHealthListByEquipmentId", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    public void getBraceletInfo(String equipment, Observer<BraceletInfoEntity> observer) {
        Map<String, String> params = defaultParams();
        if (!TextUtils.isEmpty(equipment)) params.put("equipment", equipment);
        api.requestBraceletInfo("wisebrave/getWisebraveInfo", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    public void getLocation(String equipment, Observer<BraceletLocationEntity> observer) {
        Map<String, String> params = defaultParams();
        if (!TextUtils.isEmpty(equipment)) params.put("equipment", equipment);
        api.requestBraceletLocation("wisebrave/selectLocationByEquipmentId", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * equipment and time are filtered on their own, so a caller may send either one alone. The
     * time string is passed through unformatted, so the caller must already supply the form the
     * server expects.
     */
    public void getLocationList(String equipment, String time, Observer<BraceletLocationListEntity> observer) {
        Map<String, String> params = defaultParams();
        if (!TextUtils.isEmpty(equipment)) params.put("equipment", equipment);
        if (!TextUtils.isEmpty(time)) params.put("time", time);
        api.requestLocationList("wisebrave/selectLocationListByEquipmentId", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    public void getSosContacts(String equipment, Observer<BraceletSosContactsEntity> observer) {
        Map<String, String> params = defaultParams();
        if (!TextUtils.isEmpty(equipment)) params.put("equipment", equipment);
        api.requestSosContacts("wisebrave/getSOS", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * Warnings are fetched per equipment. An empty equipment leaves the list request with only the
     * default parameters.
     */
    public void getWarningList(String equipment, Observer<BraceletWarningListEntity> observer) {
        Map<String, String> params = defaultParams();
        if (!TextUtils.isEmpty(equipment)) params.put("equipment", equipment);
        api.requestWarningList("wisebrave/getWarningList", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    public void getFenceList(String equipment, Observer<FenceListEntity> observer) {
        Map<String, String> params = defaultParams();
        if (!TextUtils.isEmpty(equipment)) params.put("equipment", equipment);
        api.requestFenceList("wisebrave/getFenceList", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    public void getRestrictLocation(String equipment, Observer<RestrictLocationEntity> observer) {
        Map<String, String> params = defaultParams();
        if (!TextUtils.isEmpty(equipment)) params.put("equipment", equipment);
        api.requestRestrictLocation("wisebrave/selectRestrictLocation", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * name and phone are each optional, so a call with only a new phone sends equipment and phone
     * and leaves the name key out.
     */
    public void setContacts(String equipment, String name, String phone, Observer<BaseEntity> observer) {
        Map<String, String> params = defaultParams();
        if (!TextUtils.isEmpty(equipment)) params.put("equipment", equipment);
        if (!TextUtils.isEmpty(name)) params.put("name", name);
        if (!TextUtils.isEmpty(phone)) params.put("phone", phone);
        api.requestBraceletAlarm("wisebrave/setContacts", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * type and interval go out as raw strings with no range or format check in this method.
     */
    public void setHealthTime(String equipment, String type, String interval, Observer<BaseEntity> observer) {
        Map<String, String> params = defaultParams();
        if (!TextUtils.isEmpty(equipment)) params.put("equipment", equipment);
        if (!TextUtils.isEmpty(type)) params.put("type", type);
        if (!TextUtils.isEmpty(interval)) params.put("interval", interval);
        api.requestBraceletBind("wisebrave/setHealthTime", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * The bean is dereferenced directly, so a null bean throws NullPointerException on the calling
     * thread before any request starts. Numbers that are zero or negative are dropped, which means
     * this method cannot send a 0. For example, height 170 and weight 0 as ints send
     * "height"="170" and no weight key.
     */
    public void setBraceletInfo(BraceletInfoBean bean, Observer<BaseEntity> observer) {
        Map<String, String> params = defaultParams();
        if (!TextUtils.isEmpty(bean.equipment)) params.put("equipment", bean.equipment);
        if (!TextUtils.isEmpty(bean.name)) params.put("name", bean.name);
        // The number is turned into its decimal string form by string concatenation before it goes
        // into the map.
        if (bean.bpCorrectionHigh > 0) params.put("bpCorrectionHigh", bean.bpCorrectionHigh + "");
        if (bean.bpCorrectionLow > 0) params.put("bpCorrectionLow", bean.bpCorrectionLow + "");
        if (bean.bpThresholdHigh > 0) params.put("bpThresholdHigh", bean.bpThresholdHigh + "");
        if (bean.bpThresholdLow > 0) params.put("bpThresholdLow", bean.bpThresholdLow + "");
        if (!TextUtils.isEmpty(bean.phone)) params.put("phone", bean.phone);
        if (!TextUtils.isEmpty(bean.fallingAlarm)) params.put("fallingAlarm", bean.fallingAlarm);
        if (bean.height > 0) params.put("height", bean.height + "");
        if (bean.weight > 0) params.put("weight", bean.weight + "");
        if (bean.hrmThresholdHigh > 0) params.put("hrmThresholdHigh", bean.hrmThresholdHigh + "");
        if (bean.hrmThresholdLow > 0) params.put("hrmThresholdLow", bean.hrmThresholdLow + "");
        // The bean field _ownerBirthday is sent under the key ownerBirthday without the
        // underscore. The string is passed through without any date parsing here.
        if (!TextUtils.isEmpty(bean._ownerBirthday)) params.put("ownerBirthday", bean._ownerBirthday);
        if (!TextUtils.isEmpty(bean.ownerBloodType)) params.put("ownerBloodType", bean.ownerBloodType);
        if (!TextUtils.isEmpty(bean.ownerGender)) params.put("ownerGender", bean.ownerGender);
        // restricted is a string, so it goes in whenever it is non-empty, even if its text reads
        // like a false or zero value.
        if (!TextUtils.isEmpty(bean.restricted)) params.put("restricted", bean.restricted);
        api.requestBraceletSetup("wisebrave/setWisebraveInfo", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * mode is forwarded untouched, so the caller must pass a value the server accepts.
     */
    public void setLocationMode(String equipment, String mode, Observer<BaseEntity> observer) {
        Map<String, String> params = defaultParams();
        if (!TextUtils.isEmpty(equipment)) params.put("equipment", equipment);
        if (!TextUtils.isEmpty(mode)) params.put("mode", mode);
        api.requestBraceletRename("wisebrave/setLocation", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * The SOS contact uses the same three optional keys as setContacts but a different path.
     */
    public void setSos(String equipment, String name, String phone, Observer<BaseEntity> observer) {
        Map<String, String> params = defaultParams();
        if (!TextUtils.isEmpty(equipment)) params.put("equipment", equipment);
        if (!TextUtils.isEmpty(name)) params.put("name", name);
        if (!TextUtils.isEmpty(phone)) params.put("phone", phone);
        api.requestBraceletSync("wisebrave/setSOS", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * A null bean throws before any request is made. id is sent only when positive, so a bean
     * whose id is 0 produces a request with no id key.
     */
    public void setFence(FenceBean bean, Observer<BaseEntity> observer) {
        Map<String, String> params = defaultParams();
        if (bean.id > 0) params.put("id", bean.id + "");
        if (!TextUtils.isEmpty(bean.equipment)) params.put("equipment", bean.equipment);
        if (!TextUtils.isEmpty(bean.name)) params.put("name", bean.name);
        if (!TextUtils.isEmpty(bean.address)) params.put("address", bean.address);
        // radius is dropped when zero or negative. longitude and latitude are dropped only when
        // zero, so negative coordinates reach the request.
        if (bean.radius > 0) params.put("radius", bean.radius + "");
        if (bean.longitude != 0) params.put("longitude", bean.longitude + "");
        if (bean.latitude != 0) params.put("latitude", bean.latitude + "");
        api.requestBraceletStatus("wisebrave/setFence", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * The bean fields _startTime and _endTime are sent as startTime and endTime. The strings are
     * not reformatted, and a null bean throws before the request.
     */
    public void setRestrictLocation(RestrictLocationBean bean, Observer<BaseEntity> observer) {
        Map<String, String> params = defaultParams();
        if (!TextUtils.isEmpty(bean.equipment)) params.put("equipment", bean.equipment);
        if (!TextUtils.isEmpty(bean.name)) params.put("name", bean.name);
        if (!TextUtils.isEmpty(bean._startTime)) params.put("startTime", bean._startTime);
        if (!TextUtils.isEmpty(bean._endTime)) params.put("endTime", bean._endTime);
        api.requestBraceletRemove("wisebrave/setRestrictLocation", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
