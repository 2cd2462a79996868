/*
 * Handles the reply to HomeFragment's carousel request. Each entry of the "More" array becomes a
 * MoreItem appended to the fragment's list, and the carousel's page count is then set to that
 * list's size. There is no dialog to close; malformed JSON or a missing key ends parsing with a
 * long toast.
 */
package ui.fragments;

import model.MoreItem;

import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;

public final class MoreItemsLoadListener implements Response.Listener<String> {
  /**
   * Parent fragment for event sink.
   */
  public final HomeFragment fragment;

  /**
   * Creates a response listener for carousel data.
   *
   * @param fragment      fragment to receive carousel items
   */
  public MoreItemsLoadListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onResponse(String jsonString) {
    try {
      JSONObject josnobj = new JSONObject(jsonString);

      JSONArray jsonArray1 = josnobj.getJSONArray("More");
      for (int i = 0; i < jsonArray1.length(); i++) {
        JSONObject json0 = jsonArray1.getJSONObject(i);
        String title = json0.getString("title");
        String image = json0.getString("image");
        String link = json0.getString("link");

        MoreItem temViewMore = new MoreItem(image, link);
        fragment.moreItems.add(temViewMore);
      }
      // Set after the loop; for example, 4 entries give 4 pages for carouselListener to fill by
      // position.
      fragment.carousel.setPageCount(fragment.moreItems.size());

    } catch (JSONException e) {
      e.printStackTrace();
      Toast.makeText(fragment.getContext(), e.toString(), Toast.LENGTH_LONG).show();
    }
  }
}
