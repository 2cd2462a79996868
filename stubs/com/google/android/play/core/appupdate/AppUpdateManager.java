// Stand-in for the store's in-app update service: no update is waiting unless a test sets
// installStatus, and completing an update installs it.
package com.google.android.play.core.appupdate;

import android.util.Log;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;

public class AppUpdateManager {
    /** The install status of the waiting update; 0 is none. */
    public static int installStatus = 0;

    public void completeUpdate() {
        Log.d("AppUpdate", "complete update " + installStatus);
        installStatus = 0;
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return new Task<>(new AppUpdateInfo(installStatus));
    }

    /** No download runs here, so a registered listener hears nothing. */
    public void registerListener(InstallStateUpdatedListener listener) {
    }

    public void unregisterListener(InstallStateUpdatedListener listener) {
    }
}
