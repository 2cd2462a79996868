/*
 * Shows a three-column grid of books with a search field in the toolbar. At creation it checks for
 * an active network. If connected, it shows a progress dialog and queues a Volley string request
 * to AdsConfig.dataUrl, passing the response and the error to FindPdfListHandler and
 * FindPdfErrorHandler. Otherwise it parses the bundled asset into pdfList, shuffles it and binds a
 * SearchableFavoritesAdapter to the grid. A banner is requested into layAds on both paths.
 */
package com.pelbevio.alienpdfreader.Ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.librarycollect.bukusiswa.kelas7.kurikulum.merdeka.R;

import app.pdf.list.SearchableFavoritesAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

import app.ui.callbacks.FindPdfErrorHandler;
import app.ui.callbacks.FindPdfListHandler;

import model.BookItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import config.AdsConfig;

import helpers.AdsHelper;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

/**
 * Search screen that lists books in a grid. When online it loads the list from AdsConfig.dataUrl;
 * when offline it reads the bundled alien_pdf_offline.json asset.
 */
public class FindPdfActivity extends AppCompatActivity {

    /**
     * Grid that shows the books; on the offline path its adapter is set inside onCreate.
     */
    public RecyclerView pdfRecyclerView;
    public SearchableFavoritesAdapter pdfAdapter;

    /**
     * Recreated empty on every onCreate and filled from the offline asset when there is no
     * network.
     */
    public ArrayList<BookItem> pdfList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pdf);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Replaces the default up icon, and the listener below finishes the activity directly
        // instead of using parent navigation.
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setTitle(getString(R.string.search_pdf));
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setSubtitleTextColor(Color.WHITE);


        pdfRecyclerView = findViewById(R.id.recPdf);
        pdfRecyclerView.setHasFixedSize(true);
        // Three books per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        pdfRecyclerView.setLayoutManager(gridLayoutManager );
        pdfList = new ArrayList<>();

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // Counts as online only when an active network exists and reports both connected and
        // available. A null active network takes the offline branch.
        boolean isConnected = activeNetwork != null && activeNetwork.isConnected() && activeNetwork.isAvailable();
        if (isConnected) {
            // The request's handlers dismiss this dialog when it answers or fails.
            ProgressDialog progressDialog = new ProgressDialog(FindPdfActivity.this);
            progressDialog.setMessage("Loading...");
            progressDialog.show();
            String url = AdsConfig.dataUrl;
            FindPdfListHandler responseHandler = new FindPdfListHandler(FindPdfActivity.this, progressDialog);
            FindPdfErrorHandler errorHandler = new FindPdfErrorHandler(FindPdfActivity.this, progressDialog);

            // The request is only enqueued here. Volley runs the handlers later on the main
            // thread, so onCreate returns before any data arrives.
            StringRequest jsonObjectRequest = new StringRequest(url, responseHandler, errorHandler);
            Volley.newRequestQueue(FindPdfActivity.this).add(jsonObjectRequest);
        } else {
            try {
                String json = null;
                try {
                    InputStream is = getAssets().open("alien_pdf_offline.json");
                    // The whole asset goes into a buffer sized by available() and is read with a
                    // single read call.
                    int size = is.available();
                    byte[] buffer = new byte[size];
                    is.read(buffer);
                    is.close();
                    json = new String(buffer, StandardCharsets.UTF_8);
                } catch (IOException ex) {
                    ex.printStackTrace();
                }

                // Expects a top-level object whose "Data" key holds an array. A missing key or a
                // wrong type raises JSONException, which is caught below and shown as a long
                // toast.
                JSONObject jsonObj = new JSONObject(json);
                JSONArray jsonArray = jsonObj.getJSONArray("Data");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    int id = object.getInt("id");
                    String name_category = object.getString("name_category");
                    String title = object.getString("author");
                    String description = object.getString("title");
                    String pic = object.getString("image");
                    String link = object.getString("link");
                    String official = object.getString("description");
                    // The constructor arguments come from the keys id, name_category, author,
                    // title, image, link and description, in that order. A missing key stops the
                    // loop with JSONException, so earlier entries stay in pdfList but no adapter
                    // is set.
                    BookItem mainAdapter = new BookItem(id, name_category, title, description, pic, link, official);
                    pdfList.add(mainAdapter);
                }

                // Randomizes the order, so the grid differs from one launch to the next.
                Collections.shuffle(pdfList);
                pdfAdapter = new SearchableFavoritesAdapter(FindPdfActivity.this, pdfList );
                pdfRecyclerView.setAdapter(pdfAdapter);
            } catch (JSONException e){
                Toast.makeText(FindPdfActivity.this, e.toString(), Toast.LENGTH_LONG).show();
            }
        }

        // Runs on both branches, right after the request is queued or the asset is bound.
        AdsHelper.showBanner(FindPdfActivity.this, findViewById(R.id.layAds));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = this.getMenuInflater();
        // Inflate menu to add items to action bar if it is present.
        inflater.inflate(R.menu.menu_search, menu);

        MenuItem mSearchMenuItem = menu.findItem(R.id.search);
        // The cast needs the menu's action view to be the androidx SearchView imported here,
        // otherwise it throws ClassCastException.
        SearchView searchView = (SearchView) mSearchMenuItem.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false from both callbacks leaves the SearchView's default handling in
                // place, and neither one touches pdfAdapter or pdfList.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        // Returning true makes the inflated menu visible.
        return true;
    }
}
