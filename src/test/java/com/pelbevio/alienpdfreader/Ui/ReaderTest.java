/*
 * Robolectric tests of the PDF reader screens: DetailPdf, which opens an HTTP link or a bundled
 * asset, and DetailPdfOfllineActivity, which opens a downloaded file. read() passes the book
 * through the static fields DeskrispiDetail.fileName and pdfUrl, which must be set before the
 * activity is built. On success the title becomes the name followed by current page and page
 * count. On failure it stays the bare name and a toast is shown. The PrintSpooler shadow keeps the
 * print adapter, so the test itself drives layout and write and compares the printed bytes with
 * the file.
 */
package com.pelbevio.alienpdfreader.Ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;
import android.print.PrintManager;

import app.pdf.list.OfflinePdfAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

public class ReaderTest extends AppTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Both statics are set before buildActivity, since the activity reads them during setup.
     */
    private static DetailPdf read(String name, String link) {
        DeskrispiDetail.fileName = name;
        DeskrispiDetail.pdfUrl = link;
        return Robolectric.buildActivity(DetailPdf.class).setup().get();
    }

    @Test
    public void readerFetchesAnHttpLinkAndShowsThePage() throws Exception {
        serve(0);
        DetailPdf reader = read("Matematika", base + "/matematika.pdf");
        // "Matematika 1 / 4" is name, page 1, and 4 pages. The test also waits for the loading
        // dialog to close.
        idleUntil(() -> "Matematika 1 / 4".contentEquals(reader.getTitle()) && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void readerOpensABundledAssetByName() {
        // An asset name loads during setup with no idling, giving page 1 of 3.
        assertEquals("Bahasa 1 / 3", read("Bahasa", "bahasa_indonesia.pdf").getTitle().toString());
    }

    @Test
    public void aFailedFetchLoadsNothingClosesTheDialogAndSaysSo() throws Exception {
        serve(0);
        DetailPdf reader = read("Missing", base + "/missing.pdf");
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The title keeps the bare name because the load-complete path never ran.
        assertEquals("Missing", reader.getTitle().toString());
        assertEquals("Can't load pdf file", ShadowToast.getTextOfLatestToast());
    }

    /** The print service: it keeps the job's adapter, as the spooler would before it writes. */
    @Implements(PrintManager.class)
    public static class PrintSpooler {
        /**
         * Static, so it holds the adapter of the latest print call until the next one replaces it.
         */
        static PrintDocumentAdapter adapter;

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
            adapter = documentAdapter;
            // Returns no job; the test needs only the adapter.
            return null;
        }
    }

    @Test
    @Config(shadows = PrintSpooler.class)
    public void offlineReaderOpensTheDownloadedFileAndPrintsItsBytes() throws Exception {
        File file = folder.newFile("Matematika.pdf");
        Files.copy(Paths.get("stubs/server/matematika.pdf"), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // Built for its effect on what the offline reader finds: with this one-file list, position
        // 0 is that file.
        new OfflinePdfAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(file));
        DetailPdfOfllineActivity reader = Robolectric.buildActivity(DetailPdfOfllineActivity.class,
                new Intent().putExtra("position", 0)).setup().get();
        assertEquals("Matematika 1 / 4", reader.getTitle().toString());

        reader.PRINTPDF(null);
        String[] layout = new String[1];
        // Null old and new attributes are enough here. The callback keeps the document name, which
        // is the file name with its extension.
        PrintSpooler.adapter.onLayout(null, null, new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {
            @Override
            public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                layout[0] = info.getName();
            }
        }, new Bundle());
        assertEquals("Matematika.pdf", layout[0]);

        File output = folder.newFile("printer");
        boolean[] written = new boolean[1];
        // The descriptor is closed by try-with-resources before the output is read back. The
        // assertion requires the printed bytes to equal the source file exactly.
        try (ParcelFileDescriptor out = ParcelFileDescriptor.open(output, ParcelFileDescriptor.MODE_WRITE_ONLY)) {
            PrintSpooler.adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, out, new CancellationSignal(),
                    new PrintDocumentAdapter.WriteResultCallback() {
                        @Override
                        public void onWriteFinished(PageRange[] pages) {
                            written[0] = true;
                        }
                    });
        }
        assertTrue(written[0]);
        assertArrayEquals(Files.readAllBytes(file.toPath()), Files.readAllBytes(output.toPath()));

        // Index 3 lies past the one-file list, whose only index is 0, so printing fails with a
        // toast.
        reader.pdfIndex = 3;
        reader.PRINTPDF(null);
        assertEquals("Can't read pdf file", ShadowToast.getTextOfLatestToast());
    }
}
