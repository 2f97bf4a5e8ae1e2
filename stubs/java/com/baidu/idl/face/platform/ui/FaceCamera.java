// Stand-in for the Baidu face SDK's camera and detector (not rebuilt here): the picture file named by the
// setting face.camera.picture is the frame it sees; without one the detection times out.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.widget.TextView;

import com.baidu.idl.face.platform.FaceStatusEnum;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

class FaceCamera {

    interface Completion {
        void complete(FaceStatusEnum status, String message, HashMap<String, String> base64ImageMap);
    }

    static void start(Activity activity, String text, Completion completion) {
        TextView preview = new TextView(activity);
        preview.setText(text);
        activity.setContentView(preview);
        new Handler(Looper.getMainLooper()).post(() -> {
            HashMap<String, String> images = new HashMap<>();
            String picture = System.getProperty("face.camera.picture");
            try {
                byte[] frame = Files.readAllBytes(new File(String.valueOf(picture)).toPath());
                images.put("bestImage0", Base64.encodeToString(frame, Base64.NO_WRAP));
                completion.complete(FaceStatusEnum.OK, "OK", images);
            } catch (Exception e) {
                completion.complete(FaceStatusEnum.Error_DetectTimeout, "timeout", images);
            }
        });
    }
}
