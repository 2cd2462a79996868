/*
 * Dialog button handler that opens a system share action with a plain-text message: the shareit
 * string resource followed by the app's store page address.
 */
package app.ui.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.librarycollect.bukusiswa.kelas7.kurikulum.merdeka.R;
import com.pelbevio.alienpdfreader.Ui.MainActivity;

public final class ShareAppClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public ShareAppClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // No target package or chooser is set, so the system decides which app handles
        // ACTION_SEND.
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // A single space separates the resource text from the address.
        String share = activity.getResources().getString(R.string.shareit) + " https://play.google.com/store/apps/details?id=com.librarycollect.bukusiswa.kelas7.kurikulum.merdeka";
        shareIntent.putExtra(Intent.EXTRA_TEXT, share);
        shareIntent.setType("text/plain");
        activity.startActivity(shareIntent);
    }
}
