/*
 * Wraps an OCR SDK for ID cards. initOcrAccessToken and initOcrNative prepare the SDK and its
 * on-device quality-control model. startCameraForIdCard opens the SDK camera, which writes the
 * photo to the getPicFile path. buildIdCardParams and recognizeIdCard then send that same file for
 * recognition. The camera is told the native model is managed manually, so callers run
 * initOcrNative before capture and releaseNative and releaseOcr afterwards.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.blankj.utilcode.util.LogUtils;

import java.io.File;

/**
 * 身份证OCR识别助手
 */
public class IdCardOcrHelper {

    public static File getPicFile(Context context) {
        // One fixed file in app-private storage is shared by capture and recognition, so each new
        // capture overwrites the previous photo.
        return new File(context.getFilesDir(), "pic.jpg");
    }

    public static void initOcrNative(final Context context) {
        // 初始化本地质量控制模型
        CameraNativeHelper.init(context, OCR.getInstance(context).getLicense(),
                new CameraNativeHelper.CameraNativeInitCallback() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        String msg;
                        switch (errorCode) {
                            case 10:
                                msg = "加载so失败，请确保apk中存在ui部分的so";
                                break;
                            case 11:
                                msg = "授权本地质量控制token获取失败";
                                break;
                            case 12:
                                msg = "本地质量控制";
                                break;
                            default:
                                // Codes other than the three named ones are logged as the bare
                                // number.
                                msg = String.valueOf(errorCode);
                        }
                        LogUtils.e("OCR", "本地质量控制初始化错误，错误原因： " + msg);
                    }
                });
    }

    public static void initOcrAccessToken(Context context) {
        // Requests the token in license mode; the listener runs asynchronously and failures are
        // only logged.
        OCR.getInstance(context).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                String token = accessToken.getAccessToken();
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                LogUtils.e("OCR", "licence方式获取token失败: " + error.getMessage());
            }
        }, context.getApplicationContext());
    }

    public static IDCardParams buildIdCardParams(Activity activity, Intent data) {
        String contentType = data.getStringExtra("contentType");
        String filePath = IdCardOcrHelper.getPicFile(activity.getApplicationContext()).getAbsolutePath();
        // Front is the default, so a missing or unrecognized contentType extra counts as the front
        // side.
        String fileSide = "front";

        if ("IDCardFront".equals(contentType)) {
            fileSide = "front";
        } else if ("IDCardBack".equals(contentType)) {
            fileSide = "back";
        }

        // 身份证识别参数设置
        IDCardParams idCardParams = new IDCardParams();
        idCardParams.setImageFile(new File(filePath));
        // 设置身份证正反面
        idCardParams.setIdCardSide(fileSide);
        // 设置方向检测
        idCardParams.setDetectDirection(true);
        // 设置图像压缩质量
        idCardParams.setImageQuality(20);

        return idCardParams;
    }

    public static void recognizeIdCard(Context context, IDCardParams param, OnResultListener<IDCardResult> listener) {
        // Results and errors come back asynchronously through the given listener.
        OCR.getInstance(context).recognizeIDCard(param, listener);
    }

    public static void startCameraForIdCard(Activity activity, int recordId) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra("outputFilePath",
                IdCardOcrHelper.getPicFile(activity.getApplication()).getAbsolutePath());
        intent.putExtra("nativeEnable",
                true);
        // 本地质量控制模型由调用方手动初始化和释放
        intent.putExtra("nativeEnableManual", true);
        // The camera always starts in front-side mode; buildIdCardParams reads a contentType extra
        // from the result intent to pick the side.
        intent.putExtra("contentType",
                "IDCardFront");
        // recordId is the request code under which the activity's onActivityResult receives the
        // capture.
        activity.startActivityForResult(intent, recordId);
    }

    /**
     * Counterpart of initOcrNative, for when the camera's quality-control model is no longer
     * needed.
     */
    public static void releaseNative() {
        CameraNativeHelper.release();
    }

    public static void releaseOcr(Context context) {
        OCR.getInstance(context).release();
    }
}
