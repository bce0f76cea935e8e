// Stand-in for the Titanium SDK's KrollExternalModule: a module whose binding the host bootstraps.
package org.appcelerator.kroll;

public interface KrollExternalModule {
    void bootstrap();
}
