/*
 * Builds a Play Store details URL from the running app's package name and hands it to ACTION_VIEW,
 * so whichever app handles that link opens it. Which dialog button was pressed is ignored.
 */
package app.ui.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.pelbevio.alienpdfreader.Ui.MainActivity;

/**
 * Dialog button that opens this app's store page.
 */
public final class RateClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public RateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }
}
