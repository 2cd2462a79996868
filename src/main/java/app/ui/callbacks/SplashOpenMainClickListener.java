/*
 * Dialog button handler that leaves the splash for the main screen. It finishes the splash
 * activity, then starts MainActivity from the activity's base context.
 */
package app.ui.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.pelbevio.alienpdfreader.Ui.MainActivity;
import com.pelbevio.alienpdfreader.Ui.SplashActivity;

public final class SplashOpenMainClickListener implements DialogInterface.OnClickListener {

    public final SplashActivity activity;

    public SplashOpenMainClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // finish only marks the activity to close, so the startActivity call below still runs.
        activity.finish();
        Intent mainIntent = new Intent(activity.getBaseContext(), MainActivity.class);
        activity.startActivity(mainIntent);
    }
}
