// Stand-in for the QR scanner of com.dave.zxinglibrary (not rebuilt here): it "sees" the code named by the setting qr.scanner.code.
package com.dave.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Returns RESULT_OK with the code under codedContent when the setting qr.scanner.code holds one;
 * without it the scan is cancelled.
 */
public class CaptureActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String code = System.getProperty("qr.scanner.code");
        if (code == null || code.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("codedContent", code));
        }
        finish();
    }
}
