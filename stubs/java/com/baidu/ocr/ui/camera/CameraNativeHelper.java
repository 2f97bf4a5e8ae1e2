// Stand-in for the Baidu OCR UI's native quality-control model (not rebuilt here): there is no model to load, so init never fails.
package com.baidu.ocr.ui.camera;

import android.content.Context;

public class CameraNativeHelper {
    public static void init(Context context, String license, CameraNativeInitCallback callback) {
    }

    public static void release() {
    }

    public interface CameraNativeInitCallback {
        void onError(int errorCode, Throwable e);
    }
}
