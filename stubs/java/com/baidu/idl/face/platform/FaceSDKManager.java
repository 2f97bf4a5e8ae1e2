// Stand-in for the Baidu face SDK (not rebuilt here): keeps the licence names and the config it is given.
package com.baidu.idl.face.platform;

import android.content.Context;

public class FaceSDKManager {
    public static FaceSDKManager instance;

    public Context context;
    public String licenseId;
    public String licenseFileName;
    public FaceConfig faceConfig = new FaceConfig();

    public static synchronized FaceSDKManager getInstance() {
        if (instance == null) {
            instance = new FaceSDKManager();
        }
        return instance;
    }

    public void initialize(Context context, String licenseId, String licenseFileName) {
        this.context = context.getApplicationContext();
        this.licenseId = licenseId;
        this.licenseFileName = licenseFileName;
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig faceConfig) {
        this.faceConfig = faceConfig;
    }
}
