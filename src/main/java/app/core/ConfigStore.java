/*
 * Static wrapper over the private SharedPreferences file "config", reached through the application
 * instance. Objects go through Gson as JSON text stored with putString and read back with
 * getString.
 */
package app.core;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.veltevik.intelligentpensionplatform.application.AppApplication;

public class ConfigStore {

    /**
     * commit() writes before returning, so a following get sees the value; its success flag is not
     * passed back.
     */
    public static void putString(String key, String newValue) {
        SharedPreferences settings = getPreferences("config");
        settings.edit().putString(key, newValue).commit();
    }

    public static String getString(String key, String defaultValue) {
        SharedPreferences settings = getPreferences("config");
        return settings.getString(key, defaultValue);
    }

    public static void putBoolean(String key, Boolean newValue) {
        SharedPreferences settings = getPreferences("config");
        settings.edit().putBoolean(key, newValue).commit();
    }

    public static boolean getBoolean(String key, Boolean defaultValue) {
        SharedPreferences settings = getPreferences("config");
        return settings.getBoolean(key, defaultValue);
    }

    public static void putInt(String key, int newValue) {
        SharedPreferences settings = getPreferences("config");
        settings.edit().putInt(key, newValue).commit();
    }

    public static int getInt(String key, int defaultValue) {
        SharedPreferences settings = getPreferences("config");
        return settings.getInt(key, defaultValue);
    }

    public static void remove(String key) {
        getPreferences("config").edit().remove(key).commit();
    }

    /**
     * Stores newValue as Gson JSON; a null value becomes the text "null", which getObject reads
     * back as null.
     */
    public static void putObject(String key, Object newValue) {
        String val = new Gson().toJson(newValue);
        putString(key, val);
    }

    /**
     * A missing key or an empty string returns null without calling Gson.
     */
    public static <T> T getObject(String key, Class<T> clazz) {
        String val = getString(key, "");
        if (TextUtils.isEmpty(val)) {
            return null;
        }
        return new Gson().fromJson(val, clazz);
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE; the argument names the preference file, and every method
     * here passes "config".
     */
    public static SharedPreferences getPreferences(String key) {
        return AppApplication.getInstance().getSharedPreferences(key, 0);
    }
}
