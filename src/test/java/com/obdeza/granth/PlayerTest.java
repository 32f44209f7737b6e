/*
 * Exercises the music player through the song screen and the full screen player. A song is started
 * by a real touch on its row, and the tests then follow the shared PlayerPlaylist singleton and
 * CheerleaderPlayer through pause, seek, next, previous, song end and rotation. Setup empties the
 * playlist and gives each Naam Simran song URL a 200-second duration in ShadowMediaPlayer.
 * Playback then moves with the main looper's fake clock, and idleFor advances that clock to drive
 * the progress updates and song ends the tests check.
 */
package com.obdeza.granth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obdeza.granth.fregment.SongFragment;
import com.obdeza.granth.player.CheerleaderPlayer;
import com.obdeza.granth.player.FullScreenPlayerActivity;
import com.obdeza.granth.player.PlayerPlaylist;
import com.obdeza.granth.player.Utilities;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * The playlist is one instance shared across screens and tests, so setUp empties it before
     * each test.
     */
    private final PlayerPlaylist playlist = PlayerPlaylist.getInstance();
    private SongFragment songs;
    private CheerleaderPlayer player;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        playlist.emptyPlayList();
        for (String song : new String[] {"Dhan Dhan Satguru", "Sach Da Marg", "Prem Bhakti"}) {
            // Each URL is the media base plus the album path and file name, with spaces as %20, as
            // in .../Naam%20Simran/Sach%20Da%20Marg.mp3. A duration of 200000 ms with no
            // preparation delay makes the end time 3:20.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://media-server.example/granth/granth/"
                    + ("Albums/Naam Simran/" + song + ".mp3").replace(" ", "%20")),
                    new ShadowMediaPlayer.MediaInfo(200000, 0));
        }
    }

    /** Opens Naam Simran and taps its second song. */
    private void playSecondSong() throws Exception {
        playSecondSong(false);
    }

    private void playSecondSong(boolean rotated) throws Exception {
        ActivityController<SongFragment> controller = MusicTest.openSongs("Naam Simran");
        songs = controller.get();
        // The player is taken once from the first screen. The rotation test still checks this
        // reference, so playback started from the recreated screen must reach the same player.
        player = CheerleaderPlayer.getControllerInstance(songs);
        RecyclerView list = MusicTest.loaded(songs, R.id.rv_list, 3);
        if (rotated) {
            // recreate destroys and rebuilds the activity as a rotation does, so the list must
            // load again in the new screen.
            songs = controller.recreate().get();
            list = MusicTest.loaded(songs, R.id.rv_list, 3);
        }
        MusicTest.rows(list);
        View row = list.getChildAt(1);
        // The touch lands in the centre of row 1, Sach Da Marg. A down and an up 50 ms later reach
        // the list's own touch handling as a tap, rather than a performClick on the row.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling runs the work posted by the tap, which starts the song.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        // checkedPerformClick fails unless the view is shown and enabled, which a plain
        // performClick does not check.
        shadowOf(view).checkedPerformClick();
        idle();
    }

    private static int icon(ImageView view) {
        // Icons are compared by the resource id their drawable was created from.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void tappingASongPlaysItAndTheControlsBarFollowsThePlayer() throws Exception {
        playSecondSong();
        assertEquals(3, playlist.size());
        assertEquals(1, playlist.getCurrentIndex());
        assertTrue(player.isPlaying());
        View bar = songs.findViewById(R.id.fragment_playback_controls);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("Sach Da Marg", text(bar, R.id.title));
        ImageView playPause = bar.findViewById(R.id.play_pause);
        // noti_play is shown while playing and noti_pause while paused, as the two toggles below
        // confirm.
        assertEquals(R.drawable.noti_play, icon(playPause));

        click(playPause);
        assertFalse(player.isPlaying());
        assertEquals(R.drawable.noti_pause, icon(playPause));
        click(playPause);
        assertTrue(player.isPlaying());
        assertEquals(R.drawable.noti_play, icon(playPause));

        // the seek bar follows the song, and a drag to the middle seeks there
        SeekBar seekBar = bar.findViewById(R.id.seekBar1);
        // 10.5 s of a 200 s song is 5.25 percent, shown as progress 5.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10500));
        assertEquals(5, seekBar.getProgress());
        assertEquals("3:20", text(bar, R.id.endText));
        SeekBar.OnSeekBarChangeListener drag = shadowOf(seekBar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(seekBar);
        // Progress 50 of 100 is half of 200000 ms, or 100000 ms, which reads 1:40 once a second of
        // updates has run.
        seekBar.setProgress(50);
        drag.onStopTrackingTouch(seekBar);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("1:40", text(bar, R.id.startText));
    }

    @Test
    public void aSongTappedAfterTheScreenTurnsPlays() throws Exception {
        playSecondSong(true);
        assertEquals(1, playlist.getCurrentIndex());
        assertTrue(player.isPlaying());
    }

    @Test
    public void theControlsBarOpensTheFullScreenPlayerWhoseButtonsDriveThePlayer() throws Exception {
        playSecondSong();
        // The first child of the controls bar is the part that opens the full screen player.
        click(((ViewGroup) songs.findViewById(R.id.fragment_playback_controls)).getChildAt(0));
        Intent intent = shadowOf(songs).getNextStartedActivity();
        assertEquals(FullScreenPlayerActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<FullScreenPlayerActivity> screen = Robolectric.buildActivity(FullScreenPlayerActivity.class, intent).setup();
        FullScreenPlayerActivity full = screen.get();
        View root = full.getWindow().getDecorView();
        assertEquals("Sach Da Marg", text(root, R.id.toolbar_title));
        assertEquals("Sach Da Marg", text(root, R.id.txt_title));

        click(full.findViewById(R.id.play_pause));
        assertFalse(player.isPlaying());
        click(full.findViewById(R.id.play_pause));
        assertTrue(player.isPlaying());

        int[] buttons = {R.id.next, R.id.next, R.id.prev};
        String[] titles = {"Prem Bhakti", "Dhan Dhan Satguru", "Prem Bhakti"}; // wraps both ways
        // From index 1 of three songs: next gives index 2, next wraps to 0, and prev wraps back to
        // 2.
        for (int i = 0; i < buttons.length; i++) {
            click(full.findViewById(buttons[i]));
            assertEquals(titles[i], text(root, R.id.toolbar_title));
            assertTrue(player.isPlaying());
            // the controls come back once the new song's time moves
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }

        // once stopped the screen gets no more times, once destroyed no more songs
        String time = text(root, R.id.startText);
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After stop, three seconds of clock leave the time label unchanged.
        assertEquals(time, text(root, R.id.startText));
        screen.destroy();
        // From Prem Bhakti, next moves the playlist on, yet the destroyed screen's title stays as
        // it was.
        player.next();
        idle();
        assertEquals("Prem Bhakti", text(root, R.id.toolbar_title));
    }

    @Test
    public void whenASongEndsTheNextOnePlays() throws Exception {
        playSecondSong();
        // 201 seconds runs past the 200-second song, so completion moves from index 1 to 2 and
        // starts that song.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(201));
        assertEquals(2, playlist.getCurrentIndex());
        assertTrue(player.isPlaying());
        assertEquals("Prem Bhakti", text(songs.findViewById(R.id.fragment_playback_controls), R.id.title));
    }

    @Test
    public void timesAreShownAsMinutesAndSeconds() {
        // progressToTimer turns a percentage of the duration into milliseconds, so 25 of 200000
        // gives 50000. milliSecondsToTimer writes minutes and two-digit seconds, dropping the
        // remainder, so 65999 ms reads 1:05.
        assertEquals(0, Utilities.progressToTimer(0, 200000));
        assertEquals(50000, Utilities.progressToTimer(25, 200000));
        assertEquals(200000, Utilities.progressToTimer(100, 200000));
        assertEquals("0:00", Utilities.milliSecondsToTimer(0));
        assertEquals("1:05", Utilities.milliSecondsToTimer(65999));
        assertEquals("3:20", Utilities.milliSecondsToTimer(200000));
    }
}
