/*
 * Checks the book list screen for one language. The stub server's book list is stored in the
 * database, only the chosen language's books are listed, and tapping a row opens that book's
 * chapters. Offline with nothing stored, the screen shows no_internet and sends no request.
 */
package com.obdeza.granth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdeza.granth.dbhelp.DBHelper;
import com.obdeza.granth.utilities.GlobalVariable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BookListTest {

    private BookListActivity open(String lang) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookListActivity.class).putExtra("lang", lang);
        return Robolectric.buildActivity(BookListActivity.class, intent).setup().get();
    }

    @Test
    public void downloadsStoresAndListsOnlyThatLanguage() throws Exception {
        Backend.start();
        BookListActivity activity = open(GlobalVariable.ENGLISH);
        RecyclerView list = activity.findViewById(R.id.rcylr_list);
        Backend.waitFor(() -> list.getAdapter().getItemCount() > 0);

        assertEquals(2, list.getAdapter().getItemCount());
        // The one download also stored two Punjabi books, even though only the English rows are
        // listed.
        assertEquals(2, new DBHelper(activity).getAllHindiList(GlobalVariable.PUNJABI, "").size());
        open(GlobalVariable.HINDI); // a second list, of other books, leaves this one's alone
        View row = Backend.row(list, 1);
        assertEquals("Path of Devotion", ((TextView) row.findViewById(R.id.bookname)).getText().toString());

        row.performClick();
        // The tap passes on the book's id, title and this list's language, the same three extras
        // that ShabadbybookTest.open supplies.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Shabadbybook.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra("bookid"));
        assertEquals("Path of Devotion", next.getStringExtra("booktitle"));
        assertEquals(GlobalVariable.ENGLISH, next.getStringExtra("lang"));
    }

    @Test
    public void offlineWithNoBooksShowsNoInternetAndAsksNoServer() throws Exception {
        Backend.start();
        // The network is cleared before the activity is built, so its very first load finds no
        // connection.
        Backend.offline();
        BookListActivity activity = open(GlobalVariable.HINDI);
        TextView message = activity.findViewById(R.id.txt_no_item_found);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(activity.getString(R.string.no_internet), message.getText().toString());
        assertEquals(0, Backend.apiRequests("booklist.php"));
    }
}
