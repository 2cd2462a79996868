package ui.fragments;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Discards every error; nothing here dismisses the progress dialog.
 */
public final class FavoritesIgnoreErrorListener implements Response.ErrorListener {
  /**
   * {@inheritDoc}
   */
  @Override
  public void onErrorResponse(VolleyError error) {
    // Errors are ignored.
  }
}
