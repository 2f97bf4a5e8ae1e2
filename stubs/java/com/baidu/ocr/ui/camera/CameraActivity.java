// Stand-in for the Baidu OCR UI's camera screen (not rebuilt here): it takes no picture and returns the file it was given (outputFilePath) with its contentType.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CameraActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra("outputFilePath", getIntent().getStringExtra("outputFilePath"));
        result.putExtra("contentType", getIntent().getStringExtra("contentType"));
        setResult(RESULT_OK, result);
        finish();
    }
}
