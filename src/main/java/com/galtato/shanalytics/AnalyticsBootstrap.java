package com.galtato.shanalytics;

import org.appcelerator.kroll.KrollExternalModule;

/**
 * AnalyticsBootstrap class hands module bootstrapping over to native code.
 */
public class AnalyticsBootstrap implements KrollExternalModule {

    public void bootstrap()
    {
        // Native method; throws UnsatisfiedLinkError until its library is loaded.
        nativeBootstrap();
    }

 
    private native void nativeBootstrap();
}
