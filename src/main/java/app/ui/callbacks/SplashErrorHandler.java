package app.ui.callbacks;

import android.widget.Toast;

import com.pelbevio.alienpdfreader.Ui.SplashActivity;

import common.TextBuilder;

public final class SplashErrorHandler implements x2.o_2.a_2 {

    public final SplashActivity activity;

    public SplashErrorHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(x2.q_2 error) {
        // A failed request still continues to the main screen, and the toast then shows the error
        // text.
        activity.openMain();
        Toast.makeText(
                activity,
                TextBuilder.create("Error")
                        .append(error.toString())
                        .toString(),
                Toast.LENGTH_SHORT
        ).show();
    }
}
