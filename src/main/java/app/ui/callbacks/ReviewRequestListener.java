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
        // Nothing happens unless task.i() is true. The result is stored on the activity before it
        // is passed on.
        if (task.i()) {
            activity.reviewInfo = task.g();
            Task<Void> flow = activity.reviewManager.a(activity, activity.reviewInfo);
            // Both listeners have empty bodies, so the flow's outcome never reaches the app.
            flow.b(new EmptyFailureListener());
            flow.a(new EmptyCompleteListener());
        }
    }
}
