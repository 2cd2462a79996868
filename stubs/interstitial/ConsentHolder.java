// Stand-in for the ad library's holder of the consent request and its answer.
package interstitial;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

public class ConsentHolder {
    public static ConsentRequestParameters requestParameters;
    public static ConsentInformation consentInformation;
}
