/*
 * Runs the face SDK's liveness screen and returns the best captured frame to the caller.
 * onLivenessCompletion acts only on an OK status with the superclass's mIsCompletion flag set. It
 * reads the base64 image under key bestImage0 and calls finish. finish sets RESULT_OK with that
 * image as EXTRA_KEY_CONTENT only when it is non-empty. Detect, liveness and general timeouts show
 * a toast and close with no result.
 */
package com.veltevik.intelligentpensionplatform.business.view.face;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;

public class FaceLiveActivity extends FaceLivenessActivity{
    /**
     * Set only by a completed liveness run; while it is empty, finish passes no data back.
     */
    public String bestImage;

    @Override
    public void finish() {
        if (!TextUtils.isEmpty(bestImage)) {
            Intent intent = new Intent();
            intent.putExtra("EXTRA_KEY_CONTENT", bestImage);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onLivenessCompletion(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap) {
        super.onLivenessCompletion(status, message, base64ImageMap);
        // Statuses other than OK and the three timeouts fall through, and the screen keeps
        // running.
        if (status == FaceStatusEnum.OK && mIsCompletion) {
            bestImage = base64ImageMap.get("bestImage" + 0);
            if(TextUtils.isEmpty(bestImage)){
                ToastUtils.showShort("未捕捉到合适照片， 请重新检测");
            }
            finish();
        } else if (status == FaceStatusEnum.Error_DetectTimeout ||
                status == FaceStatusEnum.Error_LivenessTimeout ||
                status == FaceStatusEnum.Error_Timeout) {
            ToastUtils.showShort("采集超时, 请重新检测");
            finish();
        }
    }
}
