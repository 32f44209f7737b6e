/*
 * Binds a search-result row holding a book-name label, a shabad-name label and a thumbnail under a
 * LinearLayout root. inflate creates the tree from the layout resource and calls bind. bind looks
 * up the three children by ID and treats the root itself as the card view, so cardView and
 * getRoot() refer to the same view.
 */
package com.obdeza.granth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdeza.granth.R;

public final class SearchChaperListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookname;

  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final TextView shabadname;

  @NonNull
  public final ImageView thumb;

  private SearchChaperListBinding(@NonNull LinearLayout rootView, @NonNull TextView bookname,
      @NonNull LinearLayout cardView, @NonNull TextView shabadname, @NonNull ImageView thumb) {
    this.rootView = rootView;
    this.bookname = bookname;
    this.cardView = cardView;
    this.shabadname = shabadname;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchChaperListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchChaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, and the row is added to it only when attachToParent
    // is true; in that case the parent must be non-null.
    View root = inflater.inflate(R.layout.search_chaper_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchChaperListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // The lookups go bookname, shabadname, thumb; if bookname is missing, the other two are never
    // searched.
    missingId: {
      id = R.id.bookname;
      TextView bookname = ViewBindings.findChildViewById(rootView, id);
      if (bookname == null) {
        break missingId;
      }

      // cardView comes from casting the root, not from an ID lookup, because
      // ViewBindings.findChildViewById looks only at the root's descendants.
      LinearLayout cardView = (LinearLayout) rootView;

      id = R.id.shabadname;
      TextView shabadname = ViewBindings.findChildViewById(rootView, id);
      if (shabadname == null) {
        break missingId;
      }

      id = R.id.thumb;
      ImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      // Both root references are the same LinearLayout cast, so a root of any other type throws
      // ClassCastException before the binding is built.
      return new SearchChaperListBinding((LinearLayout) rootView, bookname, cardView, shabadname,
          thumb);
    }
    // Only bookname, shabadname or thumb can be named, e.g. "com.obdeza.granth:id/shabadname".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
