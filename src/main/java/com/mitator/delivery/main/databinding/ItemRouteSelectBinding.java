/*
 * Binds the item_route_select layout to a holder with its RelativeLayout root and three text
 * views: tvRouteInfo, tvRouteName and tvSelect. Both inflate methods create the views and then
 * call bind. Bind looks up each child by id and returns a binding only when all three exist;
 * otherwise it throws, naming the first one missing.
 */
package com.mitator.delivery.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitator.delivery.main.R;

public final class ItemRouteSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvRouteInfo;

  @NonNull
  public final TextView tvRouteName;

  @NonNull
  public final TextView tvSelect;

  private ItemRouteSelectBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvRouteInfo,
      @NonNull TextView tvRouteName, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.tvRouteInfo = tvRouteInfo;
    this.tvRouteName = tvRouteName;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent supplies only layout params. The addView that follows is the
    // only attachment, and it fails on a null parent.
    View root = inflater.inflate(R.layout.item_route_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteSelectBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported below.
    int id;
    // Lookups run in the order tvRouteInfo, tvRouteName, tvSelect. If both tvRouteName and
    // tvSelect are absent, only tvRouteName is reported, because the block exits at the first
    // failure.
    missingId: {
      id = R.id.tvRouteInfo;
      TextView tvRouteInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteInfo == null) {
        break missingId;
      }

      id = R.id.tvRouteName;
      TextView tvRouteName = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteName == null) {
        break missingId;
      }

      id = R.id.tvSelect;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemRouteSelectBinding((RelativeLayout) rootView, tvRouteInfo, tvRouteName,
          tvSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
