package ui.fragments;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Closes the PDF dialog and shows a short toast built from "Error" and the error's toString().
 */
public final class PdfErrorListener implements Response.ErrorListener {
  /**
   * Parent fragment for event source.
   */
  public final HomeFragment fragment;

  /**
   * Progress dialog to dismiss.
   */
  public final ProgressDialog dialog;

  /**
   * Creates an error listener for pdf list.
   *
   * @param fragment        fragment to report errors
   * @param dialog          progress dialog to dismiss
   */
  public PdfErrorListener(HomeFragment fragment, ProgressDialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onErrorResponse(VolleyError error) {
    dialog.dismiss();
    Toast.makeText(fragment.getContext(), new StringBuilder("Error")
        .append(error.toString()).toString(), Toast.LENGTH_SHORT).show();
  }
}
