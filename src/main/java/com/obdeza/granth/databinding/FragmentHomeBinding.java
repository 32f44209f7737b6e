/*
 * Holds direct references to the four image views of the home layout, so callers reach them
 * through fields instead of repeated lookups. Either inflate overload builds the view tree from
 * the layout resource and hands its root to bind. bind looks up each required child by ID and
 * builds the object only when all of them are found. bind can also be called on a tree that was
 * inflated elsewhere. The fields are final and set once in the private constructor, so an instance
 * always refers to the tree it was bound to.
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

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgEnglish;

  @NonNull
  public final ImageView imgHindi;

  @NonNull
  public final ImageView imgMusic;

  @NonNull
  public final ImageView imgPunjabi;

  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgEnglish,
      @NonNull ImageView imgHindi, @NonNull ImageView imgMusic, @NonNull ImageView imgPunjabi) {
    this.rootView = rootView;
    this.imgEnglish = imgEnglish;
    this.imgHindi = imgHindi;
    this.imgMusic = imgMusic;
    this.imgPunjabi = imgPunjabi;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that suit it, while attaching
    // is left false and done by addView below; with attachToParent true the parent must therefore
    // not be null.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.img_english;
      ImageView imgEnglish = ViewBindings.findChildViewById(rootView, id);
      if (imgEnglish == null) {
        break missingId;
      }

      id = R.id.img_hindi;
      ImageView imgHindi = ViewBindings.findChildViewById(rootView, id);
      if (imgHindi == null) {
        break missingId;
      }

      id = R.id.img_music;
      ImageView imgMusic = ViewBindings.findChildViewById(rootView, id);
      if (imgMusic == null) {
        break missingId;
      }

      id = R.id.img_punjabi;
      ImageView imgPunjabi = ViewBindings.findChildViewById(rootView, id);
      if (imgPunjabi == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type makes bind throw
      // ClassCastException after all four children have been found.
      return new FragmentHomeBinding((FrameLayout) rootView, imgEnglish, imgHindi, imgMusic,
          imgPunjabi);
    }
    // Only the first failed lookup, in the order above, is reported, e.g.
    // "com.obdeza.granth:id/img_hindi".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
