/*
 * Tests a book's chapter list. Chapters are downloaded from shabad_bybookid once, stored under the
 * book id, and listed from the database afterwards. Offline with nothing stored, a toast asks the
 * reader to connect. The update menu item, confirmed in its dialog, downloads the book again. open
 * and rowText are shared with BookActivityTest and SearchTest, and open always asks for the Hindi
 * language.
 */
package com.obdeza.granth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeza.granth.dbhelp.DBHelper;
import com.obdeza.granth.domains.ShabadDomain;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShabadbybookTest {

    static Shabadbybook open(String bookid) {
        // The intent carries the three extras a book list tap supplies, with the title set to
        // "Book " plus the id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Shabadbybook.class)
                .putExtra("bookid", bookid).putExtra("booktitle", "Book " + bookid).putExtra("lang", "hi");
        return Robolectric.buildActivity(Shabadbybook.class, intent).setup().get();
    }

    static String rowText(RecyclerView list, int position, int id) {
        // The list is laid out first, because findViewHolderForAdapterPosition finds only rows
        // that exist.
        return ((TextView) Backend.row(list, position).findViewById(id)).getText().toString();
    }

    @Test
    public void downloadsChaptersOnceThenListsThemFromTheDatabase() throws Exception {
        Backend.start();
        RecyclerView list = open("1").findViewById(R.id.rcylr_list);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 3);
        // stored with the book id, in chapter order: 1, 2, 10
        List<ShabadDomain> stored = new DBHelper(RuntimeEnvironment.getApplication()).get_shabad_bybook("1", "");
        assertEquals(3, stored.size());
        assertEquals("1", stored.get(2).getShabadBookid());
        assertEquals("1.", rowText(list, 0, R.id.shabadno));
        assertEquals("Prem Ka Marg", rowText(list, 0, R.id.bookname));
        // Row 2 shows "10.", so chapters are ordered by number; as strings, "10" would come before
        // "2".
        assertEquals("10.", rowText(list, 2, R.id.shabadno));

        // Starting again clears the request log. The new screen has its three rows without any
        // wait and sends no request.
        Backend.start();
        RecyclerView again = open("1").findViewById(R.id.rcylr_list);
        assertEquals(3, again.getAdapter().getItemCount());
        assertEquals(0, Backend.apiRequests("shabad_bybookid/"));
    }

    @Test
    public void offlineWithNothingStoredAsksToConnect() throws Exception {
        Backend.start();
        Backend.offline();
        RecyclerView list = open("2").findViewById(R.id.rcylr_list);
        // The expected toast text, trailing space included, is matched exactly.
        assertEquals("Connect to internet ", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, Backend.apiRequests("shabad_bybookid/"));
    }

    @Test
    public void updateWaitsForTheFirstDownload() throws Exception {
        Backend.start();
        // Book 5's download is still running when the update is confirmed, since nothing idles in
        // between. The update then answers with a toast instead of starting.
        Shabadbybook activity = open("5");
        shadowOf(activity).clickMenuItem(R.id.synchbtn);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Update already running...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updateDialogDownloadsTheBookAgain() throws Exception {
        Backend.start();
        ShabadDomain old = new ShabadDomain();
        old.setAutonumId("201");
        old.setShabadBookid("2");
        old.setsShabadId("1");
        old.setsShabadDefaultName("Old title");
        // A stale chapter is stored for book 2 before its screen opens, so that screen lists it
        // without downloading.
        new DBHelper(RuntimeEnvironment.getApplication()).checkAndInsertShabad(old);

        Shabadbybook activity = open("2");
        RecyclerView list = activity.findViewById(R.id.rcylr_list);
        assertEquals("Old title", rowText(list, 0, R.id.bookname));

        shadowOf(activity).clickMenuItem(R.id.synchbtn);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After confirming, the stub server's two chapters replace the single stored row, and the
        // old title is gone from row 0.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Gyan Ki Jyoti", rowText(list, 0, R.id.bookname));
        assertEquals("Sach Ka Sang", rowText(list, 1, R.id.bookname));
    }
}
