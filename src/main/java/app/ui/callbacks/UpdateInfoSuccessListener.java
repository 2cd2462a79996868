/*
 * Receives the current Play Core update info for the main screen and, when an update has finished
 * downloading, shows the update snackbar on the activity.
 */
package app.ui.callbacks;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.pelbevio.alienpdfreader.Ui.MainActivity;

public final class UpdateInfoSuccessListener implements OnSuccessListener<AppUpdateInfo> {

    public final MainActivity activity;

    public UpdateInfoSuccessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(AppUpdateInfo appUpdateInfo) {
        // The snackbar appears only for a downloaded update. Any other status does nothing.
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            // The snackbar is shown through a static method that takes the activity as its host.
            MainActivity.showUpdateSnackbar(activity);
        }
    }
}
