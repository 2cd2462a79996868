package app.ui.callbacks;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.pelbevio.alienpdfreader.Ui.DetailCategory;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error callback for the category screen. It closes the loading dialog and shows a short toast
 * built from "Error" and the error's toString().
 */
public final class CategoryErrorHandler implements Response.ErrorListener {

    public final DetailCategory category;
    public final ProgressDialog dialog;

    public CategoryErrorHandler(DetailCategory category, ProgressDialog dialog) {
        this.category = category;
        this.dialog = dialog;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        dialog.dismiss();
        Toast.makeText(
                category,
                new StringBuilder("Error")
                        .append(error.toString())
                        .toString(),
                Toast.LENGTH_SHORT
        ).show();
    }
}
