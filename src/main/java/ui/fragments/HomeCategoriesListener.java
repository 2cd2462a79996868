/*
 * Handles the reply to HomeFragment's category request. It closes the category dialog and turns
 * each entry of the "Categories" array into a Category appended to the fragment's list. It then
 * sets a new CategoryAdapter over that list on the fragment's category recycler. Malformed JSON or
 * a missing key ends parsing and shows the exception as a long toast.
 */
package ui.fragments;

import app.pdf.list.CategoryAdapter;

import android.app.ProgressDialog;

import model.Category;

import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public final class HomeCategoriesListener implements Response.Listener<String> {
  /**
   * Parent fragment for event sink.
   */
  public final HomeFragment fragment;

  /**
   * Progress dialog to dismiss.
   */
  public final ProgressDialog dialog;

  /**
   * Creates a response listener for category data.
   *
   * @param fragment    fragment to receive category items
   * @param dialog      progress dialog to dismiss
   */
  public HomeCategoriesListener(HomeFragment fragment, ProgressDialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onResponse(String jsonString) {
    // Closed first so the dialog goes away even if parsing fails.
    dialog.dismiss();
    try {
      JSONObject josnobj = new JSONObject(jsonString);
      JSONArray jsonArray = josnobj.getJSONArray("Categories");
      for (int i = 0; i < jsonArray.length(); i++) {
        JSONObject json = jsonArray.getJSONObject(i);
        String name = json.getString("name_category");
        String imgKategori = json.getString("image");

        Category tampungData = new Category(name, imgKategori);
        fragment.categories.add(tampungData);
      }
      // Created after the loop, so the grid receives every parsed category at once.
      fragment.categoryAdapter = new CategoryAdapter(fragment.getContext(),
          fragment.categories);
      fragment.categoryRecycler.setAdapter(fragment.categoryAdapter);

    } catch (JSONException e) {
      e.printStackTrace();
      Toast.makeText(fragment.getContext(), e.toString(), Toast.LENGTH_LONG).show();
    }
  }
}
