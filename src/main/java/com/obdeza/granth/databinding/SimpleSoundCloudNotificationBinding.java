/*
 * Wraps the inflated notification layout, whose root is a LinearLayout, in one object with typed
 * references to its seven child views: the clear, next, play and previous buttons, the title and
 * subtitle texts, and a thumbnail image. Both inflate overloads end in bind, and a view inflated
 * elsewhere can also be passed straight to bind. bind looks up every child by id in a fixed order.
 * It either builds the holder or throws, naming the first id it could not find, so any instance
 * that exists has every field set.
 */
package com.obdeza.granth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdeza.granth.R;

public final class SimpleSoundCloudNotificationBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it is given to LinearLayout, so a layout with any
   * other root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton simpleSoundCloudNotificationClear;

  @NonNull
  public final ImageButton simpleSoundCloudNotificationNext;

  @NonNull
  public final ImageButton simpleSoundCloudNotificationPlay;

  @NonNull
  public final ImageButton simpleSoundCloudNotificationPrevious;

  @NonNull
  public final TextView simpleSoundCloudNotificationSubtitle;

  @NonNull
  public final ImageView simpleSoundCloudNotificationThumbnail;

  @NonNull
  public final TextView simpleSoundCloudNotificationTitle;

  /**
   * Private, so instances come only from bind, after all seven lookups have returned a view.
   */
  private SimpleSoundCloudNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton simpleSoundCloudNotificationClear,
      @NonNull ImageButton simpleSoundCloudNotificationNext,
      @NonNull ImageButton simpleSoundCloudNotificationPlay,
      @NonNull ImageButton simpleSoundCloudNotificationPrevious,
      @NonNull TextView simpleSoundCloudNotificationSubtitle,
      @NonNull ImageView simpleSoundCloudNotificationThumbnail,
      @NonNull TextView simpleSoundCloudNotificationTitle) {
    this.rootView = rootView;
    this.simpleSoundCloudNotificationClear = simpleSoundCloudNotificationClear;
    this.simpleSoundCloudNotificationNext = simpleSoundCloudNotificationNext;
    this.simpleSoundCloudNotificationPlay = simpleSoundCloudNotificationPlay;
    this.simpleSoundCloudNotificationPrevious = simpleSoundCloudNotificationPrevious;
    this.simpleSoundCloudNotificationSubtitle = simpleSoundCloudNotificationSubtitle;
    this.simpleSoundCloudNotificationThumbnail = simpleSoundCloudNotificationThumbnail;
    this.simpleSoundCloudNotificationTitle = simpleSoundCloudNotificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSoundCloudNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout params declared on the root element
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleSoundCloudNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so it returns the layout's own root rather
    // than the parent, while parent still supplies layout params. Attaching is done by hand below,
    // so passing true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.simple_sound_cloud_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout missing a child is already added to parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static SimpleSoundCloudNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.simple_sound_cloud_notification_clear;
      // A null here, for example when the layout has no clear button, jumps past the constructor
      // call with id still set to this button's id.
      ImageButton simpleSoundCloudNotificationClear = ViewBindings.findChildViewById(rootView, id);
      if (simpleSoundCloudNotificationClear == null) {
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

      id = R.id.simple_sound_cloud_notification_thumbnail;
      ImageView simpleSoundCloudNotificationThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (simpleSoundCloudNotificationThumbnail == null) {
        break missingId;
      }

      id = R.id.simple_sound_cloud_notification_title;
      TextView simpleSoundCloudNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (simpleSoundCloudNotificationTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new SimpleSoundCloudNotificationBinding((LinearLayout) rootView,
          simpleSoundCloudNotificationClear, simpleSoundCloudNotificationNext,
          simpleSoundCloudNotificationPlay, simpleSoundCloudNotificationPrevious,
          simpleSoundCloudNotificationSubtitle, simpleSoundCloudNotificationThumbnail,
          simpleSoundCloudNotificationTitle);
    }
    // id holds the value assigned just before the failed lookup. If both next and title are
    // missing, the message names next, because it is checked first. getResourceName turns the int
    // into the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException, so a caller that wants to handle a layout
    // mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
