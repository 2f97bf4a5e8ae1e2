// Stand-in for the Baidu face SDK's liveness screen (not rebuilt here): completes with the frame of FaceCamera.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.idl.face.platform.FaceStatusEnum;

import java.util.HashMap;

public class FaceLivenessActivity extends Activity {
    public boolean mIsCompletion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FaceCamera.start(this, "请眨眨眼", this::onLivenessCompletion);
    }

    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        mIsCompletion = status == FaceStatusEnum.OK;
    }
}
