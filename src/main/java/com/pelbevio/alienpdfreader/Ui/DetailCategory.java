/*
 * Shows the books of MainActivity.selectedCategory in a three-column grid. When a network is
 * active, it sends a Volley string request to AdsConfig.dataUrl. It passes the activity and the
 * progress dialog to CategoryListHandler for the response and to CategoryErrorHandler for errors.
 * With no network, it reads the bundled JSON asset, keeps the entries of the selected category,
 * shuffles them and binds them to a SearchableFavoritesAdapter.
 */
package com.pelbevio.alienpdfreader.Ui;

import android.app.ProgressDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.librarycollect.bukusiswa.kelas7.kurikulum.merdeka.R;

import app.pdf.list.SearchableFavoritesAdapter;

import app.ui.callbacks.CategoryErrorHandler;
import app.ui.callbacks.CategoryListHandler;

import config.AdsConfig;

import helpers.AdsHelper;

import model.BookItem;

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
 * Lists the books of category MainActivity.selectedCategory in a three-column grid. The data comes
 * from the network when connected, otherwise from the bundled asset.
 */
public class DetailCategory extends AppCompatActivity {

    public RecyclerView recyclerView;
    /**
     * Starts empty on each create. This method fills it only on the offline path.
     */
    public ArrayList<BookItem> items;
    public SearchableFavoritesAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categori);

        // Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The title is the category label followed by the selected category name.
        setTitle(getString(R.string.categori) + " " + MainActivity.selectedCategory);


        recyclerView = findViewById(R.id.recPdf);
        recyclerView.setHasFixedSize(true);
        // Three columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);

        items = new ArrayList<>();

        // <!-- KONDISI JIKA  INTERNET ADA MAKA JALANKAN PROGRESS BAR DAN JIKA INTERNAT TIDAK ADA MAKA JALANKAN OFFLINE -->
        boolean isConnected = false;
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Counts as online only when an active network exists and reports itself both connected
        // and available. Otherwise the asset is used and no network request is made.
        if (activeNetwork != null && activeNetwork.isConnected() && activeNetwork.isAvailable()){
            isConnected = true;
        }

        if(isConnected){


            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading...");
            progressDialog.show();

            // REQUEST DATA JSON
            String urlelang = AdsConfig.dataUrl;

            // The progress dialog is handed to both handlers; this method never dismisses it.
            StringRequest request = new StringRequest(urlelang, new CategoryListHandler(this, progressDialog), new CategoryErrorHandler(this, progressDialog));
            // A new request queue is built on each create. The request runs asynchronously, so
            // onCreate returns before any data arrives.
            Volley.newRequestQueue(this).add(request);

            // <!-- KONDISI AKHIR -->

        }else {
            //  DATA OFFLINE
            try {
                JSONArray jsonArray = null;
                String json = "";
                try {
                    InputStream is = getAssets().open("alien_pdf_offline.json");
                    // The whole asset is read in one call, into a buffer sized by available().
                    int size = is.available();
                    byte[] buffer = new byte[size];
                    is.read(buffer);
                    is.close();
                    json = new String(buffer, StandardCharsets.UTF_8);
                } catch (IOException ex) {
                    ex.printStackTrace();
                    json = null;
                }
                // The asset must hold an object with a Data array. A parse error or a missing key
                // goes to the JSONException catch below.
                JSONObject jsonObject = new JSONObject(json);
                jsonArray = jsonObject.getJSONArray("Data");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);

                    // Exact, case-sensitive match on the category name. For example, a selected
                    // "Science" skips entries marked "science".
                    if (object.getString("name_category").equals(MainActivity.selectedCategory)) {

                        // Every field is read with a get method, so a single entry missing a key
                        // throws and stops the whole list. No adapter is set in that case.
                        int id = object.getInt("id");
                        String category = object.getString("name_category");
                        String author = object.getString("author");
                        String title = object.getString("title");
                        String image = object.getString("image");
                        String link = object.getString("link");
                        String deskrisp = object.getString("description");

                        BookItem item = new BookItem(id, category, author, title, image, link, deskrisp);
                        items.add(item);
                    }
                }

                // The order is randomised on every opening.
                Collections.shuffle(items);

                adapter = new SearchableFavoritesAdapter(this, items);
                recyclerView.setAdapter(adapter);

            } catch (JSONException e) {
                // Shows the exception text, and the grid stays empty.
                Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            }

            // KONDISI AKHIR  DATA OFFLINE

        }

        RelativeLayout bannerAds = findViewById(R.id.layAds);
        AdsHelper.showBanner(this, bannerAds);
    }
}
