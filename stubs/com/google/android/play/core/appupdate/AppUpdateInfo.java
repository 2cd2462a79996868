// Stand-in for the store's update information.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    private final int installStatus;

    public AppUpdateInfo(int installStatus) {
        this.installStatus = installStatus;
    }

    /** The install status of the waiting update. */
    public int installStatus() {
        return installStatus;
    }
}
