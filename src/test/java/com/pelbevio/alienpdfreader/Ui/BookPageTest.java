/*
 * Exercises the book page and the main screen's favourites and downloads tabs. The page learns its
 * book only from the static list code and an index in the Intent, so open fills the home row's
 * static list first. Favourites go to the app's preferences and downloads go to a temporary folder
 * set as MainActivity.storageDirectory, and later steps read both back. serve must run before
 * open, because the book's cover and file links are built from the server's base address.
 */
package com.pelbevio.alienpdfreader.Ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.librarycollect.bukusiswa.kelas7.kurikulum.merdeka.R;

import app.pdf.list.PdfListAdapter;
import helper.FavoriteStore;
import model.BookItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import ui.fragments.PdfDownloadFragment;

public class BookPageTest extends AppTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Opens the book page on the home row's first book, as a tap there does. */
    private DeskrispiDetail open(String title) {
        BookItem book = new BookItem(7, "Matematika", "Tim Penulis", title, base + "/cover.png",
                base + "/matematika.pdf", "Buku siswa");
        // The instance itself is discarded: what matters is the constructor's side effect of
        // publishing the list as PdfListAdapter.pdfs, which the page reads for list code "1".
        new PdfListAdapter(RuntimeEnvironment.getApplication(), new ArrayList<>(Arrays.asList(book)));
        MainActivity.selectedList = "1";
        return Robolectric.buildActivity(DeskrispiDetail.class, new Intent().putExtra("position", 0)).setup().get();
    }

    private static String text(DeskrispiDetail page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static MainActivity startMain() {
        offline();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static RecyclerView tabList(MainActivity main, int item) {
        // The downloads tab lists its files in lv_pdf; the other tabs use recPdf.
        return showTab(main, item).getView().findViewById(item == R.id.menu_down ? R.id.lv_pdf : R.id.recPdf);
    }

    @Test
    public void bookPageShowsTheBookAndReadOpensTheReader() throws Exception {
        serve(0);
        DeskrispiDetail page = open("Matematika Kelas 7");
        assertEquals("Matematika Kelas 7", text(page, R.id.txtjudul));
        assertEquals("Tim Penulis", text(page, R.id.txtpenulis));
        assertEquals("Matematika", text(page, R.id.txtkat));
        // The heart's tag reports its state: gray when the book is not a favourite, red when it
        // is.
        assertEquals("gray", page.findViewById(R.id.gbrfav).getTag());

        page.findViewById(R.id.tbpdf).performClick();
        assertEquals(DetailPdf.class.getName(), nextStarted().getComponent().getClassName());
        // The reader gets the link and the title through these statics, which the read button
        // sets.
        assertEquals(base + "/matematika.pdf", DeskrispiDetail.pdfUrl);
        assertEquals("Matematika Kelas 7", DeskrispiDetail.fileName);
    }

    @Test
    public void favouriteAddedOnTheBookPageShowsInTheTabAndRemovingItThereEmptiesIt() throws Exception {
        serve(0);
        DeskrispiDetail page = open("Matematika Kelas 7");
        page.findViewById(R.id.gbrfav).performClick();
        assertEquals("red", page.findViewById(R.id.gbrfav).getTag());

        MainActivity main = startMain();
        RecyclerView favourites = tabList(main, R.id.menu_fav);
        assertEquals(1, favourites.getAdapter().getItemCount());
        clickItem(favourites, 0);
        // The Intent that the favourites tab started carries the position, and it is reused below
        // to open the page as list "3".
        Intent again = nextStarted();
        assertEquals("3", MainActivity.selectedList);

        DeskrispiDetail favouritePage = Robolectric.buildActivity(DeskrispiDetail.class, again).setup().get();
        assertEquals("red", favouritePage.findViewById(R.id.gbrfav).getTag());
        favouritePage.findViewById(R.id.gbrfav).performClick();
        assertEquals("gray", favouritePage.findViewById(R.id.gbrfav).getTag());
        assertTrue(FavoriteStore.getFavorites(main).isEmpty());
        showTab(main, R.id.menu_recent);
        // Switching to another tab and back rebuilds the favourites tab, which then reads the now
        // empty store.
        assertEquals(0, tabList(main, R.id.menu_fav).getAdapter().getItemCount());
    }

    @Test
    public void downloadSavesTheTitleAsAPdfInTheStorageFolder() throws Exception {
        serve(0);
        MainActivity.storageDirectory = folder.getRoot();
        DeskrispiDetail page = open("Matematika Kelas 7");
        page.downoadPdf(null);
        assertEquals(View.VISIBLE, page.findViewById(R.id.layDownload).getVisibility());
        // Four seconds of main-looper time let the progress layout hide and the toast appear. The
        // bytes may still be arriving, so the file is awaited by its length below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.GONE, page.findViewById(R.id.layDownload).getVisibility());
        assertEquals("Save file name Matematika Kelas 7", ShadowToast.getTextOfLatestToast());

        File saved = new File(folder.getRoot(), "Matematika Kelas 7.pdf");
        byte[] expected = Files.readAllBytes(Paths.get("stubs/server/matematika.pdf"));
        idleUntil(() -> saved.length() == expected.length);
        assertArrayEquals(expected, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void aTitleThatLeavesTheStorageFolderWritesNothing() throws Exception {
        serve(0);
        File books = folder.newFolder("books");
        MainActivity.storageDirectory = books;
        DeskrispiDetail page = open("../outside");
        // doInBackground is called directly on the test thread, so it has finished before the
        // assertions run, with no waiting.
        page.new DownloadPdfTask().doInBackground(DeskrispiDetail.pdfUrl, DeskrispiDetail.fileName + ".pdf");
        // A title of "../outside" would resolve to the temporary root, one level above books; no
        // file may appear there or in books.
        assertFalse(new File(folder.getRoot(), "outside.pdf").exists());
        assertEquals(0, books.list().length);
    }

    @Test
    public void aFailedDownloadLeavesNoFileSaysSoAndKeepsAnEarlierOne() throws Exception {
        serve(0);
        MainActivity.storageDirectory = folder.getRoot();
        DeskrispiDetail page = open("Hilang");
        // The server answers 404 for this path, so the download fails and the task reports it in a
        // toast.
        page.new DownloadPdfTask().execute(base + "/missing.pdf", "Hilang.pdf");
        idleUntil(() -> "Download failed".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(new File(folder.getRoot(), "Hilang.pdf").exists());

        File earlier = folder.newFile("Lama.pdf");
        Files.write(earlier.toPath(), new byte[]{1, 2});
        // The same failing URL under an existing name: the earlier file's two bytes must survive,
        // so a failed download must not truncate it first.
        page.new DownloadPdfTask().doInBackground(base + "/missing.pdf", "Lama.pdf");
        assertArrayEquals(new byte[]{1, 2}, Files.readAllBytes(earlier.toPath()));
    }

    @Test
    public void downloadsTabListsOneFilePerNameAndOpensIt() throws Exception {
        MainActivity main = startMain();
        File storage = folder.getRoot();
        MainActivity.storageDirectory = storage;
        new File(storage, "sub").mkdir();
        for (String name : new String[]{"a.pdf", "sub/a.pdf", "b.pdf"}) {
            Files.write(new File(storage, name).toPath(), new byte[]{1});
        }
        // pdfFiles is static and may still hold entries from the main screen's start or from an
        // earlier test, so it is emptied before the tab scans the folder.
        PdfDownloadFragment.pdfFiles.clear();
        RecyclerView files = tabList(main, R.id.menu_down);
        // Three files but only two distinct names, a.pdf and b.pdf, so the nested a.pdf adds no
        // row.
        assertEquals(2, files.getAdapter().getItemCount());

        clickItem(files, 1);
        Intent reader = nextStarted();
        assertEquals(DetailPdfOfllineActivity.class.getName(), reader.getComponent().getClassName());
        // Only the index travels; the reader looks the file up in the shared list.
        assertEquals(1, reader.getIntExtra("position", -1));
    }
}
