package ui.fragments;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Shows a short toast built from "Error" and the error's toString(). It leaves the PDF dialog
 * open.
 */
public final class PdfErrorListener implements Response.ErrorListener {
  /**
   * Parent fragment for event source.
   */
  public final HomeFragment fragment;

  /**
   * Creates an error listener for pdf list.
   *
   * @param fragment        fragment to report errors
   */
  public PdfErrorListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onErrorResponse(VolleyError error) {
    Toast.makeText(fragment.getContext(), new StringBuilder("Error")
        .append(error.toString()).toString(), Toast.LENGTH_SHORT).show();
  }
}
