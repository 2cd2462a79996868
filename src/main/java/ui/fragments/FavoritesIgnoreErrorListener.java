package ui.fragments;

import android.app.ProgressDialog;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Discards every error, only closing the progress dialog.
 */
public final class FavoritesIgnoreErrorListener implements Response.ErrorListener {
  /**
   * Progress dialog to dismiss.
   */
  public final ProgressDialog dialog;

  /**
   * Creates an error listener that closes the request's dialog.
   *
   * @param dialog      progress dialog to dismiss
   */
  public FavoritesIgnoreErrorListener(ProgressDialog dialog) {
    this.dialog = dialog;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onErrorResponse(VolleyError error) {
    // Errors are ignored.
    dialog.dismiss();
  }
}
