/*
 * Shows the splash layout, then opens the main screen and closes itself. A zero-second RxJava
 * timer delivers on the main thread after onCreate returns, so the switch runs after the layout is
 * set.
 */
package com.veltevik.intelligentpensionplatform;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.veltevik.intelligentpensionplatform.business.view.MainActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class SplashActivity extends AppCompatActivity {

    @SuppressLint("CheckResult")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        //延时0秒后在主线程打开主页并关闭启动页
        Observable.timer(0L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            startActivity(new Intent(this, MainActivity.class));
            // Finishing removes the splash from the back stack, so Back from the main screen does
            // not return to it.
            finish();
        });
    }
}
