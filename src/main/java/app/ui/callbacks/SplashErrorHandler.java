/*
 * Network-error callback for the splash screen's request. It still moves on by calling openMain,
 * then shows a short toast of "Error" directly followed by the error's toString(), with no
 * separator.
 */
package app.ui.callbacks;

import android.widget.Toast;

import com.pelbevio.alienpdfreader.Ui.SplashActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SplashErrorHandler implements Response.ErrorListener {

    public final SplashActivity activity;

    public SplashErrorHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.openMain();
        Toast.makeText(
                activity,
                new StringBuilder("Error")
                        .append(error.toString())
                        .toString(),
                Toast.LENGTH_SHORT
        ).show();
    }
}
