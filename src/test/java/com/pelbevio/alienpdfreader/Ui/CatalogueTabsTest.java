/*
 * Robolectric tests of the home and categories tabs of MainActivity, run against the catalogue
 * served by serve(0) or the bundled one after offline(). Each test starts MainActivity and, when
 * online, polls the main looper with idleUntil until the network answers have filled the adapters.
 * It then checks category names, book count and carousel pages, and which activity a tap starts.
 * Taps also leave their choice in the static fields MainActivity.selectedCategory and
 * selectedList. Pointing AdsConfig.dataUrl at an unserved path, or at a handler that holds its
 * answer, drives the failure and late-answer cases.
 */
package com.pelbevio.alienpdfreader.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.librarycollect.bukusiswa.kelas7.kurikulum.merdeka.R;

import config.AdsConfig;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import model.Category;
import ui.fragments.FavoritesFragment;
import ui.fragments.HomeFragment;
import ui.fragments.PdfListLoadListener;

public class CatalogueTabsTest extends AppTest {

    /**
     * Set by each home() call, so later steps of a test (showTab, a new ProgressDialog) use the
     * activity that owns the fragment under test.
     */
    private static MainActivity main;

    /**
     * Runs MainActivity through setup() and takes the fragment in R.id.fragMain. The cast holds
     * only while the activity opens on the home tab.
     */
    private static HomeFragment home() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragMain);
    }

    /**
     * Joins names in list order, e.g. Matematika then IPA gives "Matematika,IPA"; an empty list
     * gives an empty string.
     */
    private static String names(java.util.List<Category> categories) {
        return categories.stream().map(c -> c.name).collect(Collectors.joining(","));
    }

    /**
     * Assumes the carousel's first child is the ViewPager and that its adapter is already set.
     */
    private static int pages(HomeFragment home) {
        return ((ViewPager) home.carousel.getChildAt(0)).getAdapter().getCount();
    }

    @Test
    public void homeShowsTheServedCatalogueAndOpensWhatIsTapped() throws Exception {
        serve(0);
        HomeFragment home = home();
        // Setup returns before the catalogue answer arrives, so the test polls until both
        // recyclers have adapters and the carousel has its two pages.
        idleUntil(() -> home.pdfRecycler.getAdapter() != null && home.categoryRecycler.getAdapter() != null
                && pages(home) == 2);
        assertEquals("Matematika,IPA", names(home.categories));
        assertEquals(2, home.pdfItems.size());

        home.getView().findViewById(R.id.all_data).performClick();
        assertEquals(FindPdfActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Index 1 is the second category, IPA, whose name is stored before DetailCategory starts.
        clickItem(home.categoryRecycler, 1);
        assertEquals("IPA", MainActivity.selectedCategory);
        assertEquals(DetailCategory.class.getName(), nextStarted().getComponent().getClassName());

        // The second book sends position 1 as an int extra but is stored in selectedList as the
        // string "1".
        clickItem(home.pdfRecycler, 1);
        Intent book = nextStarted();
        assertEquals(DeskrispiDetail.class.getName(), book.getComponent().getClassName());
        assertEquals(1, book.getIntExtra("position", -1));
        assertEquals("1", MainActivity.selectedList);
    }

    @Test
    public void homeOfflineReadsTheBundledCatalogue() {
        offline();
        HomeFragment home = home();
        // One idle of the main looper is enough here, with no polling, because no network answer
        // is awaited.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pages(home));
        assertEquals("Bahasa Indonesia", names(home.categories));
        assertEquals("bahasa_indonesia.pdf", home.pdfItems.get(0).link);
    }

    @Test
    public void aBadSectionLeavesTheOthersAndALaterResponseAddsToTheList() throws Exception {
        serve(0);
        String good = new String(Files.readAllBytes(Paths.get("stubs/server/alien_pdf.json")));
        // Dropping the author field from the IPA entry breaks only that book entry. Categories and
        // carousel still load, but the book list gets no adapter.
        serveBody("alien_pdf.json", good.replace("\"author\": \"Tim Penulis\", \"title\": \"IPA", "\"title\": \"IPA"));
        HomeFragment home = home();
        // Also waits for pdfDialog to close, so the failed book section has finished before the
        // null adapter is checked.
        idleUntil(() -> home.categoryRecycler.getAdapter() != null && pages(home) == 2
                && !home.pdfDialog.isShowing());
        assertNull(home.pdfRecycler.getAdapter());

        ProgressDialog dialog = new ProgressDialog(main);
        dialog.show();
        // Each fresh listener closes the given dialog and appends the whole response to
        // home.pdfItems.
        new PdfListLoadListener(home, dialog).onResponse(good);
        new PdfListLoadListener(home, dialog).onResponse(good);
        assertFalse(dialog.isShowing());
        // The entry before the bad one stayed, then two full responses were added.
        assertEquals(5, home.pdfItems.size());
        // 1 kept entry + 2 + 2 from the two good responses gives 5, and the adapter shows all of
        // them.
        assertEquals(5, home.pdfRecycler.getAdapter().getItemCount());
    }

    @Test
    public void aFailedRequestClosesTheLoadingDialogsOfBothTabs() throws Exception {
        serve(0);
        // Set after serve(0) so it uses the same base address, but with a path that is not served,
        // so every catalogue request fails.
        AdsConfig.dataUrl = base + "/missing.json";
        home();
        idleUntil(AppTest::dialogsClosed);
        // Switching to the categories tab starts its own request, which must fail and close its
        // dialog as well.
        showTab(main, R.id.menu_category);
        idleUntil(AppTest::dialogsClosed);
    }

    @Test
    public void leavingHomeBeforeItsAnswersClosesItsDialogsAndTheLateAnswersAreDropped() throws Exception {
        serve(0);
        CountDownLatch held = new CountDownLatch(1);
        AtomicInteger answered = new AtomicInteger();
        // Runs on the server's thread. Each request blocks on the latch, so the answers stay
        // pending while the test leaves home. Once released, each gets a 404 with no body (length
        // -1) and is counted.
        server.createContext("/held.json", exchange -> {
            try {
                held.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            answered.incrementAndGet();
        });
        AdsConfig.dataUrl = base + "/held.json";
        home();
        // Leaving home before any answer must close its loading dialogs at once, without idling.
        showTab(main, R.id.menu_down);
        assertTrue(dialogsClosed());

        // The three failures come back to a fragment with no screen, whose error toasts would fail.
        held.countDown();
        // Waits for all three held requests to be answered. It then keeps idling for 500 ms more
        // so the late failure callbacks run on the main looper; the test fails only if one of them
        // throws.
        idleUntil(() -> answered.get() == 3);
        long settled = System.currentTimeMillis() + 500;
        idleUntil(() -> System.currentTimeMillis() > settled);
    }

    @Test
    public void categoriesTabListsCategoriesOnlineAndOffline() throws Exception {
        serve(0);
        home();
        FavoritesFragment categories = (FavoritesFragment) showTab(main, R.id.menu_category);
        idleUntil(() -> categories.recyclerView.getAdapter() != null);
        assertEquals("Matematika,IPA", names(categories.categories));
        clickItem(categories.recyclerView, 0);
        assertEquals("Matematika", MainActivity.selectedCategory);
        assertEquals(DetailCategory.class.getName(), nextStarted().getComponent().getClassName());

        // After offline(), switching away and back creates a new categories fragment, which reads
        // the bundled catalogue instead of the server.
        offline();
        showTab(main, R.id.menu_recent);
        FavoritesFragment offlineTab = (FavoritesFragment) showTab(main, R.id.menu_category);
        assertEquals("Bahasa Indonesia", names(offlineTab.categories));
    }
}
