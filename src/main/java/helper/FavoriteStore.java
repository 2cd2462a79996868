/*
 * Keeps favourites as a JSON array under one key in a private preferences file. Every change reads
 * the whole list, edits it in memory and writes it all back.
 */
package helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import model.BookItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourite books, kept as one JSON list in SharedPreferences.
 */
public class FavoriteStore {
    private static final String PREFS_NAME = "PDF_APP";
    private static final String FAVORITES = "Favorite_Pdf";

    public static void saveFavorites(Context context, List<BookItem> favorites) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(FAVORITES, new Gson().toJson(favorites));
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following getFavorites already sees the change.
        editor.apply();
    }

    public static void addFavorite(Context context, BookItem book) {
        ArrayList<BookItem> favorites = getFavorites(context);
        // The book is appended as given, without looking for an equal book already stored.
        favorites.add(book);
        saveFavorites(context, favorites);
    }

    /** The stored favourites, or an empty list when none were saved. */
    public static ArrayList<BookItem> getFavorites(Context context) {
        String json = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(FAVORITES, null);
        if (json == null) {
            return new ArrayList<>();
        }
        // The TypeToken carries the element type past erasure, so Gson builds BookItem objects
        // rather than maps.
        return new Gson().fromJson(json, new TypeToken<ArrayList<BookItem>>() {}.getType());
    }
}
