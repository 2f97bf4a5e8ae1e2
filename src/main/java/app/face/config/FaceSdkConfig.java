/*
 * Holds the face SDK's licence identifiers and two preset quality profiles for the FaceSDKManager
 * singleton. initSdk registers the context with appId and licenseName; applyDetectionConfig and
 * applyLivenessConfig each read the manager's current FaceConfig, overwrite a fixed set of
 * thresholds and write it back, so whichever of the two ran last decides the values they both set.
 */
package app.face.config;

import android.content.Context;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;

import java.util.ArrayList;
import java.util.List;

public class FaceSdkConfig {
    /**
     * Mutable static read by initSdk at call time, so any change has to happen before initSdk
     * runs.
     */
    public static String appId = "YOUR_LICENSE_ID";
    public static String licenseName = "idl-license.face-android";

    public static void initSdk(Context context) {
        FaceSDKManager.getInstance().initialize(context, appId, licenseName);
    }

    /**
     * Does not touch the liveness action list or random flag, so whatever the current config holds
     * for them stays in place.
     */
    public static void applyDetectionConfig() {
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();

        // 模糊度
        config.setBlurnessValue(0.4f);
        // 光照
        config.setBrightnessValue(50f);
        // 裁剪人脸大小
        config.setCropFaceValue(500);
        // 人脸 pitch、roll、yaw 角度
        config.setHeadPitchValue(10);
        config.setHeadRollValue(10);
        config.setHeadYawValue(10);
        // 最小检测人脸大小
        config.setMinFaceSize(200);
        // 人脸置信度
        config.setNotFaceValue(0.8f);
        // 遮挡
        config.setOcclusionValue(0.2f);
        // 是否进行质量检测
        config.setCheckFaceQuality(true);
        // 人脸检测使用线程数
        config.setFaceDecodeNumberOfThreads(2);
        // 应用人脸检测配置
        FaceSDKManager.getInstance().setFaceConfig(config);
    }

    /**
     * Compared with applyDetectionConfig this profile sets blur 0.5 vs 0.4, brightness 40 vs 50,
     * crop 400 vs 500, not-face 0.6 vs 0.8 and occlusion 0.5 vs 0.2; the angles, minimum face
     * size, quality check and thread count are the same.
     */
    public static void applyLivenessConfig() {
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();

        // 设置活体动作
        List<LivenessTypeEnum> livenessList = new ArrayList<>();
        // A one-element list: Eye is the only liveness action configured.
        livenessList.add(LivenessTypeEnum.Eye);
        config.setLivenessTypeList(livenessList);
        // 设置动作活体是否随机
        config.setLivenessRandom(false);
        // 模糊度
        config.setBlurnessValue(0.5f);
        // 光照
        config.setBrightnessValue(40f);
        // 裁剪人脸大小
        config.setCropFaceValue(400);
        // 人脸 pitch、roll、yaw 角度
        config.setHeadPitchValue(10);
        config.setHeadRollValue(10);
        config.setHeadYawValue(10);
        // 最小检测人脸大小
        config.setMinFaceSize(200);
        // 人脸置信度
        config.setNotFaceValue(0.6f);
        // 遮挡
        config.setOcclusionValue(0.5f);
        // 是否进行质量检测
        config.setCheckFaceQuality(true);
        // 人脸检测使用线程数
        config.setFaceDecodeNumberOfThreads(2);
        // 应用人脸检测配置
        FaceSDKManager.getInstance().setFaceConfig(config);
    }

}
