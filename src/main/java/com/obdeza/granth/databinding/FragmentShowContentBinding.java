/*
 * Binds the show-content layout, keeping its FrameLayout root plus a LinearLayout container and a
 * TextView for page content. inflate creates the tree from the layout resource and passes the root
 * to bind. bind looks up both children and throws if either is absent; otherwise it returns an
 * instance whose fields are all set.
 */
package com.obdeza.granth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdeza.granth.R;

public final class FragmentShowContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linearlayoutShabadDetail;

  @NonNull
  public final TextView txtPageContent;

  private FragmentShowContentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linearlayoutShabadDetail, @NonNull TextView txtPageContent) {
    this.rootView = rootView;
    this.linearlayoutShabadDetail = linearlayoutShabadDetail;
    this.txtPageContent = txtPageContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and attaching is done separately below, so a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_show_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // The lookups run in the order listed, so when both children are missing only
    // linearlayout_shabad_detail appears in the error, because the block exits at the first null.
    missingId: {
      id = R.id.linearlayout_shabad_detail;
      LinearLayout linearlayoutShabadDetail = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutShabadDetail == null) {
        break missingId;
      }

      id = R.id.txt_page_content;
      TextView txtPageContent = ViewBindings.findChildViewById(rootView, id);
      if (txtPageContent == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and throws ClassCastException for any other root
      // type.
      return new FragmentShowContentBinding((FrameLayout) rootView, linearlayoutShabadDetail,
          txtPageContent);
    }
    // Only the first missing view is named, e.g. "com.obdeza.granth:id/txt_page_content" when
    // the first lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
