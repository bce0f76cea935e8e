// Stand-in for the GaltaTo SDK's observer of its events.
package com.galtato.library.core;

public interface ISHEventObserver {
    void onInstallRegistered(String installId);
}
