// Small working replacement for the GaltaTo SDK: state and event queue in the app's SharedPreferences.
package com.galtato.library.core;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

public enum GaltaTo {
    INSTANCE;

    private static final String TAG = "GaltaTo";
    private final Set<ISHEventObserver> mObservers = new LinkedHashSet<>();
    private String mAppKey;
    private boolean mEnableLogs;
    private Context mContext;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
    }

    public void setAppKey(String appKey) {
        mAppKey = appKey;
    }

    public void enableLogs(boolean enable) {
        mEnableLogs = enable;
    }

    public void registerEventObserver(ISHEventObserver observer) {
        mObservers.add(observer);
    }

    public void init(Application app) {
        if (mAppKey == null || mAppKey.isEmpty()) return;
        mContext = app.getApplicationContext();
        SharedPreferences prefs = prefs(mContext);
        prefs.edit().putString("appKey", mAppKey).apply();
        if (prefs.contains("installId")) return;
        String installId = UUID.randomUUID().toString();
        prefs.edit().putString("installId", installId).apply();
        for (ISHEventObserver observer : mObservers) {
            observer.onInstallRegistered(installId);
        }
    }

    public String getAppKey(Context context) {
        return prefs(context).getString("appKey", null);
    }

    public String getInstallId(Context context) {
        return prefs(context).getString("installId", null);
    }

    public void setAdvertisementId(Context context, String id) {
        prefs(context).edit().putString("advertisementId", id).apply();
    }

    public String getSHLibraryVersion() {
        return "1.0";
    }

    private void queue(String... event) {
        if (mContext == null) return;
        String line = String.join("\t", event);
        SharedPreferences prefs = prefs(mContext);
        prefs.edit().putString("events", prefs.getString("events", "") + line + "\n").apply();
        if (mEnableLogs) Log.i(TAG, line);
    }

    public void tagCuid(String cuid) {
        queue("tagCuid", cuid);
    }

    public void tagNumeric(String key, double value) {
        queue("tagNumeric", key, String.valueOf(value));
    }

    public void tagString(String key, String value) {
        queue("tagString", key, value);
    }

    public void tagDatetime(String key, String value) {
        queue("tagDatetime", key, value);
    }

    public void incrementTag(String key, int value) {
        queue("incrementTag", key, String.valueOf(value));
    }

    public void incrementTag(String key) {
        incrementTag(key, 1);
    }

    public void removeTag(String key) {
        queue("removeTag", key);
    }

    public void notifyViewEnter(String viewName) {
        queue("viewEnter", viewName);
    }

    public void notifyViewExit(String viewName) {
        queue("viewExit", viewName);
    }

    public void sendSimpleFeedback(String title, String feedback) {
        queue("feedback", title, feedback);
    }

    public static String getFormattedDateTime(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(time);
    }

    public static String getCurrentFormattedDateTime() {
        return getFormattedDateTime(System.currentTimeMillis());
    }
}
