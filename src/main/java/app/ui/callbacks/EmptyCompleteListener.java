/*
 * Completion callback for a Play Core task that ignores the outcome, whether the task succeeded or
 * failed.
 */
package app.ui.callbacks;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public final class EmptyCompleteListener implements OnCompleteListener<Void> {

    @Override
    public final void onComplete(Task<Void> task) {
        // do nothing
    }
}
