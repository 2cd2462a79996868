// Stand-in for the store's in-app update service: no update is waiting unless a test sets
// installStatus, and completing an update installs it.
package com.google.android.play.core.appupdate;

import android.util.Log;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;

public class AppUpdateManager {
    /** The install status of the waiting update; 0 is none. */
    public static int installStatus = 0;

    /** Completes a downloaded update. */
    public void a() {
        Log.d("AppUpdate", "complete update " + installStatus);
        installStatus = 0;
    }

    /** The waiting update's information. */
    public Task<AppUpdateInfo> b() {
        return new Task<>(new AppUpdateInfo(installStatus));
    }

    /** Registers an install-state listener; no download runs here, so it hears nothing. */
    public void d(InstallStateUpdatedListener listener) {
    }

    /** Unregisters an install-state listener. */
    public void e(InstallStateUpdatedListener listener) {
    }
}
