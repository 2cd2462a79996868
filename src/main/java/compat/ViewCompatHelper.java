/*
 * Static pass-throughs that hand a keyboard cluster id or an autofill importance mode to the
 * matching setter of the given View.
 */
package compat;

import android.view.View;

public final class ViewCompatHelper {
  public static void setNextClusterForwardId(int nextClusterForwardId, View view) {
    view.setNextClusterForwardId(nextClusterForwardId);
  }

  public static void setImportantForAutofill(int mode, View view) {
    view.setImportantForAutofill(mode);
  }
}
