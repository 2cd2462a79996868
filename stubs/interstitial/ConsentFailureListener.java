// Stand-in for the ad library's consent failure callback.
package interstitial;

import android.util.Log;

import com.google.android.ump.ConsentInformation;

public class ConsentFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    @Override
    public void onConsentInfoUpdateFailure(String error) {
        Log.d("UMP", "consent update failed: " + error);
    }
}
