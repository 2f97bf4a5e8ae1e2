/*
 * Wraps the pension platform's HTTP endpoints. Each public request method turns a bean or plain
 * arguments into either a string map or a multipart form, then passes it with a relative path to
 * one of two AgedServiceApi proxies and subscribes the caller's Observer. Map-based calls start
 * from defaultParams(), inherited from RequestParams, and add a field only when it is set. The
 * multipart uploads and applyGuardian use longService. Every request is subscribed on the RxJava
 * io scheduler and observed on the Android main thread, so observers may update views directly;
 * three list lookups first read the stored AccountBean from ConfigStore.
 */
package app.api;

import android.text.TextUtils;

import com.veltevik.intelligentpensionplatform.bean.AccountBean;
import com.veltevik.intelligentpensionplatform.bean.AddGuardianBean;
import com.veltevik.intelligentpensionplatform.bean.AgedAddressBean;
import com.veltevik.intelligentpensionplatform.bean.InsuranceInfoBean;
import com.veltevik.intelligentpensionplatform.bean.SubsidyInfoBean;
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

import app.core.ApiClient;
import app.core.ConfigStore;

import app.network.api.AgedServiceApi;

import app.request.params.RequestParams;

import io.reactivex.Observer;

import java.io.File;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Extends RequestParams to reach defaultParams(). The only fields are the two final proxies, and
 * each call builds a fresh map or builder, so one instance can issue any number of requests.
 */
public class PensionApi extends RequestParams {

    /**
     * Proxy created from the shared Retrofit returned by ApiClient.getInstance().getRetrofit();
     * every map-based request except applyGuardian goes through it.
     */
    public final AgedServiceApi service;
    /**
     * Proxy created from a separate Retrofit built by createRetrofit(120). The three multipart
     * uploads and applyGuardian send through this one instead of service.
     */
    public final AgedServiceApi longService;

    /**
     * Both proxies are created once per PensionApi instance, not once per call.
     */
    public PensionApi() {
        service = ApiClient.getInstance().getRetrofit().create(AgedServiceApi.class);
        longService = ApiClient.getInstance().createRetrofit(120).create(AgedServiceApi.class);
    }

    //认定上传文件（复验）
    public void uploadExamine(InsuranceInfoBean info, Observer<BaseEntity> observer){
        // Builds a multipart body in this order: the token, then idCard when it is non-empty, then
        // one part per file.
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // FORM makes the body multipart/form-data; OkHttp's builder otherwise defaults to
        // multipart/mixed.
        builder.setType(MultipartBody.FORM);

        builder.addFormDataPart("token", "YOUR_API_TOKEN");

        if (!TextUtils.isEmpty(info.idCard)) {
            builder.addFormDataPart("idCard", info.idCard);
        }

        if (info.files != null && info.files.size() > 0) {
            for (int i = 0; i < info.files.size(); i++) {
                File file = info.files.get(i);
                builder.addFormDataPart("image" + (i + 1), file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            }
        }

        MultipartBody requestBody = builder.build();
        // Posts the body to guarantee/examine over longService, and the observer gets a BaseEntity
        // on the main thread.
        longService.submitAgedRecord("guarantee/examine", requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends the archive form for one aged person. oldId, regionId, bankId and openBank are sent
     * only when positive, and strings only when non-empty, while sex, isImmigr and town are always
     * sent in their string form.
     */
    public void saveOldArchives(SubsidyInfoBean info, Observer<BaseEntity> observer) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        if (info.oldId > 0) {
            builder.addFormDataPart("oldId", info.oldId + "");
        }

        if (!TextUtils.isEmpty(info.name)) {
            builder.addFormDataPart("name", info.name);
        }

        // Always present, turned into a string by concatenation whatever its value.
        builder.addFormDataPart("sex", "" + info.sex);

        if (!TextUtils.isEmpty(info.idcard)) {
            builder.addFormDataPart("idcard", info.idcard);
        }
        if (!TextUtils.isEmpty(info.phone)) {
            builder.addFormDataPart("phone", info.phone);
        }
        if (!TextUtils.isEmpty(info.currentAddress)) {
            builder.addFormDataPart("currentAddress", info.currentAddress);
        }

        builder.addFormDataPart("isImmigr", "" + info.isImmigr);

        // The bean field immigTime is sent under the key immigrTime.
        if (!TextUtils.isEmpty(info.immigTime)) {
            builder.addFormDataPart("immigrTime", info.immigTime);
        }

        if (info.regionId > 0) {
            builder.addFormDataPart("regionId", info.regionId + "");
        }
        if (!TextUtils.isEmpty(info.regionName)) {
            builder.addFormDataPart("regionName", info.regionName);
        }

        if (info.bankId > 0) {
            builder.addFormDataPart("bankId", info.bankId + "");
        }
        if (!TextUtils.isEmpty(info.bankcard)) {
            builder.addFormDataPart("bankcard", info.bankcard);
        }
        if (info.openBank > 0) {
            builder.addFormDataPart("openBank", info.openBank + "");
        }
        if (!TextUtils.isEmpty(info.openName)) {
            builder.addFormDataPart("openName", info.openName);
        }
        builder.addFormDataPart("town", info.town+"");
        // Unlike uploadExamine, every file in imageFile1 shares the part name image1, so a
        // two-element array sends two parts both named image1. The same holds for imageFile2
        // through imageFile6 below, and a null or empty array adds nothing.
        if (info.imageFile1 != null && info.imageFile1.length > 0) {
            for (int i = 0; i < info.imageFile1.length; i++) {
                builder.addFormDataPart("image1", info.imageFile1[i].getName(), RequestBody.create(MediaType.parse("image/*"), info.imageFile1[i]));
            }
        }
        if (info.imageFile2 != null && info.imageFile2.length > 0) {
            for (int i = 0; i < info.imageFile2.length; i++) {
                builder.addFormDataPart("image2", info.imageFile2[i].getName(), RequestBody.create(MediaType.parse("image/*"), info.imageFile2[i]));
            }
        }
        if (info.imageFile3 != null && info.imageFile3.length > 0) {
            for (int i = 0; i < info.imageFile3.length; i++) {
                builder.addFormDataPart("image3", info.imageFile3[i].getName(), RequestBody.create(MediaType.parse("image/*"), info.imageFile3[i]));
            }
        }
        if (info.imageFile4 != null && info.imageFile4.length > 0) {
            for (int i = 0; i < info.imageFile4.length; i++) {
                builder.addFormDataPart("image4", info.imageFile4[i].getName(), RequestBody.create(MediaType.parse("image/*"), info.imageFile4[i]));
            }
        }
        if (info.imageFile5 != null && info.imageFile5.length > 0) {
            for (int i = 0; i < info.imageFile5.length; i++) {
                builder.addFormDataPart("image5", info.imageFile5[i].getName(), RequestBody.create(MediaType.parse("image/*"), info.imageFile5[i]));
            }
        }
        if (info.imageFile6 != null && info.imageFile6.length > 0) {
            for (int i = 0; i < info.imageFile6.length; i++) {
                builder.addFormDataPart("image6", info.imageFile6[i].getName(), RequestBody.create(MediaType.parse("image/*"), info.imageFile6[i]));
            }
        }

        // Posts to subsidy/saveOld over longService; the result arrives as a BaseEntity on the
        // main thread.
        MultipartBody requestBody = builder.build();
        longService.submitSubsidyBody("subsidy/saveOld", requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends the same fields under the same keys as insertAddress, and the address id. Only the
     * path and the service method differ.
     */
    public void updateAddress(AgedAddressBean info, Observer<BaseEntity> observer) {
        Map<String, String> params = defaultParams();
        // Always added in its string form, with no check on its value.
        params.put("id", "" + info.id);

        if (info.oldId > 0) {
            params.put("oldId", "" + info.oldId);
        }
        if (!TextUtils.isEmpty(info.details)) {
            params.put("details", info.details);
        }
        // The boolean defaults is sent as 1 or 0, and longitude and latitude are sent whatever
        // their value.
        params.put("defaults", info.defaults ? "1" : "0");
        params.put("longitude", "" + info.longitude);
        params.put("latitude", "" + info.latitude);
        if (!TextUtils.isEmpty(info.contactName)) {
            params.put("contactName", info.contactName);
        }
        if (!TextUtils.isEmpty(info.contactPhone)) {
            params.put("contactPhone", info.contactPhone);
        }
        if (!TextUtils.isEmpty(info.call)) {
            params.put("call", info.call);
        }

        // Posts to app/address/update through requestAgedCancel, on the short-request proxy.
        service.requestAgedCancel("app/address/update", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Creates an address. oldId is sent only when positive, and details, contactName, contactPhone
     * and call only when non-empty; defaults, longitude and latitude are always in the map.
     */
    public void insertAddress(AgedAddressBean info, Observer<BaseEntity> observer) {
        Map<String, String> params = defaultParams();

        if (info.oldId > 0) {
            params.put("oldId", info.oldId + "");
        }
        if (!TextUtils.isEmpty(info.details)) {
            params.put("details", info.details);
        }
        // true becomes 1 and false becomes 0.
        params.put("defaults", info.defaults ? "1" : "0");
        params.put("longitude", info.longitude + "");
        params.put("latitude", info.latitude + "");
        if (!TextUtils.isEmpty(info.contactName)) {
            params.put("contactName", info.contactName);
        }
        if (!TextUtils.isEmpty(info.contactPhone)) {
            params.put("contactPhone", info.contactPhone);
        }
        if (!TextUtils.isEmpty(info.call)) {
            params.put("call", info.call);
        }

        // Posts to app/address/insert through requestAgedOverview.
        service.requestAgedOverview("app/address/insert", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Submits a guardian application for the archive oldArchivesId. Although this is a plain
     * string map, it goes out over longService.
     */
    public void applyGuardian(AddGuardianBean info, Observer<BaseEntity> observer) {
        Map<String, String> params = defaultParams();

        if (info.oldArchivesId > 0) {
            params.put("oldArchivesId", info.oldArchivesId + "");
        }
        if (!TextUtils.isEmpty(info.name)) {
            params.put("name", info.name);
        }
        if (!TextUtils.isEmpty(info.idCard)) {
            params.put("idCard", info.idCard);
        }
        if (!TextUtils.isEmpty(info.phone)) {
            params.put("phone", info.phone);
        }
        // sex and relation are always sent in their string form; relationName, idCardJust and
        // idCardBack only when non-empty.
        params.put("sex", info.sex + "");
        params.put("relation", info.relation + "");
        if (!TextUtils.isEmpty(info.relationName)) {
            params.put("relationName", info.relationName);
        }
        if (!TextUtils.isEmpty(info.idCardJust)) {
            params.put("idCardJust", info.idCardJust);
        }
        if (!TextUtils.isEmpty(info.idCardBack)) {
            params.put("idCardBack", info.idCardBack);
        }

        // Posts to childrenArchives/applyGuardian and hands a BaseEntity to the observer on the
        // main thread.
        longService.requestAgedRemove("childrenArchives/applyGuardian", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Builds the insurance application as a multipart form with the token first, then the
     * applicant fields, then the numbered images.
     */
    public void applyGuarantee(InsuranceInfoBean info, Observer<BaseEntity> observer) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        builder.addFormDataPart("token", "YOUR_API_TOKEN");

        // The oldId key is always present. A positive value is sent as is, and anything else is
        // sent as 0, so -1 and 0 both go out as 0.
        if (info.oldId > 0) {
            builder.addFormDataPart("oldId", info.oldId + "");
        }else{
            builder.addFormDataPart("oldId", "0");
        }

        if (!TextUtils.isEmpty(info.name)) {
            builder.addFormDataPart("name", info.name);
        }

        // sex is a boolean here: true becomes 1 and false becomes 0.
        builder.addFormDataPart("sex", info.sex ? "1" : "0");

        if (!TextUtils.isEmpty(info.idCard)) {
            builder.addFormDataPart("idCard", info.idCard);
        }

        if (!TextUtils.isEmpty(info.phone)) {
            builder.addFormDataPart("phone", info.phone);
        }

        // Sent only when positive, so 0 leaves the key out.
        if (info.businessType > 0) {
            builder.addFormDataPart("businessType", info.businessType + "");
        }

        if (!TextUtils.isEmpty(info.subsidyType)) {
            builder.addFormDataPart("subsidyType", info.subsidyType);
        }

        if (info.regionId > 0) {
            builder.addFormDataPart("regionId", info.regionId + "");
        }
        if (!TextUtils.isEmpty(info.community)) {
            builder.addFormDataPart("community", info.community);
        }
        // Always sent, true as 1 and false as 0.
        builder.addFormDataPart("registeredType", info.registeredType ? "1" : "0");

        if (!TextUtils.isEmpty(info.remark)) {
            builder.addFormDataPart("remark", info.remark);
        }
        // Numbered the same way as in uploadExamine: list index i becomes part imagei+1, so the
        // first file is image1.
        if (info.files != null && info.files.size() > 0) {
            for (int i = 0; i < info.files.size(); i++) {
                File file = info.files.get(i);
                builder.addFormDataPart("image" + (i + 1), file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            }
        }

        MultipartBody requestBody = builder.build();
        // Posts to guarantee/apply over longService.
        longService.submitAgedForm("guarantee/apply", requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //复核人脸采集信息
    public void approveFaceGather(String idCard, String oldId, String faceImage, Observer<BaseEntity> observer){
        // The FaceGather endpoints take the lowercase key idcard, while the guarantee endpoints
        // take idCard; keep the casing that each path uses.
        Map<String, String> params = defaultParams();

        if (!TextUtils.isEmpty(idCard)) {
            params.put("idcard", idCard);
        }
        if (!TextUtils.isEmpty(oldId)) {
            params.put("oldId", oldId);
        }

        if (!TextUtils.isEmpty(faceImage)) {
            params.put("faceImage", faceImage);
        }

        // Always set to 1, as in faceApply.
        params.put("identifier", "1");

        // Posts to FaceGather/Approve through requestAgedUpdate.
        service.requestAgedUpdate("FaceGather/Approve", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //参保认定复核
    public void approveGuarantee(String idCard, String examinTo, String approveImg, Observer<BaseEntity> observer){
        // Sends the review request for the insurance approval.
        Map<String, String> params = defaultParams();

        if (!TextUtils.isEmpty(idCard)) {
            params.put("idCard", idCard);
        }
        // examinTo is sent under the key type.
        if (!TextUtils.isEmpty(examinTo)) {
            params.put("type", examinTo);
        }

        // approveImg is sent under the key faceImage.
        if (!TextUtils.isEmpty(approveImg)) {
            params.put("faceImage", approveImg);
        }
        // Put after the optional fields, so it replaces any earlier value under the same key.
        params.put("token", "YOUR_API_TOKEN");

        service.requestAgedAudit("guarantee/approve", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //參保查询
    public void getGuaranteeByIdCard(String idCard, Observer<InsuranceInfoEntity> observer){
        // Looks up the insurance record for one ID card. An empty idCard leaves the key out but
        // still sends the request.
        Map<String, String> params = defaultParams();

        if (!TextUtils.isEmpty(idCard)) {
            params.put("idCard", idCard);
        }
        params.put("token", "YOUR_API_TOKEN");

        // The response is parsed as an InsuranceInfoEntity and delivered on the main thread.
        service.requestInsuranceSummary("guarantee/selectGuaranteeByIdCard", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Asks guarantee/checkApprove whether the record for this ID card can be approved, optionally
     * for one type.
     */
    public void checkApprove(String idCard, int type, Observer<BaseEntity> observer){
        Map<String, String> params = defaultParams();

        if (!TextUtils.isEmpty(idCard)) {
            params.put("idCard", idCard);
        }
        // type is sent only when positive, so 0 or a negative value leaves the key out.
        if(type > 0){
            params.put("type", type + "");
        }

        params.put("token", "YOUR_API_TOKEN");

        service.requestAgedConfirm("guarantee/checkApprove", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends only the optional idCard and the token, and gets back a BaseEntity from
     * guarantee/checkFaceApply.
     */
    public void checkFaceApply(String idCard, Observer<BaseEntity> observer){
        Map<String, String> params = defaultParams();

        if (!TextUtils.isEmpty(idCard)) {
            params.put("idCard", idCard);
        }
        params.put("token", "YOUR_API_TOKEN");

        service.requestSubsidyStatus("guarantee/checkFaceApply", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //認定（复验）查询
    public void getExamineByIdCard(String idCard, Observer<InsuranceInfoEntity> observer){
        // Same parameters as getGuaranteeByIdCard, but the path is guarantee/selectExamineByIdCard
        // and the service method is requestInsuranceRecord.
        Map<String, String> params = defaultParams();

        if (!TextUtils.isEmpty(idCard)) {
            params.put("idCard", idCard);
        }
        params.put("token", "YOUR_API_TOKEN");

        service.requestInsuranceRecord("guarantee/selectExamineByIdCard", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Deletes an address by id.
     */
    public void deleteAddress(String id, Observer<BaseEntity> observer){
        Map<String, String> params = defaultParams();
        // Unlike the other optional fields, id is put without an emptiness check.
        params.put("id", id);

        service.requestAgedCheck("app/address/delete", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Submits a face image for the person with this ID card.
     */
    public void faceApply(String idCard, String oldName, String oldId, String faceImage, Observer<BaseEntity> observer) {
        Map<String, String> params = defaultParams();

        if (!TextUtils.isEmpty(idCard)) {
            params.put("idcard", idCard);
        }
        if (!TextUtils.isEmpty(oldName)) {
            // The name is sent under the key Oldname, with a capital O, and the ID card under the
            // lowercase key idcard.
            params.put("Oldname", oldName);
        }
        if (!TextUtils.isEmpty(oldId)) {
            params.put("oldId", oldId);
        }

        if (!TextUtils.isEmpty(faceImage)) {
            params.put("faceImage", faceImage);
        }
        // Always 1, as in approveFaceGather.
        params.put("identifier", "1");

        service.requestAgedStatus("FaceGather/FaceApply", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Guarantee counterpart of faceApply. It uses the camel-case key idCard, sends no name, oldId
     * or identifier, and adds the token instead.
     */
    public void faceApplyGuarantee(String idCard, String faceImage, Observer<BaseEntity> observer) {
        Map<String, String> params = defaultParams();

        if (!TextUtils.isEmpty(idCard)) {
            params.put("idCard", idCard);
        }

        if (!TextUtils.isEmpty(faceImage)) {
            params.put("faceImage", faceImage);
        }
        params.put("token", "YOUR_API_TOKEN");

        service.requestAgedSave("guarantee/faceApply", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Without an oldId the map holds only the entries from defaultParams(), and the list request
     * is still sent.
     */
    public void getAddressList(String oldId, Observer<AgedAddressListEntity> observer) {
        Map<String, String> params = defaultParams();
        if (!TextUtils.isEmpty(oldId)) {
            params.put("oldId", oldId);
        }

        service.requestAgedAddressList("app/address/list", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends nothing beyond the default parameters and the token; the reply is parsed as an
     * InsuranceParamsEntity.
     */
    public void getInsuranceParameters(Observer<InsuranceParamsEntity> observer) {
        Map<String, String> params = defaultParams();
        params.put("token", "YOUR_API_TOKEN");

        service.requestInsuranceParams("guarantee/getParameter", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Lists aged people linked to the logged-in account.
     */
    public void getOldList(Observer<AgedListEntity> observer) {
        Map<String, String> params = defaultParams();
        // Reads the AccountBean saved under OBJECT_KEY_AccountBean. When none is stored, the
        // request goes out without identify.
        AccountBean mAccount = ConfigStore.getObject("OBJECT_KEY_AccountBean", AccountBean.class);
        if(mAccount != null){
            params.put("identify", mAccount.identify);
        }

        service.requestAgedListPage("app/old/list", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends only the default parameters to Area/Alllist; the reply is a SubsidyAreaListEntity.
     */
    public void getAreaList( Observer<SubsidyAreaListEntity> observer){
        Map<String, String> params = defaultParams();

        service.requestSubsidyAreaList("Area/Alllist", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends only the default parameters to subsidy/banktype and returns the bank names as a
     * SubsidyBankNameListEntity.
     */
    public void getBankNameList(Observer<SubsidyBankNameListEntity> observer) {
        Map<String, String> params = defaultParams();

        service.requestSubsidyBankNames("subsidy/banktype", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The subsidy endpoints use the lowercase key idcard, like the FaceGather ones.
     */
    public void getSubsidyState(String idCard, Observer<SubsidyInfoEntity> observer) {
        Map<String, String> params = defaultParams();
        if (!TextUtils.isEmpty(idCard)) {
            params.put("idcard", idCard);
        }

        service.requestSubsidyInfo("subsidy/getState", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends phone when it is non-empty; the reply is parsed as a SubsidyVerifyCodeEntity.
     */
    public void getVerifyCode(String phone, Observer<SubsidyVerifyCodeEntity> observer) {
        Map<String, String> params = defaultParams();
        if (!TextUtils.isEmpty(phone)) {
            params.put("phone", phone);
        }

        service.requestSubsidyVerifyCode("subsidy/Verify", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Asks FaceGather/judge about an ID card and returns an AgedJudgeEntity.
     */
    public void judgeAged(String idCard, String captureMode, Observer<AgedJudgeEntity> observer) {
        Map<String, String> params = defaultParams();

        if (!TextUtils.isEmpty(idCard)) {
            params.put("idcard", idCard);
        }
        if (!TextUtils.isEmpty(captureMode)) {
            // The captureMode argument is sent under the key type.
            params.put("type", captureMode);
        }

        service.requestAgedJudge("FaceGather/judge", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //参保重新认定申请
    public void reapplyGuarantee(String idCard, Observer<InsuranceInfoEntity> observer){
        // Requests a fresh insurance determination for an ID card with the same idCard and token
        // pair used by the other guarantee queries; the reply is an InsuranceInfoEntity.
        Map<String, String> params = defaultParams();

        if (!TextUtils.isEmpty(idCard)) {
            params.put("idCard", idCard);
        }

        params.put("token", "YOUR_API_TOKEN");

        service.requestInsuranceDetail("guarantee/reapply", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //认定（复验）录入
    public void reexamineGuarantee(String idCard, Observer<InsuranceInfoEntity> observer){
        // Sends the same idCard and token pair to guarantee/reexamine through
        // requestInsuranceInfo.
        Map<String, String> params = defaultParams();
        if (!TextUtils.isEmpty(idCard)) {
            params.put("idCard", idCard);
        }
        params.put("token", "YOUR_API_TOKEN");

        service.requestInsuranceInfo("guarantee/reexamine", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Both identify and idcard come from the stored account rather than from arguments, so with no
     * saved account the request carries neither.
     */
    public void getOldPeopleList(Observer<AgedListEntity> observer){
        Map<String, String> params = defaultParams();
        AccountBean mAccount = ConfigStore.getObject("OBJECT_KEY_AccountBean", AccountBean.class);
        if(mAccount != null){
            params.put("identify", mAccount.identify);
            params.put("idcard", mAccount.idCard);
        }

        service.requestAgedQuery("OldArchives/getOldPeopleList", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends the same account-derived parameters as getOldPeopleList, to
     * OldArchives/getOldPeopleDetailList through requestAgedListAll.
     */
    public void getOldPeopleDetailList(Observer<AgedListEntity> observer){
        Map<String, String> params = defaultParams();
        AccountBean mAccount = ConfigStore.getObject("OBJECT_KEY_AccountBean", AccountBean.class);
        if(mAccount != null){
            params.put("identify", mAccount.identify);
            params.put("idcard", mAccount.idCard);
        }

        service.requestAgedListAll("OldArchives/getOldPeopleDetailList", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Fetches one person's detail by oldId. An empty oldId leaves the key out, and the reply is
     * parsed as a single AgedEntity rather than a list.
     */
    public void getOldPeopleDetailById(String oldId, Observer<AgedEntity> observer){
        Map<String, String> params = defaultParams();
        if (!TextUtils.isEmpty(oldId)) {
            params.put("oldId", oldId);
        }

        service.requestAgedEntity("OldArchives/getOldPeopleDetailById", params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
