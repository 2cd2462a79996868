/*
 * Handles the reply to FavoritesFragment's category request. It closes the loading dialog and
 * turns each entry of the "Categories" array into a Category appended to the fragment's list. It
 * then installs a new CategoryAdapter over that list on the fragment's recycler. Malformed JSON or
 * a missing key ends the loop, leaves the recycler without a new adapter and shows the exception
 * as a long toast.
 */
package ui.fragments;

import app.pdf.list.CategoryAdapter;

import android.app.ProgressDialog;

import androidx.recyclerview.widget.RecyclerView;

import model.Category;

import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public final class FavoritesCategoriesListener implements Response.Listener<String> {
  /**
   * Parent fragment for event sink.
   */
  public final FavoritesFragment fragment;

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
  public FavoritesCategoriesListener(FavoritesFragment fragment, ProgressDialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onResponse(String jsonString) {
    // Closed before parsing, so the dialog goes away even when the reply is not valid JSON.
    dialog.dismiss();
    try {
      JSONObject josnobj = new JSONObject(jsonString);
      JSONArray jsonArray = josnobj.getJSONArray("Categories");
      for (int i = 0; i < jsonArray.length(); i++) {
        JSONObject json = jsonArray.getJSONObject(i);
        String name = json.getString("name_category");
        String imgKategori = json.getString("image");

        Category tampungData = new Category(name, imgKategori);
        this.fragment.categories.add(tampungData);
      }
      FavoritesFragment fragment = this.fragment;
      // Built after the loop so the adapter starts with every parsed category.
      fragment.adapter = new CategoryAdapter(fragment.getContext(), fragment.categories);
      RecyclerView categoryRecycler = this.fragment.recyclerView;
      categoryRecycler.setAdapter(this.fragment.adapter);

    } catch (JSONException e) {
      e.printStackTrace();
      Toast.makeText(fragment.getContext(), e.toString(), Toast.LENGTH_LONG).show();
    }
  }
}
