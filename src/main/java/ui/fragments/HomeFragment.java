/*
 * Builds the home screen from one JSON document: a carousel from its "More" array, a four-column
 * category grid from "Categories" and a horizontal, shuffled book list from "Data". With a network
 * up, it sends three Volley requests to AdsConfig.dataUrl, and each listener parses its own array
 * into this fragment's public lists and recyclers, so those must be set up before the requests go
 * out. Without a network, the bundled asset is parsed inline in the same way. Every request is
 * recorded in requests, and onDestroyView cancels them all and closes the two loading dialogs.
 */
package ui.fragments;

import app.pdf.list.CategoryAdapter;
import app.pdf.list.PdfListAdapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.librarycollect.bukusiswa.kelas7.kurikulum.merdeka.R;
import com.pelbevio.alienpdfreader.Ui.FindPdfActivity;
import com.squareup.picasso.Picasso;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageClickListener;
import com.synnapps.carouselview.ImageListener;

import config.AdsConfig;

import model.BookItem;
import model.Category;
import model.MoreItem;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

/**
 * Launches content listing from this fragment.
 */
public class HomeFragment extends Fragment {
  /**
   * Carousel view for home page.
   */
  public CarouselView carousel;

  /**
   * List of carousel items to display.
   */
  public ArrayList<MoreItem> moreItems;

  /**
   * Recycler view for category items.
   */
  public RecyclerView categoryRecycler;

  /**
   * For displaying category items.
   */
  public CategoryAdapter categoryAdapter;

  /**
   * Array list of category items to display.
   */
  public ArrayList<Category> categories;

  /**
   * Recycler view for PDF items.
   */
  public RecyclerView pdfRecycler;

  /**
   * For displaying PDF items.
   */
  public PdfListAdapter pdfAdapter;

  /**
   * Array list of PDF items to display.
   */
  public ArrayList<BookItem> pdfItems;

  /**
   * Loading dialogs of the category and PDF requests, closed with the view.
   */
  public ProgressDialog categoryDialog, pdfDialog;

  /**
   * Requests sent for this view, cancelled with it.
   */
  public final ArrayList<StringRequest> requests = new ArrayList<>();

  /**
   * Sets the images of the carousel items.
   */
  public ImageListener carouselListener = new ImageListener() {
    /**
     * Loads the image of the carousel item at the specified position from its URL.
     *
     * @param position       carousel position to set.
     * @param imageView      displays the carousel content.
     */
    @Override
    public void setImageForPosition(final int position, final ImageView imageView) {
      // position indexes moreItems; the carousel's page count is set from moreItems.size() once
      // that list is filled.
      final String urlToLoad = moreItems.get(position).image;
      // Picasso fetches the image from the URL and sets it into the view, with no callback.
      Picasso.get().load(urlToLoad).into(imageView, null);
    }
  };

  /**
   * Reads the bundled offline JSON data.
   *
   * @return the JSON text, or null if it could not be read
   */
  public final String loadOfflineJson() {
    // The buffer is sized from available() and filled by a single read, treating that count as the
    // whole asset.
    try {
      InputStream is = getContext().getAssets().open("alien_pdf_offline.json");
      byte[] buffer = new byte[is.available()];
      is.read(buffer);
      is.close();
      return new String(buffer, StandardCharsets.UTF_8);
    } catch (IOException e) {
      e.printStackTrace();
      return null;
    }
  }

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
    View v = inflater.inflate(R.layout.content_scrolling, container, false);

    TextView txtSeeMore = v.findViewById(R.id.all_data);
    // Tapping the all_data text starts FindPdfActivity.
    txtSeeMore.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(getContext(), FindPdfActivity.class);
        startActivity(intent);
      }
    });

    // Created before the requests so MoreItemsLoadListener has a list to append to.
    moreItems = new ArrayList<>();

    categoryRecycler = v.findViewById(R.id.recCategori);
    categoryRecycler.setHasFixedSize(true);
    Context context = getContext();
    // Four categories per row.
    GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
    categoryRecycler.setLayoutManager(layoutManager);
    // Filled by HomeCategoriesListener online or by the offline block below.
    categories = new ArrayList<>();

    pdfRecycler = v.findViewById(R.id.recPdf);
    pdfRecycler.setHasFixedSize(true);
    context = getContext();
    LinearLayoutManager listLayoutManager =
        new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    pdfRecycler.setLayoutManager(listLayoutManager);
    // Filled by PdfListLoadListener online or by the offline block below.
    pdfItems = new ArrayList<>();

    // Looked up before any request goes out, since MoreItemsLoadListener sets the page count on
    // it.
    carousel = v.findViewById(R.id.carouselView);

    final ConnectivityManager conMgr = (ConnectivityManager) getContext()
        .getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo net = conMgr.getActiveNetworkInfo();
    // Online only when an active network exists and reports both connected and available.
    final boolean connected = net != null
        && net.isConnected()
        && net.isAvailable();
    if (connected) {
      // More items
      String urlMore = AdsConfig.dataUrl;
      // The carousel request has no dialog; its error listener only shows a toast.
      MoreItemsLoadListener moreLoad = new MoreItemsLoadListener(this);
      MoreErrorListener moreError = new MoreErrorListener(this);
      StringRequest moreRequest = new StringRequest(urlMore, moreLoad, moreError);
      // Recorded so onDestroyView can cancel it.
      requests.add(moreRequest);
      // Each request is added to a new queue from Volley.newRequestQueue.
      Volley.newRequestQueue(getContext()).add(moreRequest);

      // Categories
      Context context1 = getContext();
      // The category and PDF requests each get their own dialog. Their listeners dismiss it when
      // the request answers or fails, and onDestroyView when the view goes first.
      ProgressDialog dialog = categoryDialog = new ProgressDialog(context1);
      dialog.setMessage("Loading...");
      dialog.show();

      String url = AdsConfig.dataUrl;
      // The same dialog goes to both listeners, so either a reply or an error closes it.
      HomeCategoriesListener loadList = new HomeCategoriesListener(this, dialog);
      HomeIgnoreErrorListener ignore = new HomeIgnoreErrorListener(dialog);
      StringRequest request = new StringRequest(url, loadList, ignore);
      requests.add(request);

      // Launch request queue
      Volley.newRequestQueue(getContext()).add(request);

      // Pdf list
      Context context2 = getContext();
      ProgressDialog dialog2 = pdfDialog = new ProgressDialog(context2);
      dialog2.setMessage("Loading...");
      dialog2.show();

      String url2 = AdsConfig.dataUrl;
      // The book listeners get their own dialog; PdfErrorListener also shows the error as a short
      // toast.
      PdfListLoadListener loadList2 = new PdfListLoadListener(this, dialog2);
      PdfErrorListener ignore2 = new PdfErrorListener(this, dialog2);

      StringRequest request2 = new StringRequest(url2, loadList2, ignore2);
      requests.add(request2);
      Volley.newRequestQueue(getContext()).add(request2);
    } else {
      try {
        // Each of the three offline blocks reads and parses the asset anew, so a JSON error in one
        // block is toasted and the next block still runs.
        String json = loadOfflineJson();
        JSONObject josnobj = new JSONObject(json);

        // The carousel entries come from the "More" array; every entry must have title, image and
        // link, or getString throws and the loop stops.
        JSONArray jsonArray1 = josnobj.getJSONArray("More");
        for (int i = 0; i < jsonArray1.length(); i++) {
          JSONObject json0 = jsonArray1.getJSONObject(i);
          String title = json0.getString("title");
          String image = json0.getString("image");
          String link = json0.getString("link");

          // Only image and link are kept for each carousel item.
          MoreItem temViewMore = new MoreItem(image, link);
          moreItems.add(temViewMore);
        }
        // Sets the carousel page count to the number of parsed items; for example, 5 entries in
        // "More" give 5 pages.
        carousel.setPageCount(moreItems.size());

      } catch (JSONException e) {
        // A failure here leaves the carousel page count unset.
        Toast.makeText(getContext(), e.toString(), Toast.LENGTH_LONG).show();
      }

      try {
        String json = loadOfflineJson();

        JSONObject josnobj = new JSONObject(json);
        JSONArray jsonArray = josnobj.getJSONArray("Categories");
        for (int i = 0; i < jsonArray.length(); i++) {
          JSONObject json0 = jsonArray.getJSONObject(i);
          String name = json0.getString("name_category");
          String img = json0.getString("image");

          Category temViewPDF = new Category(name, img);
          categories.add(temViewPDF);
        }
        categoryAdapter = new CategoryAdapter(getContext(), categories);
        categoryRecycler.setAdapter(categoryAdapter);

      } catch (JSONException e) {
        Toast.makeText(getContext(), e.toString(), Toast.LENGTH_LONG).show();
      }

      try {
        String json = loadOfflineJson();

        JSONObject josnobj = new JSONObject(json);
        // Each "Data" entry needs an integer id and six string keys; the first one missing ends
        // the loop with a toast and no book adapter.
        JSONArray jsonArray = josnobj.getJSONArray("Data");
        for (int i = 0; i < jsonArray.length(); i++) {
          JSONObject json0 = jsonArray.getJSONObject(i);
          int id = json0.getInt("id");
          String category = json0.getString("name_category");
          String author = json0.getString("author");
          String title = json0.getString("title");
          String image = json0.getString("image");
          String link = json0.getString("link");
          String description = json0.getString("description");

          BookItem temViewPDF = new BookItem(id, category, author, title, image, link, description);
          pdfItems.add(temViewPDF);
        }
        // Shuffled before the adapter is made, so the book order changes each time the view is
        // created.
        Collections.shuffle(pdfItems);
        pdfAdapter = new PdfListAdapter(getContext(), pdfItems);
        pdfRecycler.setAdapter(pdfAdapter);

      } catch (JSONException e) {
        Toast.makeText(getContext(), e.toString(), Toast.LENGTH_LONG).show();
      }
    }

    // Set listeners
    carousel.setImageListener(carouselListener);
    carousel.setImageClickListener(new ImageClickListener() {});
    return v;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // A cancelled request answers no more, and the dialogs close while their window still stands.
    for (StringRequest request : requests) {
      // On the offline path the list is empty, so nothing is cancelled.
      request.cancel();
    }
    // Both dialogs are created only on the online path, so a non-null categoryDialog means
    // pdfDialog exists too.
    if (categoryDialog != null) {
      categoryDialog.dismiss();
      pdfDialog.dismiss();
    }
  }
}
