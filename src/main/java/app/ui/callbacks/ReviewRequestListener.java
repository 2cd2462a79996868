/*
 * Receives the result of a Play in-app review request and, on success, starts the review flow over
 * the activity. The flow's outcome goes to listeners that ignore it, so the app carries on whether
 * the flow shows or fails.
 */
package app.ui.callbacks;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.pelbevio.alienpdfreader.Ui.MainActivity;

public final class ReviewRequestListener implements OnCompleteListener<ReviewInfo> {

    public final MainActivity activity;

    public ReviewRequestListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task<ReviewInfo> task) {
        // Nothing happens unless the task succeeded. The result is stored on the activity before it
        // is passed on.
        if (task.isSuccessful()) {
            activity.reviewInfo = task.getResult();
            // The activity is passed so the review flow can be shown over it.
            Task<Void> flow = activity.reviewManager.launchReviewFlow(activity, activity.reviewInfo);
            flow.addOnFailureListener(new EmptyFailureListener());
            flow.addOnCompleteListener(new EmptyCompleteListener());
        }
    }
}
