package app.pdf.list;

import android.content.Context;

import model.BookItem;

import java.util.List;

/**
 * The favourites grid; DeskrispiDetail reads favorites for MainActivity.selectedList "3".
 */
public class FavoritesAdapter extends PdfListAdapter {
    public static List<BookItem> favorites;

    public FavoritesAdapter(Context context, List<BookItem> items) {
        super(context, items, "3");
        favorites = items;
    }
}
