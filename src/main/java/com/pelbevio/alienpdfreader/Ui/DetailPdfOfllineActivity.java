/*
 * Shows a PDF from OfflinePdfAdapter.files, chosen by the position extra, and can send the same
 * file to the system print service. The title follows the current page. Once the document is
 * loaded, its table of contents is written to the log.
 */
package com.pelbevio.alienpdfreader.Ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;
import com.librarycollect.bukusiswa.kelas7.kurikulum.merdeka.R;
import com.shockwave.pdfium.PdfDocument;

import listener.LoadCompleteListener;
import listener.PageChangeListener;

import app.pdf.list.OfflinePdfAdapter;
import app.pdf.list.PdfPrintAdapter;

import scroll.PageScrollHandle;

import source.PdfFileSource;

import java.io.File;
import java.util.List;

public class DetailPdfOfllineActivity extends AppCompatActivity implements PageChangeListener, LoadCompleteListener {

    public PDFView pdfView;
    public Integer currentPage = 0;
    public String logTag = "PdfActivity";

    /**
     * Set from the position extra. It is -1 when the extra is absent, and -1 is not a valid index
     * into OfflinePdfAdapter.files.
     */
    public int pdfIndex = -1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_pdf_oflline);

        // position of the file in the offline list
        Intent intent = getIntent();
        pdfIndex = intent.getIntExtra("position", -1);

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

        // get() throws when pdfIndex is out of range, as with the -1 default.
        setTitle(OfflinePdfAdapter.files.get(pdfIndex).getName());

        // A new File from the stored path, wrapped in a PdfFileSource for the viewer.
        File file = new File(OfflinePdfAdapter.files.get(pdfIndex).getPath());
        PDFView.Configurator configurator = pdfView.new Configurator(new PdfFileSource(file));
        configurator.defaultPage = currentPage;
        configurator.b = true;
        configurator.i = false;
        configurator.onPageChangeListener = this;
        configurator.j = true;
        configurator.onLoadCompleteListener = this;
        configurator.scrollHandle = new PageScrollHandle(this);
        configurator.load();

    }

    // called on change in page
    @Override
    public void onPageChanged(int page, int total) {
        currentPage = page;
        // Drops ".pdf" from the name and shows the page one-based. For example, "Atlas.pdf" on
        // page 2 of 40 reads "Atlas 3 / 40". replace removes every occurrence, not only the one at
        // the end.
        setTitle(String.format("%s %s / %s", OfflinePdfAdapter.files.get(pdfIndex).getName().replace(".pdf", ""), page + 1, total));
    }

    @Override
    public void onLoadComplete() {
        pdfView.getDocumentMeta();
        printBookmarks("-", pdfView.getTableOfContents());
    }

    public final void printBookmarks(String indent, List<PdfDocument.Bookmark> treeNodes) {
        for (PdfDocument.Bookmark node : treeNodes) {
            // Each bookmark is logged at error level as indent, title and page index. For example,
            // a top-level entry logs "- Intro, p 0", and its children get "--".
            Log.e(logTag, String.format("%s %s, p %d", indent, node.getTitle(), node.getPageIdx()));
            if (!node.getChildren().isEmpty()) {
                printBookmarks(indent + "-", node.getChildren());
            }
        }
    }

    /**
     * Prints the selected file through PrintManager under the job name "Document", with default
     * attributes. Any exception while building the adapter or starting the job is logged and shown
     * as a toast.
     */
    public void PRINTPDF(View view) {
        PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
        String jobName = "Document";

        try {
            PrintDocumentAdapter printAdapter = new PdfPrintAdapter(
                    OfflinePdfAdapter.files.get(pdfIndex).getPath());
            printManager.print(jobName, printAdapter,
                    new PrintAttributes.Builder().build());
        } catch (Exception e) {
            Log.e("Nomena", "" + e.getMessage());
            Toast.makeText(this, "Can't read pdf file", Toast.LENGTH_SHORT).show();
        }
    }
}
