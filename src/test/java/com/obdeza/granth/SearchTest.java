/*
 * Checks search across books. The book list and the chapters of books 1 and 3 are first downloaded
 * through their own screens, so the database holds them before any search. The search screen,
 * opened from a book's menu, then filters as text is typed and opens a single shabad on a page of
 * its own.
 */
package com.obdeza.granth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void findsShabadsOfEveryBookAndOpensOne() throws Exception {
        Backend.start();
        // books and the chapters of two of them stored as a reader's browsing stores them
        Intent books = new Intent(RuntimeEnvironment.getApplication(), BookListActivity.class).putExtra("lang", "hi");
        RecyclerView bookList = Robolectric.buildActivity(BookListActivity.class, books).setup().get().findViewById(R.id.rcylr_list);
        // Both Hindi books must be stored before their chapters are fetched and searched.
        Backend.waitFor(() -> bookList.getAdapter().getItemCount() == 2);
        for (String bookid : new String[]{"1", "3"}) {
            RecyclerView chapters = ShabadbybookTest.open(bookid).findViewById(R.id.rcylr_list);
            Backend.waitFor(() -> chapters.getAdapter().getItemCount() > 0);
        }

        Shabadbybook from = ShabadbybookTest.open("1");
        // The action_settings menu item is the one that opens Search_main here.
        shadowOf(from).clickMenuItem(R.id.action_settings);
        Intent intent = shadowOf(from).getNextStartedActivity();
        Search_main search = Robolectric.buildActivity(Search_main.class, intent).setup().get();
        RecyclerView results = search.findViewById(R.id.rcylr_list);
        EditText field = search.findViewById(R.id.txt_search);

        // Each setText filters at once, with no wait, and "zzz" matches nothing.
        field.setText("zzz");
        assertEquals(0, results.getAdapter().getItemCount());
        // "Love" matches one chapter of book 1 and one of book 3. Each result is numbered in the
        // list and labelled with its book's name.
        field.setText("Love");
        assertEquals(2, results.getAdapter().getItemCount());
        assertEquals("1. Prem Ka Marg", ShabadbybookTest.rowText(results, 0, R.id.shabadname));
        assertEquals("Amrit Vani", ShabadbybookTest.rowText(results, 0, R.id.bookname));
        assertEquals("2. Service and Love", ShabadbybookTest.rowText(results, 1, R.id.shabadname));
        assertEquals("Words of Truth", ShabadbybookTest.rowText(results, 1, R.id.bookname));

        Backend.row(results, 1).performClick();
        BookActivity book = Robolectric.buildActivity(BookActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        // Opened from a result, the pager holds only that one shabad.
        assertEquals(1, ((ViewPager) book.findViewById(R.id.pager)).getAdapter().getCount());
        assertEquals("Service and Love", book.getSupportActionBar().getTitle());
        Backend.waitFor(() -> BookActivityTest.page(book).getText().toString().equals(BookActivityTest.SECOND));

        // a chapter tapped in a book after the search pages through the whole book again
        BookActivity whole = Robolectric.buildActivity(BookActivity.class, BookActivityTest.tapFirstChapter()).setup().get();
        // Book 3 has two chapters, so the pager is back to two pages.
        assertEquals(2, ((ViewPager) whole.findViewById(R.id.pager)).getAdapter().getCount());
    }
}
