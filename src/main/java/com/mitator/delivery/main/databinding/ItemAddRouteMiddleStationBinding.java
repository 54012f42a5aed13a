/*
 * Wraps the item_add_route_middle_station layout, whose root is a LinearLayout, in a holder that
 * exposes only that root, since no child view is looked up.
 */
package com.mitator.delivery.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mitator.delivery.main.R;

public final class ItemAddRouteMiddleStationBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  private ItemAddRouteMiddleStationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddRouteMiddleStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddRouteMiddleStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false still gives the root the parent's layout params without
    // adding it. The optional addView follows, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_route_middle_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddRouteMiddleStationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Only the root's type is checked: a view that is not a LinearLayout throws
    // ClassCastException.
    return new ItemAddRouteMiddleStationBinding((LinearLayout) rootView);
  }
}
