// Stand-in for the ad library's mediation: no ad is loaded; the call is logged.
package mediation;

import android.util.Log;

public class AlienMediation {
    public static void initialize(String unitId) {
        Log.d("ALIEN-M", "initialize " + unitId);
    }
}
