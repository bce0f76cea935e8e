/*
 * Runnable walk-through with no assertions. It wires the module as a host would, with onAppCreate,
 * bootstrap and require. It then tags a user, a string and a view, and prints the key, install id,
 * library version and time.
 */
package com.galtato.shanalytics;

import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExampleApp {
    @Test
    public void run() throws Exception {
        AnalyticsModule.onAppCreate((TiApplication) RuntimeEnvironment.getApplication());
        new AnalyticsBootstrap().bootstrap();
        AnalyticsModule module = (AnalyticsModule) KrollRuntime.require("com.galtato.shanalytics");

        // Registered before streethawkinit, so the install registration from the first start can
        // reach it.
        module.registerEventCallBack((receiver, args) -> System.out.println("callback: " + args));
        module.enableLogs(true);
        module.setAppKey("app-key");
        module.streethawkinit();
        module.tagCuid("user-1");
        module.tagString("plan", "free");
        module.notifyViewEnter("home");
        System.out.println("appKey: " + module.getAppKey() + "\ninstallId: " + module.getInstallId()
                + "\nlibrary: " + module.getSHLibraryVersion() + "\ntime: " + module.getCurrentFormattedDateTime());
    }
}
