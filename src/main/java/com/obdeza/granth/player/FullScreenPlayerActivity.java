/*
 * Shows a full-screen player screen that drives and mirrors the shared CheerleaderPlayer
 * controller. Taps on previous, next, play/pause and the seek bar are forwarded to the player.
 * PlaybackListener callbacks swap the play/pause icon, show the current track and toggle the
 * buffering spinner. A ProgressUpdater registered in onStart and removed in onStop feeds the time
 * labels and seek bar. isSeekPressed is shared between the seek bar listener and that progress
 * callback, so a drag in progress is not overwritten.
 */
package com.obdeza.granth.player;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.MediaMetadataCompat;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obdeza.granth.R;
import com.obdeza.granth.utilities.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Random;

public class FullScreenPlayerActivity extends AppCompatActivity {

    private static final String TAG = FullScreenPlayerActivity.class.getName();

    private static final long PROGRESS_UPDATE_INTERVAL = 1000;
    private static final long PROGRESS_UPDATE_INITIAL_INTERVAL = 100;
    /**
     * Created on the thread that builds the activity, so the delayed reset posted by callHandler
     * runs on that same thread.
     */
    private final Handler mHandler = new Handler();
    @BindView(R.id.seekBar1)
    SeekBar mSeekbar;
    @BindView(R.id.img_hamburg)
    ImageView mImgBackIcon;
    @BindView(R.id.toolbar_title)
    TextView mTitle;
    @BindView(R.id.play_pause)
    ImageView mPlayPause;
    @BindView(R.id.endText)
    TextView mEnd;
    @BindView(R.id.startText)
    TextView mStart;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_sub_title)
    TextView mTxtSubTitle;
    @BindView(R.id.next)
    ImageView mSkipNext;
    @BindView(R.id.controllers)
    View mControllers;
    @BindView(R.id.prev)
    ImageView mSkipPrev;
    @BindView(R.id.pageView)
    RelativeLayout mBackgroundImage;
    @BindView(R.id.tool_bar)
    Toolbar mToolBar;
    @BindView(R.id.progressBar1)
    ProgressBar mLoading;
    CircleImageView profile_image;
    private Drawable mPauseDrawable;
    private Drawable mPlayDrawable;
    private String mCurrentArtUrl;
    private CheerleaderPlayer player;
    /**
     * Set from the moment a drag starts until 500 ms after it ends; progress ticks are ignored
     * while it is true.
     */
    private boolean isSeekPressed;
    /**
     * Records the state last applied by toggleControls, so repeated calls with the same value
     * touch no views.
     */
    private boolean isControlEnable = false;
    /**
     * The last duration reported by the progress callback, used to turn a seek bar position into a
     * playback position; it stays 0 until the first tick arrives.
     */
    private long mDurationInMilliSecond;
    /**
     * Kept so onStop can unregister the exact instance that onStart registered.
     */
    private ProgressUpdater mProgressUpdater;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_player);
        // The getColor overload that takes a theme exists only from API 23, so older releases use
        // the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary, getTheme()));
        } else {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }
        ButterKnife.bind(this);
        player = CheerleaderPlayer.getControllerInstance(this);
        mToolBar = findViewById(R.id.tool_bar);
        mImgBackIcon = findViewById(R.id.img_hamburg);
        mTitle = findViewById(R.id.toolbar_title);
        mSkipPrev = findViewById(R.id.prev);
        profile_image = findViewById(R.id.profile_image);
        mSkipNext = findViewById(R.id.next);
        mPlayPause = findViewById(R.id.play_pause);
        mStart = findViewById(R.id.startText);
        mEnd = findViewById(R.id.endText);
        mSeekbar = findViewById(R.id.seekBar1);
        mTxtTitle = findViewById(R.id.txt_title);
        mTxtSubTitle = findViewById(R.id.txt_sub_title);
        mLoading = findViewById(R.id.progressBar1);
        mControllers = findViewById(R.id.controllers);
        mBackgroundImage = findViewById(R.id.pageView);
        setToolBar();
        mPauseDrawable = ContextCompat.getDrawable(this, R.drawable.play);
        mPlayDrawable = ContextCompat.getDrawable(this, R.drawable.pause);
        // The seek bar runs on a fixed 0–100 scale rather than in milliseconds;
        // Utilities.progressToTimer converts between the two when seeking.
        mSeekbar.setMax(100);
        mSkipNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                player.next();
                // Controls stay disabled while the track changes; the currentTime callback turns
                // them back on once a non-zero time appears, which blocks repeated taps in the
                // meantime.
                toggleControls(false);

            }
        });

        mSkipPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                player.previous();
                toggleControls(false);
            }
        });

        mPlayPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The branch depends on the player's state at the moment of the tap; the icon is
                // updated later by the onPause and onPlay callbacks, not here.
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.play();
                }
            }
        });

        mSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeekPressed = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The cast keeps the duration exact up to Integer.MAX_VALUE milliseconds.
                int totalDuration = (int) mDurationInMilliSecond;
                int currentPosition = Utilities.progressToTimer(seekBar.getProgress(), totalDuration);
                player.seekTo(currentPosition);
                // isSeekPressed stays true for a short while after the seek, so a progress tick
                // reported before the seek takes effect cannot snap the thumb back to the old
                // position.
                callHandler();
            }
        });
        // Runs only on a fresh launch, not when the activity is recreated from saved state.
        if (savedInstanceState == null) {
            updateFromParams(getIntent());
        }

        // Cleared again in onDestroy, so these callbacks stop touching this activity's views once
        // it is gone.
        player.setActivityListener(new PlaybackListener() {
            @Override
            protected void onPause() {
                super.onPause();
                mPlayPause.setImageDrawable(mPlayDrawable);
            }

            @Override
            protected void onPlay(SoundCloudTrack playingSong) {
                super.onPlay(playingSong);
                mPlayPause.setImageDrawable(mPauseDrawable);
                // Each newly played track refreshes the titles, artwork and background, and resets
                // the time display.
                setData(playingSong);
            }

            @Override
            protected void onBufferingStarted() {
                super.onBufferingStarted();
                mLoading.setVisibility(View.VISIBLE);
            }

            @Override
            protected void onBufferingEnded() {
                super.onBufferingEnded();
                mLoading.setVisibility(View.INVISIBLE);
            }
        });

    }

    private void updateFromParams(Intent launchIntent) {
    }

    private void rotateImage() {
        Animation rotation = AnimationUtils.loadAnimation(this, R.anim.rotate_centre);

    }

    private void callHandler() {
        // Let the progress listener move the seek bar again shortly after a seek
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                isSeekPressed = false;
            }
        }, 500);
    }

    /**
     * Fills both title labels, loads the artwork into the circular image, picks a random wallpaper
     * name from the images array for the background, and resets both time labels and the seek bar
     * to zero. Any exception, such as one from a null track passed by onStart, stops the update at
     * the failing step and is ignored.
     */
    private void setData(SoundCloudTrack song) {
        try {
            mTitle.setText(song.getTitle());
            mTxtTitle.setText(song.getTitle());
            mTxtSubTitle.setText("Saint Gurmeet Ram Rahim Singh Ji Insan");
            Glide.with(this).load(song.getArtworkUrl()).into(profile_image);
            Resources res = getResources();
            String[] images = res.getStringArray(R.array.images);
            // nextInt(images.length) returns an index from 0 to length − 1; for example, five
            // entries give an index from 0 to 4.
            Random rand = new Random();
            String imageUrl = "http://media.example/player/wallpaper/" + images[rand.nextInt(images.length)];

            // A custom target is used because the image becomes the background of a RelativeLayout
            // rather than the content of an ImageView; the placeholder applies until the load
            // finishes.
            Glide.with(this).load(imageUrl).apply(RequestOptions.placeholderOf(R.drawable.ic_music)).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    mBackgroundImage.setBackground(resource);
                }
            });
            mStart.setText("0:00");
            mEnd.setText("0:00");
            mSeekbar.setProgress(0);

        } catch (Exception e) {

        }

    }

    /**
     * Both the back icon and the toolbar title simply close the screen.
     */
    public void setToolBar() {
        setSupportActionBar(mToolBar);
        mImgBackIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        rotateImage();
        // Registering here and unregistering in onStop means progress updates arrive only while
        // the screen is visible.
        player.registerProgressListener(mProgressUpdater = new ProgressUpdater() {
            @Override
            public void currentTime(String formatted) {
                mStart.setText(formatted);
                // This checks the displayed text, so the first tick past zero, for example "0:01",
                // re-enables the controls that next or previous disabled.
                if (!mStart.getText().toString().equalsIgnoreCase("0:00")) {
                    toggleControls(true);
                }
            }

            @Override
            public void totalTime(String formatted) {
                mEnd.setText(formatted);
            }

            @Override
            public void progress(int progress, int duration) {
                // During a drag, neither the thumb position nor the stored duration is changed.
                if (!isSeekPressed) {
                    mSeekbar.setProgress(progress);
                    mDurationInMilliSecond = duration;
                }
            }
        });


        // Brings the icon and control state back in line with the player, whose state may have
        // changed while this screen was stopped.
        if (player.isPlaying()) {
            mPlayPause.setImageDrawable(mPauseDrawable);
            toggleControls(true);
        } else {
            mPlayPause.setImageDrawable(mPlayDrawable);
            toggleControls(false);
        }
        // Shows whatever track the player currently holds; a null value is absorbed by the
        // exception handling in setData.
        SoundCloudTrack data = player.getCurrentTrack();
        Logger.i(TAG + " >>>>>>> " + data);
        setData(data);
    }

    @Override
    public void onStop() {
        super.onStop();
        player.unregisterProgressListener(mProgressUpdater);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        player.setActivityListener(null);
    }


    private void updateDuration(MediaMetadataCompat metadata) {
        if (metadata == null) {
            return;
        }
        Log.d(TAG, "updateDuration called ");
    }

    /**
     * Enables or disables all four controls together, and only when the requested state differs
     * from the recorded one.
     */
    private void toggleControls(boolean enabled) {
        if (isControlEnable != enabled) {
            isControlEnable = enabled;
            mSkipPrev.setEnabled(enabled);
            mSkipNext.setEnabled(enabled);
            mPlayPause.setEnabled(enabled);
            mSeekbar.setEnabled(enabled);
        }
    }
}
