package com.galtato.shanalytics;

import org.appcelerator.kroll.KrollExternalModule;

/**
 * AnalyticsBootstrap class hands module bootstrapping over to native code.
 */
public class AnalyticsBootstrap implements KrollExternalModule {
    static {
        System.loadLibrary("shanalytics");
    }

    public void bootstrap()
    {
        // Native method, from the library that the static block loads.
        nativeBootstrap();
    }

 
    private native void nativeBootstrap();
}
