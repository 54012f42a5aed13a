/*
 * Inflates the activity_remote_control layout and binds its ConstraintLayout root to one TextView
 * found by the tvExit id. With a single lookup, bind tests it directly instead of using a labeled
 * block and throws naming tvExit if it is absent.
 */
package com.mitator.delivery.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitator.delivery.main.R;

public final class ActivityRemoteControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvExit;

  private ActivityRemoteControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvExit) {
    this.rootView = rootView;
    this.tvExit = tvExit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoteControlBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is left unattached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoteControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_remote_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoteControlBinding bind(@NonNull View rootView) {
    int id = R.id.tvExit;
    // A view under tvExit that is not a TextView fails with ClassCastException at this generic
    // assignment.
    TextView tvExit = ViewBindings.findChildViewById(rootView, id);
    if (tvExit == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView must be a ConstraintLayout or this cast throws.
    return new ActivityRemoteControlBinding((ConstraintLayout) rootView, tvExit);
  }
}
