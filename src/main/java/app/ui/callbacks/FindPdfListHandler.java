/*
 * Fills the search screen's book list from a JSON response. It closes the loading dialog and turns
 * every entry of the "Data" array into a BookItem, appending each to the activity's pdfList. It
 * then shuffles the list and attaches a new SearchableFavoritesAdapter to pdfRecyclerView.
 * Malformed JSON or a missing key shows the exception text in a long toast.
 */
package app.ui.callbacks;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.pelbevio.alienpdfreader.Ui.FindPdfActivity;

import java.util.Collections;

import app.pdf.list.SearchableFavoritesAdapter;
import com.android.volley.Response;
import model.BookItem;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FindPdfListHandler implements Response.Listener<String> {

    public final FindPdfActivity activity;
    public final ProgressDialog dialog;

    public FindPdfListHandler(FindPdfActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onResponse(String responseString) {
        dialog.dismiss();

        try {
            JSONObject jsonObject = new JSONObject(responseString);
            JSONArray jsonArray = jsonObject.getJSONArray("Data");

            // Every entry is kept, with no category filter. A missing field in any entry aborts
            // the rest of the loop.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject data = jsonArray.getJSONObject(i);
                BookItem book = new BookItem(
                        data.getInt("id"),
                        data.getString("name_category"),
                        data.getString("author"),
                        data.getString("title"),
                        data.getString("image"),
                        data.getString("link"),
                        data.getString("description")
                );
                activity.pdfList.add(book);
            }

            // The list is shuffled in place, so the order differs between loads.
            Collections.shuffle(activity.pdfList);

            activity.pdfAdapter = new SearchableFavoritesAdapter(activity, activity.pdfList);
            activity.pdfRecyclerView.setAdapter(activity.pdfAdapter);
        } catch (JSONException e) {
            // Entries added before the failing one remain in pdfList, but no adapter is attached
            // for them.
            e.printStackTrace();
            Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
