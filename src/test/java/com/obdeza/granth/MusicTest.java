/*
 * Tests the album and song screens against the stub server. The album list is downloaded once and
 * kept as JSON in PrefManager under "albumlist", and each album's songs are kept under the album
 * path. Offline, a screen with nothing cached shows no_internet. The static helpers are shared
 * with PlayerTest, which opens songs the same way.
 */
package com.obdeza.granth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdeza.granth.adapter.AlbumListAdapter;
import com.obdeza.granth.domains.AlbumDetail;
import com.obdeza.granth.fregment.AlbumFragment;
import com.obdeza.granth.fregment.SongFragment;
import com.obdeza.granth.utilities.PrefManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {

    @Before
    public void setUp() throws Exception {
        // It runs before each test, so every request count starts from zero.
        Backend.start();
    }

    /** Lays the list out and returns the txt_album_name of each row shown. */
    static List<String> rows(RecyclerView list) {
        // The list is laid out at 480 by 1600 so the rows of these short lists become children,
        // which are all getChildAt can see.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.txt_album_name)).getText().toString());
        }
        return names;
    }

    /**
     * Polls until the adapter holds exactly count items, and fails after Backend.waitFor's 15
     * seconds.
     */
    static RecyclerView loaded(Activity activity, int id, int count) throws InterruptedException {
        RecyclerView list = activity.findViewById(id);
        Backend.waitFor(() -> list.getAdapter().getItemCount() == count);
        return list;
    }

    /** Opens the songs of the album in Albums/name, as a tap on its row does. */
    static ActivityController<SongFragment> openSongs(String name) {
        AlbumDetail album = new AlbumDetail();
        // The album carries the path its songs are looked up and cached by. The icon path starts
        // with /granth/granth, like the song URLs PlayerTest registers.
        album.setsAlbumPath("Albums/" + name);
        album.setsAlbumIconPath("/granth/granth/Albums/" + name + "/cover.jpg");
        // The album travels as a serializable extra under SongFragment.CONTENT, the key an album
        // row's tap uses too.
        Intent intent = new Intent().putExtra(SongFragment.CONTENT, album);
        return Robolectric.buildActivity(SongFragment.class, intent).setup();
    }

    @Test
    public void albumsAreDownloadedOnceThenReadFromTheCache() throws Exception {
        AlbumFragment first = Robolectric.setupActivity(AlbumFragment.class);
        RecyclerView list = loaded(first, R.id.rcylr_list, 3);
        // Three albums arrive in server order, including Coming Soon, which has no songs.
        assertEquals(Arrays.asList("Naam Simran", "Sewa Geet", "Coming Soon"), rows(list));
        assertEquals(1, Backend.apiRequests("/albumlist.php"));
        // The raw response is cached as JSON that includes each album's sAlbumPath.
        assertTrue(new PrefManager(first).getString("albumlist").contains("\"sAlbumPath\":\"Albums/Sewa Geet\""));

        ((AlbumListAdapter) list.getAdapter()).setData(null); // the adapter's list is static: clear it
        // The second screen sends no request, so its rows can only come from the cached JSON.
        AlbumFragment second = Robolectric.setupActivity(AlbumFragment.class);
        assertEquals(Arrays.asList("Naam Simran", "Sewa Geet", "Coming Soon"),
                rows(second.findViewById(R.id.rcylr_list)));
        assertEquals(1, Backend.apiRequests("/albumlist.php"));
    }

    @Test
    public void offlineWithoutCacheShowsNoInternet() {
        Backend.offline();
        AlbumFragment activity = Robolectric.setupActivity(AlbumFragment.class);
        TextView message = activity.findViewById(R.id.txt_no_item_found);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(activity.getString(R.string.no_internet), message.getText().toString());
        // With no network and no cached list, the screen sends nothing at all.
        assertEquals(0, Backend.apiRequests("/albumlist.php"));
    }

    @Test
    public void tappingAnAlbumListsItsSongsWithoutTheArtwork() throws Exception {
        AlbumFragment albums = Robolectric.setupActivity(AlbumFragment.class);
        RecyclerView list = loaded(albums, R.id.rcylr_list, 3);
        // rows lays the list out so that getChildAt(0) exists to be clicked.
        rows(list);
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(albums).getNextStartedActivity();
        assertEquals(SongFragment.class.getName(), intent.getComponent().getClassName());
        AlbumDetail album = (AlbumDetail) intent.getSerializableExtra(SongFragment.CONTENT);
        // The album passed on is the tapped first row's, Naam Simran.
        assertEquals("Albums/Naam Simran", album.getsAlbumPath());

        List<String> songs = Arrays.asList("Dhan Dhan Satguru", "Sach Da Marg", "Prem Bhakti");
        SongFragment first = Robolectric.buildActivity(SongFragment.class, intent).setup().get();
        assertEquals(songs, rows(loaded(first, R.id.rv_list, 3)));
        assertEquals(1, Backend.apiRequests("/songlist.php"));
        // Songs are cached under the album path as the key, with each song's file name in the
        // value.
        assertTrue(new PrefManager(first).getString("Albums/Naam Simran").contains("Sach Da Marg.mp3"));

        Backend.offline(); // a second opening reads the cache
        SongFragment second = Robolectric.buildActivity(SongFragment.class, intent).setup().get();
        assertEquals(songs, rows(second.findViewById(R.id.rv_list)));
        // The count stays at one, so the offline screen filled its rows from that cache.
        assertEquals(1, Backend.apiRequests("/songlist.php"));
    }

    @Test
    public void anAlbumWithOnlyArtworkShowsNoSongs() throws Exception {
        SongFragment activity = openSongs("Coming Soon").get();
        TextView message = activity.findViewById(R.id.txt_no_item_found);
        // The message appears only once the song request returns empty, hence the wait; the list
        // stays gone.
        Backend.waitFor(() -> message.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.rv_list).getVisibility());
    }
}
