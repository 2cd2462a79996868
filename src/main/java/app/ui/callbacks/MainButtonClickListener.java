/*
 * Click handler that tells the activity's Play Core update manager to finish installing an update
 * that has already been downloaded.
 */
package app.ui.callbacks;

import android.view.View;

import com.pelbevio.alienpdfreader.Ui.MainActivity;

public final class MainButtonClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainButtonClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.appUpdateManager.completeUpdate();
    }
}
