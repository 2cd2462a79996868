/*
 * Drives the category and search screens against the served catalogue and against the bundled
 * offline one. It checks which books each screen lists, that a tap opens the book page through
 * list code "2", and that a failed catalogue request still closes the loading dialog. Online cases
 * wait for the adapter to appear because the catalogue arrives asynchronously; offline cases read
 * results straight after setup.
 */
package com.pelbevio.alienpdfreader.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.librarycollect.bukusiswa.kelas7.kurikulum.merdeka.R;

import config.AdsConfig;

import org.junit.Test;
import org.robolectric.Robolectric;

import model.BookItem;

public class BookListsTest extends AppTest {

    private static DetailCategory category(String name) {
        // Set before the activity is built, because the screen filters by this static and is
        // started with no Intent extras.
        MainActivity.selectedCategory = name;
        return Robolectric.buildActivity(DetailCategory.class).setup().get();
    }

    @Test
    public void categoryScreenListsItsBooksAndOpensOne() throws Exception {
        serve(0);
        DetailCategory screen = category("IPA");
        idleUntil(() -> screen.adapter != null);
        assertEquals(1, screen.items.size());
        assertEquals("IPA Kelas 7", screen.items.get(0).title);
        assertEquals("Category IPA", screen.getTitle().toString());

        clickItem(screen.recyclerView, 0);
        Intent book = nextStarted();
        assertEquals(DeskrispiDetail.class.getName(), book.getComponent().getClassName());
        assertEquals("2", MainActivity.selectedList);
    }

    @Test
    public void categoryFilterIsExactOnlineAndOffline() throws Exception {
        serve(0);
        DetailCategory lowerCase = category("ipa");
        idleUntil(() -> lowerCase.adapter != null);
        // Filtering is case-sensitive: "ipa" matches none of the served books, although "IPA"
        // matches one.
        assertTrue(lowerCase.items.isEmpty());

        offline();
        DetailCategory bundled = category("Bahasa Indonesia");
        assertEquals(1, bundled.items.size());
        // Only whole names match: "Bahasa" finds nothing, even though the stored name begins with
        // it.
        assertTrue(category("Bahasa").items.isEmpty());
    }

    @Test
    public void searchScreenListsEveryBookWithItsSearchMenu() throws Exception {
        serve(0);
        FindPdfActivity search = Robolectric.buildActivity(FindPdfActivity.class).setup().get();
        idleUntil(() -> search.pdfAdapter != null);
        assertEquals(2, search.pdfList.size());
        Toolbar toolbar = search.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().findItem(R.id.search).getActionView() instanceof SearchView);

        clickItem(search.pdfRecyclerView, 0);
        assertEquals(DeskrispiDetail.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("2", MainActivity.selectedList);
    }

    @Test
    public void aFailedRequestClosesTheLoadingDialogOfTheCategoryAndSearchScreens() throws Exception {
        serve(0);
        // The server answers this path with 404, which sends both screens down their error path.
        AdsConfig.dataUrl = base + "/missing.json";
        category("IPA");
        idleUntil(AppTest::dialogsClosed);
        Robolectric.buildActivity(FindPdfActivity.class).setup();
        idleUntil(AppTest::dialogsClosed);
    }

    @Test
    public void searchOfflineKeepsEachFieldInItsPlace() {
        // Offline, the screen reads the bundled catalogue during setup, so no waiting is needed.
        // The assertions catch fields swapped between author, title and link.
        offline();
        FindPdfActivity search = Robolectric.buildActivity(FindPdfActivity.class).setup().get();
        BookItem book = search.pdfList.get(0);
        assertEquals("Tim Penulis", book.author);
        assertEquals("Bahasa Indonesia Kelas 7", book.title);
        assertEquals("bahasa_indonesia.pdf", book.link);
    }
}
