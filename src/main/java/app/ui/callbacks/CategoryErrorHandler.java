package app.ui.callbacks;

import android.widget.Toast;

import com.pelbevio.alienpdfreader.Ui.DetailCategory;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error callback for the category screen. It shows a short toast built from "Error" and the
 * error's toString().
 */
public final class CategoryErrorHandler implements Response.ErrorListener {

    public final DetailCategory category;

    public CategoryErrorHandler(DetailCategory category) {
        this.category = category;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Toast.makeText(
                category,
                new StringBuilder("Error")
                        .append(error.toString())
                        .toString(),
                Toast.LENGTH_SHORT
        ).show();
    }
}
