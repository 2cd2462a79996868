package ui.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Discards every error; nothing here dismisses the category dialog.
 */
public final class HomeIgnoreErrorListener implements Response.ErrorListener {
  /**
   * {@inheritDoc}
   */
  @Override
  public void onErrorResponse(VolleyError error) {
    // Errors are ignored.
  }
}
