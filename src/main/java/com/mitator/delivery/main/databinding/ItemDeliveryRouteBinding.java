/*
 * Wraps item_delivery_route, a RelativeLayout whose children are not looked up, in a holder that
 * exposes just the root.
 */
package com.mitator.delivery.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mitator.delivery.main.R;

public final class ItemDeliveryRouteBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  private ItemDeliveryRouteBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent so it gets the parent's layout params, but not attached. The optional
    // addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.item_delivery_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryRouteBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Only the root's class is checked here: a view that is not a RelativeLayout throws
    // ClassCastException.
    return new ItemDeliveryRouteBinding((RelativeLayout) rootView);
  }
}
