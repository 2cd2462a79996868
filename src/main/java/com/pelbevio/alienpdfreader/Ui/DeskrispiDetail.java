/*
 * Shows the details of one book, lets the user mark or unmark it as a favorite, opens it for
 * reading and downloads its PDF. onCreate picks the book from MainActivity.selectedList and the
 * position value, then fills the views. It also copies the book's link and title into the static
 * pdfUrl and fileName. DetailPdf reads those statics, because the read button starts it with no
 * extras. The bookmark icon's tag, "red" or "gray", carries the favorite state from onCreate to
 * the click handler. A download first waits four seconds behind downloadLayout, then
 * DownloadPdfTask writes the file into MainActivity.storageDirectory off the UI thread.
 */
package com.pelbevio.alienpdfreader.Ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.squareup.picasso.Picasso;

import com.librarycollect.bukusiswa.kelas7.kurikulum.merdeka.R;

import app.pdf.list.FavoritesAdapter;
import app.pdf.list.PdfListAdapter;
import app.pdf.list.SearchableFavoritesAdapter;

import helpers.AdsHelper;
import helper.FavoriteStore;

import model.BookItem;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

/**
 * Shows one book picked from a static list. MainActivity.selectedList selects the list: "1" is
 * PdfListAdapter.pdfs, "2" is SearchableFavoritesAdapter.filteredItems and "3" is
 * FavoritesAdapter.favorites. position indexes into that list. For any other selectedList the views
 * stay empty and pdfUrl/fileName keep their previous values.
 */
public class DeskrispiDetail extends AppCompatActivity {

    /**
     * Created fresh in onCreate. Every favorite check and change goes through it, and each one
     * reads the stored list anew.
     */
    public FavoriteStore favoriteStore;
    /**
     * Index into whichever static list selectedList chooses. It must be valid for that list, or
     * the list's get() throws in onCreate.
     */
    public int position = 0;

    /**
     * Static so that DetailPdf can use it as its title. It is also the base name of the saved
     * file. It holds the title from the last detail page created.
     */
    public static String fileName;
    public ImageView coverImage, bookmarkIcon;
    public TextView titleText, authorText, categoryText, descriptionText;

    public Button readButton;

    /**
     * Static link of the current book, read by DetailPdf and by downoadPdf. DetailPdf fetches a
     * value starting with "http" over the network.
     */
    public static String pdfUrl;

    /**
     * Hidden in onCreate and made visible only during the four-second wait in downoadPdf.
     */
    public RelativeLayout downloadLayout;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deskrispi_detail);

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
        setTitle(getString(R.string.description));
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setSubtitleTextColor(Color.WHITE);


        titleText = findViewById(R.id.txtjudul);
        authorText = findViewById(R.id.txtpenulis);
        categoryText = findViewById(R.id.txtkat);
        descriptionText = findViewById(R.id.txtdes);
        coverImage = findViewById(R.id.gbrpdf);

        readButton = findViewById(R.id.tbpdf);
        downloadLayout = findViewById(R.id.layDownload);
        downloadLayout.setVisibility(View.GONE);

        // favorite
        favoriteStore = new FavoriteStore();
        bookmarkIcon = findViewById(R.id.gbrfav);


        // The position comes from the launching intent first, then from saved state, and falls
        // back to 1. Bundle.getInt returns 0 when extras exist but hold no position key.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            position = b.getInt("position");
        } else {
            if (savedInstanceState != null) {
                position = savedInstanceState.getInt("position");
            } else {
                position = 1;
            }
        }

        // All three branches do the same work on a different list. The tag set here is what the
        // click handler reads to choose between adding and removing.
        if (MainActivity.selectedList.equals("1")) {
            if (isFavorite(PdfListAdapter.pdfs.get(position))) {
                bookmarkIcon.setBackground(getResources().getDrawable(R.drawable.ic_bookmark_black_24dp));
                bookmarkIcon.setTag("red");
            } else {
                bookmarkIcon.setBackground(getResources().getDrawable(R.drawable.ic_bookmark_border_black_24dp));
                bookmarkIcon.setTag("gray");
            }

            titleText.setText(PdfListAdapter.pdfs.get(position).title);
            authorText.setText(PdfListAdapter.pdfs.get(position).author);
            categoryText.setText(PdfListAdapter.pdfs.get(position).category);
            descriptionText.setText(PdfListAdapter.pdfs.get(position).description);

            // Picasso loads the cover asynchronously. With a null callback, a failed load is not
            // reported here.
            Picasso.get().load(PdfListAdapter.pdfs.get(position).image).into(coverImage, null);
            // Set before any click, so the read button and downoadPdf use this book unless another
            // detail page has replaced the statics since.
            pdfUrl = PdfListAdapter.pdfs.get(position).link;
            fileName = PdfListAdapter.pdfs.get(position).title;

        } else
        if (MainActivity.selectedList.equals("2")) {
            if (isFavorite(SearchableFavoritesAdapter.filteredItems.get(position))) {
                bookmarkIcon.setBackground(getResources().getDrawable(R.drawable.ic_bookmark_black_24dp));
                bookmarkIcon.setTag("red");
            } else {
                bookmarkIcon.setBackground(getResources().getDrawable(R.drawable.ic_bookmark_border_black_24dp));
                bookmarkIcon.setTag("gray");
            }

            titleText.setText(SearchableFavoritesAdapter.filteredItems.get(position).title);
            authorText.setText(SearchableFavoritesAdapter.filteredItems.get(position).author);
            categoryText.setText(SearchableFavoritesAdapter.filteredItems.get(position).category);
            descriptionText.setText(SearchableFavoritesAdapter.filteredItems.get(position).description);

            Picasso.get().load(SearchableFavoritesAdapter.filteredItems.get(position).image).into(coverImage, null);
            pdfUrl = SearchableFavoritesAdapter.filteredItems.get(position).link;
            fileName = SearchableFavoritesAdapter.filteredItems.get(position).title;

        } else
        if (MainActivity.selectedList.equals("3")) {
            if (isFavorite(FavoritesAdapter.favorites.get(position))) {
                bookmarkIcon.setBackground(getResources().getDrawable(R.drawable.ic_bookmark_black_24dp));
                bookmarkIcon.setTag("red");
            } else {
                bookmarkIcon.setBackground(getResources().getDrawable(R.drawable.ic_bookmark_border_black_24dp));
                bookmarkIcon.setTag("gray");
            }

            titleText.setText(FavoritesAdapter.favorites.get(position).title);
            authorText.setText(FavoritesAdapter.favorites.get(position).author);
            categoryText.setText(FavoritesAdapter.favorites.get(position).category);
            descriptionText.setText(FavoritesAdapter.favorites.get(position).description);

            Picasso.get().load(FavoritesAdapter.favorites.get(position).image).into(coverImage, null);
            pdfUrl = FavoritesAdapter.favorites.get(position).link;
            fileName = FavoritesAdapter.favorites.get(position).title;
        }

        bookmarkIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The tag is the only favorite state consulted here; the store is not re-read. A
                // change made on another screen is therefore not seen until this page is created
                // again.
                String tag = bookmarkIcon.getTag().toString();

                if (MainActivity.selectedList.equals("1")) {
                    if (tag.equalsIgnoreCase("gray")) {
                        // The store and the tag are updated together, so the next click takes the
                        // other branch. For example, a gray icon clicked twice adds the book, then
                        // removes it.
                        favoriteStore.addFavorite(DeskrispiDetail.this, PdfListAdapter.pdfs.get(position));
                        bookmarkIcon.setTag("red");
                        bookmarkIcon.setBackground(getResources().getDrawable(R.drawable.ic_bookmark_black_24dp));
                    } else {
                        BookItem item = PdfListAdapter.pdfs.get(position);
                        // Removal reloads the stored list, drops the first element equal to the
                        // book by equals(), and saves the whole list back. A null list means
                        // nothing is stored, so only the icon changes.
                        ArrayList<BookItem> books = favoriteStore.getFavorites(DeskrispiDetail.this);
                        if (books != null) {
                            books.remove(item);
                            favoriteStore.saveFavorites(DeskrispiDetail.this, books);
                        }
                        bookmarkIcon.setTag("gray");
                        bookmarkIcon.setBackground(getResources().getDrawable(R.drawable.ic_bookmark_border_black_24dp));
                    }
                } else
                if (MainActivity.selectedList.equals("2")) {
                    if (tag.equalsIgnoreCase("gray")) {
                        favoriteStore.addFavorite(DeskrispiDetail.this, SearchableFavoritesAdapter.filteredItems.get(position));
                        bookmarkIcon.setTag("red");
                        bookmarkIcon.setBackground(getResources().getDrawable(R.drawable.ic_bookmark_black_24dp));
                    } else {
                        BookItem item = SearchableFavoritesAdapter.filteredItems.get(position);
                        ArrayList<BookItem> books = favoriteStore.getFavorites(DeskrispiDetail.this);
                        if (books != null) {
                            books.remove(item);
                            favoriteStore.saveFavorites(DeskrispiDetail.this, books);
                        }
                        bookmarkIcon.setTag("gray");
                        bookmarkIcon.setBackground(getResources().getDrawable(R.drawable.ic_bookmark_border_black_24dp));
                    }
                } else
                if (MainActivity.selectedList.equals("3")) {
                    if (tag.equalsIgnoreCase("gray")) {
                        favoriteStore.addFavorite(DeskrispiDetail.this, FavoritesAdapter.favorites.get(position));
                        bookmarkIcon.setTag("red");
                        bookmarkIcon.setBackground(getResources().getDrawable(R.drawable.ic_bookmark_black_24dp));
                    } else {
                        BookItem item = FavoritesAdapter.favorites.get(position);
                        ArrayList<BookItem> books = favoriteStore.getFavorites(DeskrispiDetail.this);
                        if (books != null) {
                            books.remove(item);
                            favoriteStore.saveFavorites(DeskrispiDetail.this, books);
                        }
                        bookmarkIcon.setTag("gray");
                        bookmarkIcon.setBackground(getResources().getDrawable(R.drawable.ic_bookmark_border_black_24dp));
                    }
                }
            }
        });



        // DetailPdf gets no extras and relies on the static pdfUrl and fileName set above.
        readButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(DeskrispiDetail.this, DetailPdf.class);

                startActivity(intent);
            }
        });

        //BANNER ADS

        RelativeLayout bannerAds = findViewById(R.id.layAds);
        AdsHelper.showBanner(this, bannerAds);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shows downloadLayout, waits four seconds, hides it again, shows an interstitial and starts
     * the download. The view argument is not used.
     */
    public void downoadPdf(View view) {
        downloadLayout.setVisibility(View.VISIBLE);
        // Taken now: another book's page may change the static pdfUrl and fileName before the
        // timer ends.
        final String url = pdfUrl, name = fileName;

        // Runs 4000 ms in total with 1000 ms ticks. onTick is empty, so only onFinish does work.
        new CountDownTimer(4000, 1000) {

            @Override
            public void onFinish() {

                downloadLayout.setVisibility(View.GONE);

                AdsHelper.showInterstitial(DeskrispiDetail.this, 0);

                Toast.makeText(DeskrispiDetail.this.getApplicationContext(), "Save file name " + name, Toast.LENGTH_LONG).show();

                // The file name is the book title plus ".pdf". For example, the title "Algebra"
                // gives "Algebra.pdf" inside MainActivity.storageDirectory.
                new DownloadPdfTask().execute(url, name + ".pdf");


            }

            @Override
            public void onTick(long millisUntilFinished) {

            }
        }.start();

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Accepts file only if its canonical path lies under base. The separator is appended so that a
     * sibling sharing a prefix fails: base /x/books becomes /x/books/, and /x/books2/a.pdf does
     * not start with it. Canonical paths resolve .. segments, so a title such as ../a leads
     * outside. Any IOException counts as outside.
     */
    private static boolean isInsideDirectory(File base, File file) {
        try {
            String basePath = base.getCanonicalPath();
            if (!basePath.endsWith(File.separator)) {
                basePath = basePath + File.separator;
            }
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Reads the stored favorites on every call and compares each one with equals(). A null list or
     * no match gives false.
     */
    public final boolean isFavorite(BookItem bookItem) {

        ArrayList<BookItem> books = favoriteStore.getFavorites(this);

        if (books != null) {
            for (BookItem pdf : books) {
                if (pdf.equals(bookItem))
                    return true;
            }
        }

        return false;
    }


    /**
     * Takes the URL as params[0] and the file name as params[1]. It transfers the file off the UI
     * thread and reports only failure, on the UI thread.
     */
    public final class DownloadPdfTask extends AsyncTask<String, Integer, Void>  {

        /** Set when the download fails; no partial file is left, and onPostExecute says so. */
        public boolean failed;

        @Override
        public Void doInBackground(String... params) {

            String url = params[0];

            String fileName = params[1];
            File file = new File(MainActivity.storageDirectory,fileName);
            // The base storageDirectory/. has the directory itself as its canonical path. When the
            // name leads outside it, the task returns before setting failed, so onPostExecute
            // shows no message.
            if (!isInsideDirectory(new File(MainActivity.storageDirectory, "."), file)) {
                return null;
            }
            // A file from an earlier download stays if this one fails before overwriting it.
            boolean keep = file.exists();
            try {
                // Creates an empty file when none exists. A failure here is only logged.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                URL downloadUrl = new URL(url);
                HttpURLConnection urlConnection = (HttpURLConnection) downloadUrl.openConnection();

                // On network failure, connect() and getInputStream() throw IOException. An HTTP
                // error status such as 404 makes getInputStream throw FileNotFoundException. Both
                // end in the catch blocks below.
                urlConnection.connect();
                try (InputStream inputStream = urlConnection.getInputStream();
                     FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    // Opening the FileOutputStream has truncated any earlier file, so from here on
                    // a failure must delete it.
                    keep = false;
                    int totalSize = urlConnection.getContentLength();
                    // One 1 MiB buffer. Each write copies only the bufferLength bytes the last
                    // read returned, and the loop ends when read returns -1 at the end of the
                    // stream.
                    byte[] buffer = new byte[1024 * 1024];
                    int bufferLength;

                    while ((bufferLength = inputStream.read(buffer)) > 0) {
                        fileOutputStream.write(buffer, 0, bufferLength);
                    }
                }
                // Try-with-resources closes both streams before this return, and failed stays
                // false.
                return null;

            } catch (FileNotFoundException e) {
                e.printStackTrace();

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Only a failed download gets here.
            if (!keep) {
                // Removes the empty or partly written file.
                file.delete();
            }
            failed = true;
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            // Runs on the UI thread. A successful download shows nothing here; its only message
            // was the toast shown before it started.
            if (failed) {
                Toast.makeText(DeskrispiDetail.this.getApplicationContext(), "Download failed", Toast.LENGTH_LONG).show();
            }
        }
    }
}
