package app.ui.callbacks;

import android.widget.Toast;

import com.pelbevio.alienpdfreader.Ui.FindPdfActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error callback for the search screen. It shows a short toast built from "Error" and the error's
 * toString().
 */
public final class FindPdfErrorHandler implements Response.ErrorListener {

    public final FindPdfActivity activity;

    public FindPdfErrorHandler(FindPdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Toast.makeText(
                activity,
                new StringBuilder("Error")
                        .append(error.toString())
                        .toString(),
                Toast.LENGTH_SHORT
        ).show();
    }
}
