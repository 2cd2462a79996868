/*
 * Dialog button handler that starts MainActivity from the splash activity's base context and then
 * finishes the splash, so pressing back does not return to it.
 */
package app.ui.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.pelbevio.alienpdfreader.Ui.MainActivity;
import com.pelbevio.alienpdfreader.Ui.SplashActivity;

public final class SplashOpenMainFinishListener implements DialogInterface.OnClickListener {

    public final SplashActivity activity;

    public SplashOpenMainFinishListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The effect matches SplashOpenMainClickListener, but here the start comes before the
        // finish.
        Intent mainIntent = new Intent(activity.getBaseContext(), MainActivity.class);
        activity.startActivity(mainIntent);
        activity.finish();
    }
}
