package app.ui.callbacks;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.pelbevio.alienpdfreader.Ui.MainActivity;

/**
 * Success callback for the update-info request.
 */
public final class UpdateInfoSuccessListener implements OnSuccessListener {

    public final MainActivity activity;

    public UpdateInfoSuccessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) result;
        // The snackbar appears only when d is exactly 11. Any other value does nothing.
        if (appUpdateInfo.d == 11) {
            MainActivity.showUpdateSnackbar(activity);
        }
    }
}
