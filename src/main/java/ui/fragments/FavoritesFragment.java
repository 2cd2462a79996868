/*
 * Shows the categories from the "Categories" array of a JSON document as a three-column grid. When
 * a network is up, the document comes from AdsConfig.dataUrl through a Volley request whose
 * listener fills this fragment's public categories, adapter and recycler fields. Otherwise the
 * bundled asset is read and parsed inline. The list and recycler must exist before the request is
 * sent, and onDestroyView cancels the request and closes its dialog.
 */
package ui.fragments;

import app.pdf.list.CategoryAdapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.librarycollect.bukusiswa.kelas7.kurikulum.merdeka.R;

import config.AdsConfig;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import model.Category;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

/**
 * Fragment listing the PDF categories.
 */
public class FavoritesFragment extends Fragment {
  /**
   * For displaying category items.
   */
  public CategoryAdapter adapter;

  /**
   * Array list of category items to display.
   */
  public ArrayList<Category> categories;

  /**
   * Recycler view for category items.
   */
  public RecyclerView recyclerView;

  /**
   * Loading dialog of the category request, closed with the view.
   */
  public ProgressDialog dialog;

  /**
   * The category request, cancelled with the view.
   */
  public StringRequest request;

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
    final View v = inflater.inflate(R.layout.activity_favorite, container, false);
    recyclerView = v.findViewById(R.id.recPdf);
    recyclerView.setHasFixedSize(true);
    recyclerView.setHasFixedSize(true);
    Context context = getContext();
    GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setLayoutManager(layoutManager);
    // A new empty list for each view; the listener appends into this one.
    categories = new ArrayList<>();

    final ConnectivityManager conMgr = (ConnectivityManager) getContext()
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo net = conMgr.getActiveNetworkInfo();
    // Online only when an active network exists and reports both connected and available; no
    // active network counts as offline.
    final boolean connected = net != null
        && net.isConnected()
        && net.isAvailable();
    if (connected) {
      Context context1 = getContext();
      dialog = new ProgressDialog(context1);
      dialog.setMessage("Loading...");
      // The request's listeners dismiss this when it answers or fails, and onDestroyView when the
      // view goes first.
      dialog.show();

      // Prepare data
      String url = AdsConfig.dataUrl;
      // Gets this fragment so it can write categories, adapter and the recycler's adapter once the
      // reply arrives.
      FavoritesCategoriesListener loadList = new FavoritesCategoriesListener(this, dialog);
      FavoritesIgnoreErrorListener ignore = new FavoritesIgnoreErrorListener(dialog);

      // Create request
      request = new StringRequest(url, loadList, ignore);

      // Launch request queue
      Volley.newRequestQueue(getContext()).add(request);
    } else {
      try {
        InputStream is;
        String json = null;
        try {
          is = getContext().getAssets().open("alien_pdf_offline.json");
          // The buffer is sized from available() and filled by one read call, treating that count
          // as the whole asset.
          int size = is.available();
          byte[] buffer = new byte[size];

          is.read(buffer);
          is.close();
          // Decoded as UTF-8; if opening or reading failed, json stays null and the trace is
          // printed.
          json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException e) {
          e.printStackTrace();
        }

        // Same parsing as FavoritesCategoriesListener, but run synchronously and without a dialog.
        JSONObject josnobj = new JSONObject(json);
        JSONArray jsonArray = josnobj.getJSONArray("Categories");
        for (int i = 0; i < jsonArray.length(); i++) {
          JSONObject json0 = jsonArray.getJSONObject(i);
          String name = json0.getString("name_category");
          String img = json0.getString("image");

          Category temViewPDF = new Category(name, img);
          categories.add(temViewPDF);
        }
        adapter = new CategoryAdapter(getContext(), categories);
        recyclerView.setAdapter(adapter);

      } catch (JSONException e) {
        // Missing keys or malformed JSON end the loop and show the exception as a long toast; the
        // recycler then has no adapter.
        Toast.makeText(getContext(), e.toString(), Toast.LENGTH_LONG).show();
      }
    }
    return v;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // A cancelled request answers no more, and the dialog closes while its window still stands.
    if (request != null) {
      request.cancel();
      dialog.dismiss();
    }
  }
}
