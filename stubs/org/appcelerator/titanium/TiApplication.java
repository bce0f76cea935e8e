// Stand-in for the Titanium SDK's TiApplication: the host app that starts the modules.
package org.appcelerator.titanium;

import android.app.Application;

/**
 * Adds nothing to Application here, unlike Titanium's TiApplication, which has members such as
 * getInstance.
 */
public class TiApplication extends Application {
}
