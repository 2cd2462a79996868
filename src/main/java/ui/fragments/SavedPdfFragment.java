/*
 * Shows the favorite books in a three-column grid using the activity_favorite layout. It loads
 * them from FavoriteStore, stores them in FavoritesAdapter's static favorites field and builds a
 * FavoritesAdapter over that same list.
 */
package ui.fragments;

import app.pdf.list.FavoritesAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.librarycollect.bukusiswa.kelas7.kurikulum.merdeka.R;

import helper.FavoriteStore;

import model.BookItem;

import java.util.List;

/**
 * Fragment listing the favorite PDFs.
 */
public class SavedPdfFragment extends Fragment {
  /**
   * {@inheritDoc}
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.activity_favorite, container, false);

    // Reloaded every time the view is created, replacing whatever list the static field held
    // before.
    FavoritesAdapter.favorites = FavoriteStore.getFavorites(getActivity());
    RecyclerView recyclerView = v.findViewById(R.id.recPdf);
    recyclerView.setHasFixedSize(true);
    FragmentActivity activity = getActivity();
    // Three books per row.
    GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
    recyclerView.setLayoutManager(layoutManager);
    // Read back from the static field, so the adapter gets the very list just stored there.
    List<BookItem> favorites = FavoritesAdapter.favorites;
    FragmentActivity activity1 = getActivity();
    FavoritesAdapter adapter = new FavoritesAdapter(activity1, favorites);
    recyclerView.setAdapter(adapter);

    return v;
  }
}
