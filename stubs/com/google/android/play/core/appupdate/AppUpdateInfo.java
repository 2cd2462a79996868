// Stand-in for the store's update information.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    /** The install status of the waiting update. */
    public final int d;

    public AppUpdateInfo(int installStatus) {
        this.d = installStatus;
    }
}
