/*
 * Opens the book chosen on DeskrispiDetail in a PDFView, using DeskrispiDetail's static pdfUrl and
 * fileName. A link starting with "http", which also covers "https", is fetched by PdfLoadTask; its
 * onPostExecute then builds and loads the viewer from the stream. Any other value goes straight to
 * a PdfInputSource in onCreate. In both paths the activity registers itself as the page-change and
 * load-complete listener. onPageChanged keeps currentPage and the page count in the title.
 */
package com.pelbevio.alienpdfreader.Ui;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;
import com.librarycollect.bukusiswa.kelas7.kurikulum.merdeka.R;
import com.shockwave.pdfium.PdfDocument;

import listener.LoadCompleteListener;
import listener.PageChangeListener;
import listener.ViewerActionListener;
import listener.ViewerEventListener;
import listener.ViewerStateListener;

import scroll.PageScrollHandle;

import source.PdfInputSource;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class DetailPdf extends AppCompatActivity implements PageChangeListener, LoadCompleteListener, ViewerEventListener, ViewerStateListener, ViewerActionListener {
    public PDFView pdfView;
    /**
     * Zero-based page the viewer opens at. onPageChanged keeps it current.
     */
    public Integer currentPage = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_pdf);

        pdfView = findViewById(R.id.pdfView);

        // Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_24_detal));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });



        // Title used while loading. onPageChanged replaces it once the page count is known.
        setTitle(DeskrispiDetail.fileName);

        if (DeskrispiDetail.pdfUrl.startsWith("http")) {

            // The task runs asynchronously. The configurator for this path is built later, in
            // onPostExecute on the UI thread.
            new PdfLoadTask(DetailPdf.this).execute(DeskrispiDetail.pdfUrl);

            pdfView.N = true;

        } else {

            PDFView.Configurator configurator = pdfView.new Configurator(new PdfInputSource(DeskrispiDetail.pdfUrl, 0));
            configurator.defaultPage = currentPage;
            configurator.onPageChangeListener = this;
            configurator.j = true;
            configurator.onLoadCompleteListener = this;
            configurator.scrollHandle = new PageScrollHandle(this);
            configurator.spacing = 10;
            configurator.g = this;
            configurator.load();
        }

    }


    // called on change in page
    @Override
    public void onPageChanged(int page, int total) {
        currentPage = page;
        // page is zero-based, so the title shows page + 1. For example, page 0 of 12 gives "Name 1
        // / 12".
        setTitle(String.format("%s %s / %s", DeskrispiDetail.fileName, page + 1, total));
    }

    @Override
    public void onLoadComplete() {
        pdfView.getDocumentMeta();
        // Walks the table of contents recursively, starting with one dash and adding one dash per
        // level.
        printBookmarks("-", pdfView.getTableOfContents());
    }

    public final void printBookmarks(String indent, List<PdfDocument.Bookmark> treeNodes) {
        for (PdfDocument.Bookmark node : treeNodes) {
            if (!node.getChildren().isEmpty()) {
                printBookmarks(indent + "-", node.getChildren());
            }
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public final class PdfLoadTask extends AsyncTask<String, Void, InputStream> {
        /**
         * Built in the constructor from the activity, so it exists before onPreExecute shows it.
         */
        public final ProgressDialog progressDialog;

        public PdfLoadTask(DetailPdf activity) {
            this.progressDialog = new ProgressDialog(activity);
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressDialog.setTitle(getString(R.string.load_pdf));
            progressDialog.setMessage(getString(R.string.load_pdf_description));
            // Neither the back button nor a touch outside cancels it, so the user waits for the
            // load.
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        public InputStream doInBackground(String... url) {
            InputStream input = null;
            try {
                URL urlConnection = new URL(url[0]);
                // The request is sent when the response code is read. No timeouts are set here, so
                // the connection's defaults apply.
                HttpURLConnection connection = (HttpURLConnection) urlConnection.openConnection();

                // Only HTTP 200 yields a stream. Any other code or an IOException returns null,
                // which onPostExecute reports and passes on unchanged.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    // No disconnect is called, so the stream can still be read after this method
                    // returns.
                    input = new BufferedInputStream(connection.getInputStream());
                }

            } catch (IOException e) {
            }

            return input;
        }

        @Override
        public void onPostExecute(InputStream stream) {
            if (stream == null) {
                Toast.makeText(DetailPdf.this, "Can't load pdf file", Toast.LENGTH_SHORT).show();
            }
            // Built on the UI thread from the fetched stream, with the same listeners and spacing
            // as the local path in onCreate plus further settings.
            PDFView.Configurator configurator = pdfView.new Configurator(new PdfInputSource(stream, 1));
            configurator.defaultPage = currentPage;
            configurator.onPageChangeListener = DetailPdf.this;
            configurator.j = true;
            configurator.onLoadCompleteListener = DetailPdf.this;
            configurator.scrollHandle = new PageScrollHandle(DetailPdf.this);
            configurator.spacing = 10;
            configurator.d = DetailPdf.this;
            configurator.g = DetailPdf.this;
            // Assigned twice; false, set last, is the value load() sees.
            configurator.j = false;
            configurator.l = true;
            configurator.f = DetailPdf.this;
            configurator.load();

            // Started right after load(), with this task as its argument.
            new PdfPrefetchThread(this).start();
        }

    }
}
