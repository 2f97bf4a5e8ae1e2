package app.core;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.veltevik.intelligentpensionplatform.application.AppApplication;

public class ConfigStore {

    public static void putString2(String key, String newValue) {
        SharedPreferences settings = getPreferences("config");
        settings.edit().putString(key, newValue).commit();
    }

    public static String getString2(String key, String defaultValue) {
        SharedPreferences settings = getPreferences("config");
        return settings.getString(key, defaultValue);
    }

    public static void putBoolean2(String key, Boolean newValue) {
        SharedPreferences settings = getPreferences("config");
        settings.edit().putBoolean(key, newValue).commit();
    }

    public static boolean getBoolean2(String key, Boolean defaultValue) {
        SharedPreferences settings = getPreferences("config");
        Boolean state = settings.getBoolean(key, defaultValue);
        return state;
    }

    public static void putInt2(String key, int newValue) {
        SharedPreferences settings = getPreferences("config");
        settings.edit().putInt(key, newValue).commit();
    }

    public static int getInt2(String key, int defaultValue) {
        SharedPreferences settings = getPreferences("config");
        int n = settings.getInt(key, defaultValue);
        return n;
    }

    public static void remove2(String key) {
        getPreferences("config").edit().remove(key).commit();
    }

    public static void putObject(String key, Object newValue) {
        String val = new Gson().toJson(newValue);
        putString2(key, val);
    }

    public static <T> T getObject(String key, Class<T> clazz) {
        String val = getString2(key, "");
        if (TextUtils.isEmpty(val)) {
            return null;
        }
        return new Gson().fromJson(val, clazz);
    }

    public static SharedPreferences getPreferences(String key) {
        return AppApplication.getInstance().getSharedPreferences(key, 0);
    }
}
