package com.galtato.shanalytics;

import com.galtato.library.core.ISHEventObserver;
import com.galtato.library.core.GaltaTo;

import java.util.HashMap;

import org.appcelerator.kroll.KrollFunction;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.titanium.TiApplication;

/**
 * AnalyticsModule class will initialize GaltaTo analytics and 
 * handle event postings.
 * This module requires AppKey for initializing GaltaTo SDK.
 * Call setAppKey() with a valid key before streethawkinit().
 */
public class AnalyticsModule extends KrollModule implements ISHEventObserver {
    /**
     * Static and set only by onAppCreate; methods that dereference it throw NullPointerException
     * if that has not run first.
     */
    private static TiApplication mApplication;
    private String mAppKey;
    private boolean mEnableLogs = false;
    private String shiTunesId;
    private KrollFunction mEventCallBack = null;

    public static void onAppCreate(TiApplication app) {
        mApplication = app;
    }

    /** AppKey required for initializing GaltaTo SDK. 
     * @param appKey string for GaltaTo app key.
     */
    public void setAppKey(String appKey) {
        mAppKey = appKey;
    }

    /** Get the app key to verify initialization
     * @return the app key known to the GaltaTo SDK.
     */
    public String getAppKey() {
        // Reads the key back from the SDK rather than returning mAppKey, so it shows what
        // initialization actually stored.
        return GaltaTo.INSTANCE.getAppKey(mApplication.getApplicationContext());
    }
    
    /**
     * streethawkinit - must be called to initialize SDK.  
     */
    public void streethawkinit() {
        // The key must reach the SDK before init, so setAppKey() has to come before this call;
        // otherwise mAppKey is still null here.
        GaltaTo.INSTANCE.setAppKey(mAppKey);
        GaltaTo.INSTANCE.registerEventObserver(this);
        GaltaTo.INSTANCE.enableLogs(mEnableLogs);
        GaltaTo.INSTANCE.init(mApplication);
    }

    // Tag cuid
    public void tagCuid(String cuid) {
        GaltaTo.INSTANCE.tagCuid(cuid);
    }
    
    /**
     * tagNumeric with a key and double value.
     * @param key String for the paramter to be tagged as numeric.
     * @param value Double value of numeric paramter.
     */
    public void tagNumeric(String key, double value) {
        GaltaTo.INSTANCE.tagNumeric(key, value);
    }
    
    /**
     * tagString with a key and String value
     * @param key String for value to be tagged as String.
     * @param value String associated with key
     */
    public void tagString(String key, String value) {
        GaltaTo.INSTANCE.tagString(key, value);
    }
    
    /**
     * tagDatetime with string key and String value
     * @param key string identifying datetime value.
     * @param value datetime value as string.
     */
    public void tagDatetime(String key, String value) {
        GaltaTo.INSTANCE.tagDatetime(key, value);
    }

    /**
     * incrementTag, increment a tag with a given increment.
     * @param key string identifying tag
     * @param value integer increment value.
     */
    public void incrementTag(String key, int value) {
        GaltaTo.INSTANCE.incrementTag(key, value);
    }

    /**
     * incrementTag, increment a tag by 1.
     * @param key string identifying tag
     */
    public void incrementTag(String key) {
        GaltaTo.INSTANCE.incrementTag(key);
    }
    
    /**
     * Removes the given tag
     * @param key identifying the tag to be removed.
     */
    public void removeTag(String key) {
        GaltaTo.INSTANCE.removeTag(key);
    }


    /**
     * advertisementId - set the advertisement id string.
     * @param id - string to id.
     */
    public void advertisementId(String id) {
        
        // Needs the application context, so onAppCreate must already have run.
        GaltaTo.INSTANCE.setAdvertisementId(mApplication.getApplicationContext(), id);
    }

    /**
     * notifyViewEnter to notify GaltaTo App to identify the view.
     * @param viewName name to identify the view.
     */
    public void notifyViewEnter(String viewName) {
        
        GaltaTo.INSTANCE.notifyViewEnter(viewName);
    }
    
    /**
     * notifyViewExit to notify GaltaTo App to identify the view.
     * @param viewName name to identify the view.
     */
    public void notifyViewExit(String viewName) {
        
        GaltaTo.INSTANCE.notifyViewExit(viewName);
    }

    /** Getter method to get Library Version
     * @return Library Version
     */
    public String getSHLibraryVersion() {
        
        return GaltaTo.INSTANCE.getSHLibraryVersion();
    }

    /** Getter method to get Install ID.
     * @return string install Id.
     */
    public String getInstallId() {
        
        // Depends on mApplication like getAppKey, so it fails the same way before onAppCreate.
        return GaltaTo.INSTANCE.getInstallId(mApplication.getApplicationContext());
    }

    /** GaltaTo method to get current date time
     * @return Time as String value.
     */
    public String getCurrentFormattedDateTime() {
        
        return GaltaTo.getCurrentFormattedDateTime();
    }

    /** GaltaTo method to get formatted date time in string.  
     * @param time time in milliseconds
     * @return date time string representation.
     */
    public String getFormattedDateTime(long time) {
        
        // The time argument is in milliseconds.
        return GaltaTo.getFormattedDateTime(time);
    }

    /** Returns the current formatted date time.
     * @return Time as String value.
     */
    public String shDeeplinking(){
        
        return GaltaTo.getCurrentFormattedDateTime();
    }
    
    // No-op on Android.
    public void shiTunesId(String id){
    }

    
    /** shSendSimpleFeedback used to post feedback with given string title and feedback string.
     * @param title String value as title
     * @param feedback String value as feedback
     */
    public void shSendSimpleFeedback(String title, String feedback){
        
        GaltaTo.INSTANCE.sendSimpleFeedback(title, feedback);
    }
  
    /**
     * enableLogs - enable logs for debugging issues
     * @param status Boolean status of enable logs
     */
    public void enableLogs(boolean status) {
        mEnableLogs = status;
    }


    /**
     * Replaces any earlier callback; passing null stops delivery of later events.
     */
    public void registerEventCallBack(KrollFunction callBack) {
        mEventCallBack = callBack;
    }
    
    @Override
    public void onInstallRegistered(String installId)
    {
        // With no callback registered the event is dropped, not queued, so a callback registered
        // later never sees it.
        if (null == mEventCallBack) return;
        
        // The callback receives a single map argument holding just the "installId" key.
        HashMap<String, String> eventData = new HashMap<String, String>();
        eventData.put("installId", installId);
        
        // The module's Kroll object is passed as the callback's receiver.
        mEventCallBack.call(getKrollObject(), eventData);
    }
}
