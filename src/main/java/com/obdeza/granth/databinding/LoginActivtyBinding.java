/*
 * Binds the layout named login_activty, whose CoordinatorLayout root holds a floating action
 * button and a toolbar. inflate creates the tree from the layout resource and passes the root to
 * bind. bind finds both children by ID and either returns a full binding or throws, naming the
 * first one that is missing.
 */
package com.obdeza.granth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdeza.granth.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class LoginActivtyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  /**
   * The field has the AppCompat Toolbar type, so a view found under this ID that is of another
   * Toolbar class fails the assignment with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  private LoginActivtyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fab = fab;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root fitting layout parameters; the
    // next step attaches it when requested.
    View root = inflater.inflate(R.layout.login_activty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivtyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root has no ID lookup, so this cast is its only check and throws ClassCastException if
      // the root is not a CoordinatorLayout.
      return new LoginActivtyBinding((CoordinatorLayout) rootView, fab, toolbar);
    }
    // Names the first missing view, e.g. "com.obdeza.granth:id/toolbar" if only the toolbar is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
