package app.ui.callbacks;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.pelbevio.alienpdfreader.Ui.FindPdfActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error callback for the search screen. It closes the loading dialog and shows a short toast
 * built from "Error" and the error's toString().
 */
public final class FindPdfErrorHandler implements Response.ErrorListener {

    public final FindPdfActivity activity;
    public final ProgressDialog dialog;

    public FindPdfErrorHandler(FindPdfActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        dialog.dismiss();
        Toast.makeText(
                activity,
                new StringBuilder("Error")
                        .append(error.toString())
                        .toString(),
                Toast.LENGTH_SHORT
        ).show();
    }
}
