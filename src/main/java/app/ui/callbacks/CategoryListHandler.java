/*
 * Turns a JSON book-list response into the category screen's list. It closes the loading dialog,
 * builds a BookItem for each entry that passes the category check, and appends it to the screen's
 * items list. It then shuffles that list and sets a fresh SearchableFavoritesAdapter on the
 * screen's RecyclerView. A malformed response or a missing key ends parsing with a long toast.
 */
package app.ui.callbacks;

import android.app.ProgressDialog;
import android.widget.Toast;

import app.pdf.list.SearchableFavoritesAdapter;
import com.android.volley.Response;
import com.pelbevio.alienpdfreader.Ui.DetailCategory;
import com.pelbevio.alienpdfreader.Ui.MainActivity;

import java.util.Collections;

import model.BookItem;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response handler for the category screen. It reads the "Data" array and keeps only books whose
 * category equals MainActivity.selectedCategory.
 */
public final class CategoryListHandler implements Response.Listener<String> {

    public final DetailCategory category;
    public final ProgressDialog dialog;

    public CategoryListHandler(DetailCategory category, ProgressDialog dialog) {
        this.category = category;
        this.dialog = dialog;
    }

    @Override
    public final void onResponse(String responseString) {
        // The dialog is closed first, so it goes away on both the success path and the parse-error
        // path.
        dialog.dismiss();

        try {
            JSONObject jsonObject = new JSONObject(responseString);
            JSONArray jsonArray = jsonObject.getJSONArray("Data");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject data = jsonArray.getJSONObject(i);
                String nameCategory = data.getString("name_category");

                // The String comparison is case-sensitive, and a null selectedCategory matches no
                // entry.
                if (nameCategory.equals(MainActivity.selectedCategory)) {
                    BookItem book = new BookItem(
                            data.getInt("id"),
                            nameCategory,
                            data.getString("author"),
                            data.getString("title"),
                            data.getString("image"),
                            data.getString("link"),
                            data.getString("description")
                    );
                    // Items are appended, not replaced, so a second response adds to whatever the
                    // list already holds.
                    category.items.add(book);
                }
            }

            // Shuffling happens before the adapter is built, so the matching books show in random
            // order on each load.
            Collections.shuffle(category.items);

            // A new adapter replaces any earlier one, and this line is reached only if the whole
            // array parsed.
            category.adapter = new SearchableFavoritesAdapter(category, category.items);
            category.recyclerView.setAdapter(category.adapter);
        } catch (JSONException e) {
            // Entries added before the failing one stay in items, but no adapter is set for them.
            e.printStackTrace();
            Toast.makeText(category, e.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
