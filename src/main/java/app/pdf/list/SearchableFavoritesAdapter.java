package app.pdf.list;

import android.content.Context;

import model.BookItem;

import java.util.List;

/**
 * The book grid of the search and category screens; DeskrispiDetail reads filteredItems for
 * MainActivity.selectedList "2".
 */
public class SearchableFavoritesAdapter extends PdfListAdapter {
    public static List<BookItem> filteredItems;

    public SearchableFavoritesAdapter(Context context, List<BookItem> items) {
        super(context, items, "2");
        filteredItems = items;
    }
}
