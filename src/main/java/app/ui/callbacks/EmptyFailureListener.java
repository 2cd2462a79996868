/*
 * Failure callback for a Play Core task that ignores the exception it receives.
 */
package app.ui.callbacks;

import com.google.android.play.core.tasks.OnFailureListener;

public final class EmptyFailureListener implements OnFailureListener {
    @Override
    public final void onFailure(Exception e) {
        // do nothing
    }
}
