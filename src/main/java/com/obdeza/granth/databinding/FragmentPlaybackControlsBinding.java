/*
 * Binds the playback-controls layout: nine child views, namely album art, text labels, a
 * play/pause button, a seek bar and their containers, are found once and kept in public final
 * fields next to the RelativeLayout root. inflate builds the tree from the layout resource and
 * passes it to bind. bind checks the children in a fixed order and either returns a complete
 * binding or throws, naming the first absent ID. Every field is assigned only in the private
 * constructor, so no field of a returned instance is null.
 */
package com.obdeza.granth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdeza.granth.R;

public final class FragmentPlaybackControlsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView albumArt;

  @NonNull
  public final TextView artist;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView endText;

  @NonNull
  public final ImageButton playPause;

  /**
   * This RelativeLayout is a child found by ID, distinct from the RelativeLayout root returned by
   * getRoot.
   */
  @NonNull
  public final RelativeLayout rltvControl;

  @NonNull
  public final SeekBar seekBar1;

  @NonNull
  public final TextView startText;

  @NonNull
  public final TextView title;

  private FragmentPlaybackControlsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView albumArt, @NonNull TextView artist, @NonNull LinearLayout content,
      @NonNull TextView endText, @NonNull ImageButton playPause,
      @NonNull RelativeLayout rltvControl, @NonNull SeekBar seekBar1,
      @NonNull TextView startText, @NonNull TextView title) {
    this.rootView = rootView;
    this.albumArt = albumArt;
    this.artist = artist;
    this.content = content;
    this.endText = endText;
    this.playPause = playPause;
    this.rltvControl = rltvControl;
    this.seekBar1 = seekBar1;
    this.startText = startText;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlaybackControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML cannot be matched to a container,
    // and the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaybackControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root fitting layout parameters;
    // attaching, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_playback_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaybackControlsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // The nine lookups run in declaration order, and id always holds the ID of the last attempted
    // lookup, which is what the error path reads after a break. For example, if album_art and
    // artist are found but content is missing, id equals R.id.content when control leaves the
    // block.
    missingId: {
      id = R.id.album_art;
      ImageView albumArt = ViewBindings.findChildViewById(rootView, id);
      if (albumArt == null) {
        break missingId;
      }

      id = R.id.artist;
      TextView artist = ViewBindings.findChildViewById(rootView, id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.endText;
      TextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.play_pause;
      ImageButton playPause = ViewBindings.findChildViewById(rootView, id);
      if (playPause == null) {
        break missingId;
      }

      id = R.id.rltv_control;
      RelativeLayout rltvControl = ViewBindings.findChildViewById(rootView, id);
      if (rltvControl == null) {
        break missingId;
      }

      id = R.id.seekBar1;
      SeekBar seekBar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar1 == null) {
        break missingId;
      }

      id = R.id.startText;
      TextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is matched against no ID, so only its type is checked here; a root that is not a
      // RelativeLayout throws ClassCastException.
      return new FragmentPlaybackControlsBinding((RelativeLayout) rootView, albumArt, artist,
          content, endText, playPause, rltvControl, seekBar1, startText, title);
    }
    // getResourceName yields the full name, e.g. "com.obdeza.granth:id/seekBar1", which is then
    // put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
