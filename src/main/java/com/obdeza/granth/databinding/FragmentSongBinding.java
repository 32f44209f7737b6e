/*
 * Binds the song-list layout: an album header area, a frame for playback controls, a thumbnail, a
 * progress bar, a RecyclerView and three text views, all under a RelativeLayout root. inflate
 * builds the tree from the layout resource and forwards the root to bind. bind resolves the eight
 * children by ID and constructs the binding only when every one of them exists. The
 * playback-controls frame is only a container found by ID; nothing here inflates or binds another
 * layout into it.
 */
package com.obdeza.granth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdeza.granth.R;

public final class FragmentSongBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout albumDetail;

  /**
   * Only the container is referenced, and its content is whatever the caller places into it.
   */
  @NonNull
  public final FrameLayout fragmentPlaybackControls;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The binding holds the RecyclerView but sets no adapter or layout manager, so callers must
   * configure it before any rows appear.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView txtAlbumName;

  @NonNull
  public final TextView txtDiscription;

  @NonNull
  public final TextView txtNoItemFound;

  private FragmentSongBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout albumDetail, @NonNull FrameLayout fragmentPlaybackControls,
      @NonNull ImageView imgThumb, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvList,
      @NonNull TextView txtAlbumName, @NonNull TextView txtDiscription,
      @NonNull TextView txtNoItemFound) {
    this.rootView = rootView;
    this.albumDetail = albumDetail;
    this.fragmentPlaybackControls = fragmentPlaybackControls;
    this.imgThumb = imgThumb;
    this.progressBar = progressBar;
    this.rvList = rvList;
    this.txtAlbumName = txtAlbumName;
    this.txtDiscription = txtDiscription;
    this.txtNoItemFound = txtNoItemFound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only, and attachment follows in the next step when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSongBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // The eight lookups run in a fixed order and the first null stops the rest, so views after the
    // missing one are never searched and cannot be named in that error.
    missingId: {
      id = R.id.album_detail;
      LinearLayout albumDetail = ViewBindings.findChildViewById(rootView, id);
      if (albumDetail == null) {
        break missingId;
      }

      id = R.id.fragment_playback_controls;
      FrameLayout fragmentPlaybackControls = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPlaybackControls == null) {
        break missingId;
      }

      id = R.id.img_thumb;
      ImageView imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.txt_album_name;
      TextView txtAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (txtAlbumName == null) {
        break missingId;
      }

      id = R.id.txt_discription;
      TextView txtDiscription = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscription == null) {
        break missingId;
      }

      id = R.id.txt_no_item_found;
      TextView txtNoItemFound = ViewBindings.findChildViewById(rootView, id);
      if (txtNoItemFound == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; it is checked only by this cast, which throws
      // ClassCastException otherwise.
      return new FragmentSongBinding((RelativeLayout) rootView, albumDetail,
          fragmentPlaybackControls, imgThumb, progressBar, rvList, txtAlbumName, txtDiscription,
          txtNoItemFound);
    }
    // The message carries the full resource name, e.g. "com.obdeza.granth:id/rv_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
