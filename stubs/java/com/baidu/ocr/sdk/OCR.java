// Stand-in for the Baidu OCR SDK (not rebuilt here): reads an ID card's fields from the file it is given, a text file of "姓名=…", "性别=…", "住址=…", "公民身份号码=…" lines standing in for the photo.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

public class OCR {
    private static OCR instance;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public String getLicense() {
        return "stand-in";
    }

    public void initAccessToken(final OnResultListener<AccessToken> listener, Context context) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(new AccessToken("stand-in"));
            }
        });
    }

    /** Answers on the main thread, as the SDK does: the card's fields, or an error when the file can't be read. */
    public void recognizeIDCard(IDCardParams params, final OnResultListener<IDCardResult> listener) {
        File file = params.getImageFile();
        final Properties card = new Properties();
        OCRError error = null;
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            card.load(reader);
            if (card.getProperty("公民身份号码") == null) {
                error = new OCRError("未识别到身份证", null);
            }
        } catch (IOException | RuntimeException e) {
            error = new OCRError("图片读取失败", e);
        }
        final OCRError failure = error;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (failure != null) {
                    listener.onError(failure);
                } else {
                    listener.onResult(new IDCardResult(card.getProperty("姓名", ""), card.getProperty("性别", ""),
                            card.getProperty("住址", ""), card.getProperty("公民身份号码")));
                }
            }
        });
    }

    public void release() {
    }
}
