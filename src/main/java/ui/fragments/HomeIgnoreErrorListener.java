package ui.fragments;

import x2.o_2;
import x2.q_2;

/**
 * Discards every error; nothing here dismisses the category dialog.
 */
public final class HomeIgnoreErrorListener implements o_2.a_2 {
  /**
   * {@inheritDoc}
   */
  @Override
  public void a(q_2 error) {
    // Errors are ignored.
  }
}
