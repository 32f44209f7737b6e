/*
 * Wraps the expanded notification layout, whose root is a FrameLayout, in one object with typed
 * references to its clear, next, play and previous buttons, its title and subtitle texts, and its
 * own expanded-thumbnail image. The child ids match the compact layout's ids except for the
 * thumbnail, so code that drives both layouts can share every id but that one. Inflating goes
 * through bind. bind checks the children one by one and either returns a fully populated holder or
 * throws for the first child that is absent.
 */
package com.obdeza.granth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdeza.granth.R;

public final class SimpleSoundCloudNotificationExpandedBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts to FrameLayout, so changing the layout's root element type
   * breaks binding with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton simpleSoundCloudNotificationClear;

  /**
   * Uses a different id from the compact layout's thumbnail, so a lookup with the compact id
   * against this layout finds nothing.
   */
  @NonNull
  public final ImageView simpleSoundCloudNotificationExpandedThumbnail;

  @NonNull
  public final ImageButton simpleSoundCloudNotificationNext;

  @NonNull
  public final ImageButton simpleSoundCloudNotificationPlay;

  @NonNull
  public final ImageButton simpleSoundCloudNotificationPrevious;

  @NonNull
  public final TextView simpleSoundCloudNotificationSubtitle;

  @NonNull
  public final TextView simpleSoundCloudNotificationTitle;

  /**
   * Private. bind calls it only once all seven children are found, which keeps every public field
   * non-null.
   */
  private SimpleSoundCloudNotificationExpandedBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton simpleSoundCloudNotificationClear,
      @NonNull ImageView simpleSoundCloudNotificationExpandedThumbnail,
      @NonNull ImageButton simpleSoundCloudNotificationNext,
      @NonNull ImageButton simpleSoundCloudNotificationPlay,
      @NonNull ImageButton simpleSoundCloudNotificationPrevious,
      @NonNull TextView simpleSoundCloudNotificationSubtitle,
      @NonNull TextView simpleSoundCloudNotificationTitle) {
    this.rootView = rootView;
    this.simpleSoundCloudNotificationClear = simpleSoundCloudNotificationClear;
    this.simpleSoundCloudNotificationExpandedThumbnail = simpleSoundCloudNotificationExpandedThumbnail;
    this.simpleSoundCloudNotificationNext = simpleSoundCloudNotificationNext;
    this.simpleSoundCloudNotificationPlay = simpleSoundCloudNotificationPlay;
    this.simpleSoundCloudNotificationPrevious = simpleSoundCloudNotificationPrevious;
    this.simpleSoundCloudNotificationSubtitle = simpleSoundCloudNotificationSubtitle;
    this.simpleSoundCloudNotificationTitle = simpleSoundCloudNotificationTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSoundCloudNotificationExpandedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and root layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleSoundCloudNotificationExpandedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root itself. When
    // attachToParent is true, the parent must be non-null or addView below throws.
    View root = inflater.inflate(R.layout.simple_sound_cloud_notification_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so on a binding failure the view stays added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static SimpleSoundCloudNotificationExpandedBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.simple_sound_cloud_notification_clear;
      // Searches the root's descendants for this id. On null, id keeps this value and control
      // jumps to the code after the block.
      ImageButton simpleSoundCloudNotificationClear = ViewBindings.findChildViewById(rootView, id);
      if (simpleSoundCloudNotificationClear == null) {
        break missingId;
      }

      // Checked second. If both this thumbnail and the play button are missing, the error names
      // the thumbnail.
      id = R.id.simple_sound_cloud_notification_expanded_thumbnail;
      ImageView simpleSoundCloudNotificationExpandedThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (simpleSoundCloudNotificationExpandedThumbnail == null) {
        break missingId;
      }

      id = R.id.simple_sound_cloud_notification_next;
      ImageButton simpleSoundCloudNotificationNext = ViewBindings.findChildViewById(rootView, id);
      if (simpleSoundCloudNotificationNext == null) {
        break missingId;
      }

      id = R.id.simple_sound_cloud_notification_play;
      ImageButton simpleSoundCloudNotificationPlay = ViewBindings.findChildViewById(rootView, id);
      if (simpleSoundCloudNotificationPlay == null) {
        break missingId;
      }

      id = R.id.simple_sound_cloud_notification_previous;
      ImageButton simpleSoundCloudNotificationPrevious = ViewBindings.findChildViewById(rootView, id);
      if (simpleSoundCloudNotificationPrevious == null) {
        break missingId;
      }

      id = R.id.simple_sound_cloud_notification_subtitle;
      TextView simpleSoundCloudNotificationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (simpleSoundCloudNotificationSubtitle == null) {
        break missingId;
      }

      id = R.id.simple_sound_cloud_notification_title;
      TextView simpleSoundCloudNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (simpleSoundCloudNotificationTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast requires the passed root to be a
      // FrameLayout.
      return new SimpleSoundCloudNotificationExpandedBinding((FrameLayout) rootView,
          simpleSoundCloudNotificationClear, simpleSoundCloudNotificationExpandedThumbnail,
          simpleSoundCloudNotificationNext, simpleSoundCloudNotificationPlay,
          simpleSoundCloudNotificationPrevious, simpleSoundCloudNotificationSubtitle,
          simpleSoundCloudNotificationTitle);
    }
    // Converts the id of the first failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing-view failure surfaces as NullPointerException carrying that name, not as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
