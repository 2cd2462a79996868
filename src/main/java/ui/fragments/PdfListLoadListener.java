/*
 * Handles the reply to HomeFragment's book request. It closes the book dialog and turns each entry
 * of the "Data" array into a BookItem appended to the fragment's list. It then shuffles that list
 * and shows it through a new PdfListAdapter on the fragment's book recycler. Malformed JSON or a
 * missing key ends parsing with a long toast, leaving the recycler without a new adapter.
 */
package ui.fragments;

import app.pdf.list.PdfListAdapter;

import android.app.ProgressDialog;

import java.util.Collections;

import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.BookItem;

import com.android.volley.Response;

public final class PdfListLoadListener implements Response.Listener<String> {
  /**
   * Parent fragment for event sink.
   */
  public final HomeFragment fragment;

  /**
   * Progress dialog to dismiss.
   */
  public final ProgressDialog dialog;

  /**
   * Creates a response listener for list data.
   *
   * @param fragment      fragment to receive list items
   * @param dialog        progress dialog to dismiss
   */
  public PdfListLoadListener(HomeFragment fragment, ProgressDialog dialog) {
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
      JSONArray jsonArray = josnobj.getJSONArray("Data");
      for (int i = 0; i < jsonArray.length(); i++) {
        JSONObject json = jsonArray.getJSONObject(i);
        // getInt throws JSONException when id is missing or cannot be read as a number, as each
        // getString below does for its own key.
        int id = json.getInt("id");
        String category = json.getString("name_category");
        String author = json.getString("author");
        String title = json.getString("title");
        String image = json.getString("image");
        String link = json.getString("link");
        String description = json.getString("description");

        BookItem tampungData = new BookItem(
            id, category, author, title, image, link, description);
        fragment.pdfItems.add(tampungData);
      }
      // Shuffled in place before the adapter is built, so the shown order is random rather than
      // the reply's.
      Collections.shuffle(fragment.pdfItems);
      fragment.pdfAdapter = new PdfListAdapter(fragment.getContext(), fragment.pdfItems);
      fragment.pdfRecycler.setAdapter(fragment.pdfAdapter);

    } catch (JSONException e) {
      e.printStackTrace();
      Toast.makeText(fragment.getContext(), e.toString(), Toast.LENGTH_LONG).show();
    }
  }
}
