// Stand-in for the Titanium SDK's KrollRuntime: the table of module bindings that JavaScript requires.
package org.appcelerator.kroll;

import java.util.HashMap;

public class KrollRuntime {
    private static final HashMap<String, String> mBindings = new HashMap<>();

    public static void addExternalBinding(String id, String className) {
        mBindings.put(id, className);
    }

    public static Object require(String id) throws Exception {
        return Class.forName(mBindings.get(id)).newInstance();
    }
}
