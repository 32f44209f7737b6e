/*
 * Drives the reader screen for book 3's chapters against the stub server. Each page fetches its
 * shabad text and stores it in the database, so a later opening sends no detail request. Each
 * shabad keeps one bookmark, which comes back as a highlight when the page reopens. Every test
 * reaches the screen by tapping the first chapter in Shabadbybook, so the intent is the one a
 * reader's tap produces. Backend.start is called first to point the app at the server and clear
 * its request log.
 */
package com.obdeza.granth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.ActionMode;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obdeza.granth.adapter.ScreenSlidePagerAdapter;
import com.obdeza.granth.dbhelp.DBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookActivityTest {
    /**
     * The texts of book 3's first and second pages. SearchTest reuses them, and the bookmark
     * offsets below count into FIRST, whose line break is at index 27.
     */
    static final String FIRST = "The true name brings peace.\nWho remembers it crosses over.";
    static final String SECOND = "Serve all beings with love.\nHumility is the root of devotion.";

    /**
     * Reads the TextView of the fragment the pager shows now, so after setCurrentItem it returns
     * the new page's text. Callers poll it with Backend.waitFor while the download runs.
     */
    static TextView page(BookActivity activity) {
        ViewPager pager = activity.findViewById(R.id.pager);
        return ((ScreenSlidePagerAdapter) pager.getAdapter()).getCurrentFragment().getTextView();
    }

    /** Selects these characters of the page and taps Bookmark. */
    static void bookmark(TextView text, int start, int end) {
        text.requestFocus();
        // The selection is set on the page's own text, and the custom selection callback is
        // started by hand, so the menu tested is the one that callback builds.
        Selection.setSelection((Spannable) text.getText(), start, end);
        ActionMode mode = text.startActionMode(text.getCustomSelectionActionModeCallback());
        // Item id 1 is performed as the Bookmark item of that menu; it stores the selected range
        // and text for the shown shabad.
        mode.getMenu().performIdentifierAction(1, 0);
    }

    /** Opens book 3's chapter list and taps its first chapter, as a reader does. */
    static Intent tapFirstChapter() throws Exception {
        Shabadbybook chapters = ShabadbybookTest.open("3");
        RecyclerView list = chapters.findViewById(R.id.rcylr_list);
        // Waiting for both rows makes sure book 3's two chapters are stored before the tap, which
        // is why the pager later has two pages.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        Backend.row(list, 0).performClick();
        // The returned intent is what the tests pass to buildActivity, so every BookActivity they
        // build opens on the same chapter.
        return shadowOf(chapters).getNextStartedActivity();
    }

    @Test
    public void pagesDownloadTheirShabadsOnceAndShowThem() throws Exception {
        Backend.start();
        Intent intent = tapFirstChapter();
        assertEquals(BookActivity.class.getName(), intent.getComponent().getClassName());
        BookActivity activity = Robolectric.buildActivity(BookActivity.class, intent).setup().get();
        // The text arrives from an asynchronous detail request, so the test polls until the first
        // page matches.
        Backend.waitFor(() -> page(activity).getText().toString().equals(FIRST));
        assertEquals("The True Name", activity.getSupportActionBar().getTitle());

        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
        Backend.waitFor(() -> page(activity).getText().toString().equals(SECOND));
        assertEquals("Service and Love", activity.getSupportActionBar().getTitle());
        // Showing the second page also writes its text to the database under shabad id 302.
        assertEquals(SECOND, new DBHelper(activity).get_shabad_content("302"));

        // Starting again clears the request log and the HTTP cache, so the zero count below covers
        // only the new activity. Its page is filled at once from the database.
        Backend.start();
        BookActivity again = Robolectric.buildActivity(BookActivity.class, intent).setup().get();
        assertEquals(FIRST, page(again).getText().toString());
        assertEquals(0, Backend.apiRequests("get_shabaddetail/"));
    }

    @Test
    public void bookmarkedPassageIsHighlightedWhenThePageReopens() throws Exception {
        Backend.start();
        Intent intent = tapFirstChapter();
        BookActivity activity = Robolectric.buildActivity(BookActivity.class, intent).setup().get();
        Backend.waitFor(() -> page(activity).getText().toString().equals(FIRST));

        // Characters 4 to 13 of FIRST are "true name". The bookmark is stored under the first
        // shabad's id 301, and 302 is left with empty text.
        bookmark(page(activity), 4, 13);
        DBHelper db = new DBHelper(activity);
        assertEquals("true name", db.get_bookmark_data("301").getTextdata());
        assertEquals("", db.get_bookmark_data("302").getTextdata());
        // one bookmark a shabad: a new one, across the line break, replaces it
        BookActivity reopened = Robolectric.buildActivity(BookActivity.class, intent).setup().get();
        // The range 21 to 31 spans "peace.", the break at 27 and "Who", and it replaces 301's
        // earlier bookmark.
        bookmark(page(reopened), 21, 31);
        assertEquals("21", db.get_bookmark_data("301").getStartpoint());

        BookActivity again = Robolectric.buildActivity(BookActivity.class, intent).setup().get();
        Spanned shown = (Spanned) page(again).getText();
        assertEquals(FIRST, shown.toString());
        // The stored range becomes exactly one BackgroundColorSpan over the same characters, and
        // the text itself is unchanged.
        BackgroundColorSpan[] spans = shown.getSpans(0, shown.length(), BackgroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals("peace.\nWho", shown.subSequence(shown.getSpanStart(spans[0]), shown.getSpanEnd(spans[0])).toString());

        // a bookmark that does not fit the page leaves it shown unmarked
        db.update_bookmark(40, 200, "over", "301");
        // FIRST is 58 characters long, so a range ending at 200 falls outside it and the page is
        // still shown in full.
        assertEquals(FIRST, page(Robolectric.buildActivity(BookActivity.class, intent).setup().get()).getText().toString());

        ((ViewPager) again.findViewById(R.id.pager)).setCurrentItem(1);
        Backend.waitFor(() -> page(again).getText().toString().equals(SECOND));
        Spanned plain = (Spanned) page(again).getText();
        // The second shabad has no bookmark, so its page carries no highlight spans.
        assertEquals(0, plain.getSpans(0, plain.length(), BackgroundColorSpan.class).length);
    }
}
