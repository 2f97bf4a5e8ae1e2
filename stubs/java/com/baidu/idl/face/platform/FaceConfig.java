// Stand-in for the Baidu face SDK (not rebuilt here): keeps the detection settings it is given.
package com.baidu.idl.face.platform;

import java.util.List;

public class FaceConfig {
    public float blurnessValue;
    public float brightnessValue;
    public int cropFaceValue;
    public int headPitchValue;
    public int headRollValue;
    public int headYawValue;
    public int minFaceSize;
    public float notFaceValue;
    public float occlusionValue;
    public boolean checkFaceQuality;
    public int faceDecodeNumberOfThreads;
    public List<LivenessTypeEnum> livenessTypeList;
    public boolean livenessRandom;

    public void setBlurnessValue(float value) {
        blurnessValue = value;
    }

    public void setBrightnessValue(float value) {
        brightnessValue = value;
    }

    public void setCropFaceValue(int value) {
        cropFaceValue = value;
    }

    public void setHeadPitchValue(int value) {
        headPitchValue = value;
    }

    public void setHeadRollValue(int value) {
        headRollValue = value;
    }

    public void setHeadYawValue(int value) {
        headYawValue = value;
    }

    public void setMinFaceSize(int value) {
        minFaceSize = value;
    }

    public void setNotFaceValue(float value) {
        notFaceValue = value;
    }

    public void setOcclusionValue(float value) {
        occlusionValue = value;
    }

    public void setCheckFaceQuality(boolean value) {
        checkFaceQuality = value;
    }

    public void setFaceDecodeNumberOfThreads(int value) {
        faceDecodeNumberOfThreads = value;
    }

    public void setLivenessTypeList(List<LivenessTypeEnum> value) {
        livenessTypeList = value;
    }

    public void setLivenessRandom(boolean value) {
        livenessRandom = value;
    }
}
