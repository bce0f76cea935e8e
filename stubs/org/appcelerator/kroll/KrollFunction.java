// Stand-in for the Titanium SDK's KrollFunction: a JavaScript function handed to native code.
package org.appcelerator.kroll;

import java.util.HashMap;

public interface KrollFunction {
    /**
     * Returns nothing in this stub; Titanium's KrollFunction.call returns the function's result as
     * an Object.
     */
    void call(KrollObject thisObject, HashMap args);
}
