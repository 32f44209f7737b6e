/*
 * Shows the current track's artwork, title, play/pause state, elapsed and total time and a seek
 * bar, and sends taps to a shared CheerleaderPlayer. The player is fetched in onActivityCreated,
 * which must run before onStart, onStop, onDestroy or the button use it. A fragment listener set
 * there changes the play/pause icon and the track details. A ProgressUpdater registered in onStart
 * and removed in onStop fills the time labels and the seek bar. The isSeekPressed flag stops those
 * updates from moving the bar while the user drags it.
 */
package com.obdeza.granth.player;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.obdeza.granth.R;
import com.obdeza.granth.fregment.BaseFragment;
import com.obdeza.granth.utilities.Util;

/**
 * A fragment that shows the playback controls of the current track.
 */
public class PlaybackControlsFragment extends BaseFragment {

  private static final String TAG = "PlaybackControlsFragment";
  private ImageButton mPlayPause;
  private TextView mTitle, mSubtitle;
  private ImageView mAlbumArt;
  private SeekBar mSeekbar;
  private TextView mStart, mEnd;
  private RelativeLayout mSeekControl;
  private PlayerPlaylist mPlayList;
  private CheerleaderPlayer player;

  private String mArtUrl;

  /**
   * Bound to the looper of the thread that creates the fragment, and used only to clear
   * isSeekPressed after a seek.
   */
  private final Handler mHandler = new Handler();
  /**
   * Time value from the latest progress callback, used with the bar position to turn a drag into a
   * seek target.
   */
  private long mDurationInMilliSecond;
  /**
   * Set when a drag starts and cleared 500 ms after release, so updates that arrive during or just
   * after the seek do not pull the thumb back.
   */
  private boolean isSeekPressed;
  /**
   * Kept so onStop can unregister the same instance that onStart registered.
   */
  private ProgressUpdater mProgressUpdater;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View rootView = inflater.inflate(R.layout.fragment_playback_controls, container, false);

    mStart = rootView.findViewById(R.id.startText);
    mEnd = rootView.findViewById(R.id.endText);
    mSeekbar = rootView.findViewById(R.id.seekBar1);
    mPlayPause = rootView.findViewById(R.id.play_pause);
    mTitle = rootView.findViewById(R.id.title);
    mSubtitle = rootView.findViewById(R.id.artist);
    mAlbumArt = rootView.findViewById(R.id.album_art);
    mSeekControl = rootView.findViewById(R.id.rltv_control);
    mPlayPause.setEnabled(true);
    mPlayPause.setOnClickListener(mButtonListener);

    rootView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(getActivity(),
            FullScreenPlayerActivity.class);
        // Reuse the player activity if it is already on top
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
      }
    });
    // The bar runs from 0 to 100; progress callbacks are written straight into it.
    mSeekbar.setMax(100);
    seekBar();
    return rootView;
  }

  /**
   * Handling SeekBar
   */
  private void seekBar() {
    mSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {

        // Converts the released position into a player position using the last reported time
        // value, then seeks. The flag is cleared later rather than at once, so updates still
        // coming from the old position are ignored.
        int currentPosition =
            Utilities.progressToTimer(seekBar.getProgress(), (int) mDurationInMilliSecond);
        // forward or backward to certain seconds
        player.seekTo(currentPosition);
        callHandler();


      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {

        isSeekPressed = true;
      }

      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar.getProgress() > 0) {
          if (player != null) {
          }
        }
      }

    });
  }

  /**
   * Clears the seek flag after a short delay
   */
  private void callHandler() {
    mHandler.postDelayed(new Runnable() {
      @Override
      public void run() {
        isSeekPressed = false;
      }
    }, 500);
  }

  /**
   * Initialization
   *
   * @param savedInstanceState initializing bundle
   */
  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    mPlayList = PlayerPlaylist.getInstance();
    setPlayerListener();
  }

  private void setPlayerListener() {
    // The same instance is used by onStart, onStop, onDestroy and the button listener, so this
    // must run first.
    player = CheerleaderPlayer.getControllerInstance(getActivity());
    player.setFragmentListener(new PlaybackListener() {
      @Override
      protected void onPause() {
        super.onPause();
        // Guards against callbacks that arrive before the views exist or after the fragment has
        // left its activity. Pausing also disables the seek bar until the elapsed time moves past
        // 0:00 again.
        if (mPlayPause != null && getActivity() != null) {
          mPlayPause.setImageDrawable(
              ContextCompat.getDrawable(getActivity(), R.drawable.noti_pause));
          mSeekbar.setEnabled(false);
        }
      }

      @Override
      protected void onPlay(SoundCloudTrack track) {
        super.onPlay(track);
        if (mPlayPause != null && getActivity() != null) {
          mPlayPause.setImageDrawable(
              ContextCompat.getDrawable(getActivity(), R.drawable.noti_play));
          setData(track);
        }
      }


    });
    if (player != null) {
      // Fills the views with the track the player already holds, rather than waiting for the next
      // onPlay.
      setData(player.getCurrentTrack());
    }
  }

  /**
   * Shows the data of the given track
   *
   * @param track track data
   */
  private void setData(SoundCloudTrack track) {
    // A null track leaves the views showing whatever they showed before.
    if (track != null) {
      Glide.with(getActivity()).load(track.getArtworkUrl()).into(mAlbumArt);
      mTitle.setText(track.getTitle());
      mSubtitle.setText("Sample Artist.");
    }
  }

  @Override
  public void onStart() {
    super.onStart();

    player.registerProgressListener(mProgressUpdater = new ProgressUpdater() {
      @Override
      public void currentTime(final String currentTime) {
        if (getActivity() != null) {
          // Switches to the UI thread before touching views, whichever thread the player reports
          // from.
          getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
              mStart.setText(currentTime);
              // Re-enables the bar that onPause disabled once the elapsed time reads anything
              // other than 0:00.
              if (!mStart.getText().toString().equalsIgnoreCase("0:00") && !mSeekbar.isEnabled()) {
                mSeekbar.setEnabled(true);
              }
            }
          });
        }
      }

      @Override
      public void totalTime(final String totalTime) {
        if (getActivity() != null) {
          getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
              mEnd.setText(totalTime);
            }
          });
        }
      }

      @Override
      public void progress(final int progress, final int time) {

        if (getActivity() != null) {
          getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
              // While the user drags, both the bar position and the stored time value are left
              // alone.
              if (!isSeekPressed) {
                mSeekbar.setProgress(progress);
                mDurationInMilliSecond = time;
              }
            }
          });
        }
      }
    });


    // Sets the icon from the player's state each time the fragment starts.
    if (player.isPlaying()) {
      mPlayPause.setImageDrawable(
          ContextCompat.getDrawable(getActivity(), R.drawable.noti_play));
    } else {
      mPlayPause.setImageDrawable(
          ContextCompat.getDrawable(getActivity(), R.drawable.noti_pause));
    }

    Util.setFont(getActivity(), mTitle, mSubtitle);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Together these let the subtitle scroll sideways when its text is wider than the view.
    mSubtitle.setHorizontallyScrolling(true);
    mSubtitle.setSelected(true);
  }


  @Override
  public void onStop() {
    super.onStop();
    // Paired with the registration in onStart, so a fragment that is restarted many times keeps
    // only one listener registered.
    player.unregisterProgressListener(mProgressUpdater);
  }

    public void resetTime() {
    }


  public PlayerPlaylist getPlayList() {
    return mPlayList;
  }

  public CheerleaderPlayer getPlayer() {
    return player;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Drops the fragment listener so the player stops calling into this fragment's views once it
    // is destroyed.
    player.setFragmentListener(null);
  }

  /**
   * Button Listener
   */
  private final View.OnClickListener mButtonListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      // Only the play/pause button uses this listener; it pauses if the player is playing and
      // plays otherwise.
      int id = v.getId();
      if (id == R.id.play_pause) {
        if (player.isPlaying()) {
          player.pause();
        } else {
          player.play();
        }
      }
    }
  };

}
