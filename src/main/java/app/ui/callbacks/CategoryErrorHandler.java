package app.ui.callbacks;

import android.widget.Toast;

import com.pelbevio.alienpdfreader.Ui.DetailCategory;

import common.TextBuilder;

/**
 * Error callback for the category screen. It shows a short toast built from "Error" and the
 * error's toString().
 */
public final class CategoryErrorHandler implements x2.o_2.a_2 {

    public final DetailCategory category;

    public CategoryErrorHandler(DetailCategory category) {
        this.category = category;
    }

    @Override
    public final void a(x2.q_2 error) {
        Toast.makeText(
                category,
                TextBuilder.create("Error")
                        .append(error.toString())
                        .toString(),
                Toast.LENGTH_SHORT
        ).show();
    }
}
