/*
 * Keeps the user and the home config as Gson JSON strings in one SharedPreferences file, beside
 * typed get and put helpers keyed by string. Readers fall back to their defaults before init;
 * writers need init to have run.
 */
package com.syvovia.library.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The logged-in user, the home config and other settings, kept in the SharedPreferences
 * "UserConfig". Call init from the Application first.
 */
public class UserConfig {

    private static SharedPreferences sp;
    private static final Gson gson = new Gson();

    public static void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("UserConfig", Context.MODE_PRIVATE);
    }

    /**
     * Nobody logged in gives an empty user, never null.
     */
    public static User.DataBean getUser() {
        // With no saved "user", getString gives null and Gson returns null for null input, so the
        // empty DataBean below is used instead.
        User.DataBean user = gson.fromJson(getString("user", null), User.DataBean.class);
        return user == null ? new User.DataBean() : user;
    }

    public static void setUser(User.DataBean user) {
        putString("user", gson.toJson(user));
    }

    public static boolean isLogin() {
        // Login is judged only by the stored user having a non-empty token.
        return !getUser().getToken().isEmpty();
    }

    public static void clearUser(Context context) {
        sp.edit().remove("user").commit();
    }

    public static FindHomeConfig.DataBean getHomeConfig() {
        // Unlike getUser, this returns null when no home config has been saved.
        return gson.fromJson(getString("homeConfig", null), FindHomeConfig.DataBean.class);
    }

    public static void setHomeConfig(FindHomeConfig.DataBean homeConfig) {
        putString("homeConfig", gson.toJson(homeConfig));
    }

    public static String getString(String key, String defValue) {
        // Before init, sp is null and the default comes back.
        return sp == null ? defValue : sp.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // commit writes synchronously, so a read on the next line already sees the new value.
        sp.edit().putString(key, value).commit();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp == null ? defValue : sp.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).commit();
    }
}
