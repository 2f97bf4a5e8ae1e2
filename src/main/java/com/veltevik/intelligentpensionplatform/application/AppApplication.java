/*
 * Application subclass that sets up the shared libraries at startup and keeps a process-wide stack
 * of open activities. Activities register through addActivity and leave through removeActivity,
 * which also finishes them.
 */
package com.veltevik.intelligentpensionplatform.application;

import android.app.Activity;
import android.app.Application;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.blankj.utilcode.util.Utils;

import app.core.NotificationHelper;

import java.util.Stack;

public class AppApplication extends Application {

    /**
     * Assigned in onCreate, so getInstance returns null before the application has been created.
     */
    public static AppApplication instance;
    /**
     * Created lazily on the first addActivity call and stays null until then.
     */
    public Stack<Activity> activityStack;
    public static AppApplication getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(activity);
    }

    /**
     * Takes the activity off the stack and also calls finish on it; a null argument does nothing.
     */
    public void removeActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
        SDKInitializer.initialize(this);
        // Map coordinates for the Baidu SDK are set to GCJ02 right after initialization.
        SDKInitializer.setCoordType(CoordType.GCJ02);
        NotificationHelper.init(this);
    }
}
