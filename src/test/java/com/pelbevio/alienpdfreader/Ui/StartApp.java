/*
 * Runs the splash until it asks for its next activity, then starts MainActivity from that same
 * intent and waits until the home tab's lists, adapters and moreItems are filled. Its only output
 * is printed text; it asserts nothing.
 */
package com.pelbevio.alienpdfreader.Ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.librarycollect.bukusiswa.kelas7.kurikulum.merdeka.R;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

import model.BookItem;
import model.Category;
import ui.fragments.HomeFragment;

/**
 * Starts the app as the launcher would, with the catalogue of stubs/server on 127.0.0.1:8080,
 * and prints what the home tab holds.
 */
public class StartApp extends AppTest {
    @Test
    public void start() throws Exception {
        serve(8080);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // peek leaves the intent in place; the next line takes it, so main starts from exactly
        // what the splash sent.
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragMain);
        // Also waits for moreItems, which the adapter checks alone would not cover.
        idleUntil(() -> home.pdfRecycler.getAdapter() != null && home.categoryRecycler.getAdapter() != null
                && !home.moreItems.isEmpty());

        ViewPager pager = (ViewPager) home.carousel.getChildAt(0);
        System.out.println("Home tab");
        System.out.println("  carousel pages: " + pager.getAdapter().getCount());
        for (Category category : home.categories) {
            System.out.println("  category: " + category.name);
        }
        for (BookItem book : home.pdfItems) {
            System.out.println("  book: " + book.title + " (" + book.author + ")");
        }
    }
}
