// Stand-in for the ad library's consent callback: no consent form is shown.
package interstitial;

import android.app.Activity;
import android.util.Log;

import com.google.android.ump.ConsentInformation;

public class ConsentSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Activity activity;

    public ConsentSuccessListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        Log.d("UMP", "consent information updated");
    }
}
