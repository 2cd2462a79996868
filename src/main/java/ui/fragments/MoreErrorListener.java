package ui.fragments;

import android.widget.Toast;

import util.TextBuilder;

import x2.o_2;
import x2.q_2;

/**
 * Shows a short toast built from "Error" and the error's toString(). It does not touch any
 * progress dialog.
 */
public final class MoreErrorListener implements o_2.a_2 {
  /**
   * Parent fragment for event source.
   */
  public final HomeFragment fragment;

  /**
   * Creates an error listener for the carousel.
   *
   * @param fragment        fragment to report errors
   */
  public MoreErrorListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void a(q_2 error) {
    Toast.makeText(fragment.getContext(), TextBuilder.create("Error")
        .append(error.toString()).toString(), Toast.LENGTH_SHORT).show();
  }
}
