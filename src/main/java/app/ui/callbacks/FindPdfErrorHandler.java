package app.ui.callbacks;

import android.widget.Toast;

import com.pelbevio.alienpdfreader.Ui.FindPdfActivity;

import common.TextBuilder;

/**
 * Error callback for the search screen. It shows a short toast built from "Error" and the error's
 * toString().
 */
public final class FindPdfErrorHandler implements x2.o_2.a_2 {

    public final FindPdfActivity activity;

    public FindPdfErrorHandler(FindPdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(x2.q_2 error) {
        Toast.makeText(
                activity,
                TextBuilder.create("Error")
                        .append(error.toString())
                        .toString(),
                Toast.LENGTH_SHORT
        ).show();
    }
}
