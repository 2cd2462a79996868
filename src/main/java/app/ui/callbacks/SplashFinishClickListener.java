/*
 * Dialog button handler that finishes the splash activity, whichever button was pressed, without
 * opening any other screen.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import com.pelbevio.alienpdfreader.Ui.SplashActivity;

public final class SplashFinishClickListener implements DialogInterface.OnClickListener {

    public final SplashActivity activity;

    public SplashFinishClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
