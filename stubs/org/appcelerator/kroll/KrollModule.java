// Stand-in for the Titanium SDK's KrollModule: a module that JavaScript calls, with its KrollObject.
package org.appcelerator.kroll;

public class KrollModule {
    private final KrollObject mKrollObject = new KrollObject();

    public KrollObject getKrollObject() {
        return mKrollObject;
    }
}
