/*
 * Wraps a small notification layout, whose root is a FrameLayout, in one object with typed
 * references to two images: an icon and a thumbnail. As with the other notification bindings, the
 * inflate overloads delegate to bind. bind either returns a holder with both images set or throws,
 * naming whichever id it failed to find first.
 */
package com.obdeza.granth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdeza.granth.R;

public final class SimpleSoundCloudNotificationIconBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the layout's root element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView simpleSoundCloudNotificationIcon;

  @NonNull
  public final ImageView simpleSoundCloudNotificationThumbnail;

  /**
   * Private, so a holder exists only after both image lookups have succeeded.
   */
  private SimpleSoundCloudNotificationIconBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView simpleSoundCloudNotificationIcon,
      @NonNull ImageView simpleSoundCloudNotificationThumbnail) {
    this.rootView = rootView;
    this.simpleSoundCloudNotificationIcon = simpleSoundCloudNotificationIcon;
    this.simpleSoundCloudNotificationThumbnail = simpleSoundCloudNotificationThumbnail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleSoundCloudNotificationIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleSoundCloudNotificationIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches by hand below, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.simple_sound_cloud_notification_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleSoundCloudNotificationIconBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, keeping its id for the error.
    int id;
    missingId: {
      id = R.id.simple_sound_cloud_notification_icon;
      // Checked first. If the icon and the thumbnail are both absent, the error names the icon.
      ImageView simpleSoundCloudNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (simpleSoundCloudNotificationIcon == null) {
        break missingId;
      }

      id = R.id.simple_sound_cloud_notification_thumbnail;
      ImageView simpleSoundCloudNotificationThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (simpleSoundCloudNotificationThumbnail == null) {
        break missingId;
      }

      // Reached only when both lookups returned a view.
      return new SimpleSoundCloudNotificationIconBinding((FrameLayout) rootView,
          simpleSoundCloudNotificationIcon, simpleSoundCloudNotificationThumbnail);
    }
    // Resolves the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
