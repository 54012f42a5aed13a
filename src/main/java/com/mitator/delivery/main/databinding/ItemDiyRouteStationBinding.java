/*
 * Binds item_diy_route_station, a RelativeLayout row with one ImageView and two TextViews. inflate
 * builds the tree and passes it to bind. bind finds ivSelect, tvStationName and tvTime in that
 * order and throws on the first one absent, naming it through the id left in the shared local.
 */
package com.mitator.delivery.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitator.delivery.main.R;

public final class ItemDiyRouteStationBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvStationName;

  @NonNull
  public final TextView tvTime;

  private ItemDiyRouteStationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSelect,
      @NonNull TextView tvStationName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvStationName = tvStationName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiyRouteStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiyRouteStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated with parent for layout params but left unattached. The check below
    // attaches it, and passing attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_diy_route_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiyRouteStationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      // The search stops at the first miss, so a layout lacking both ivSelect and tvTime reports
      // only ivSelect.
      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tvStationName;
      TextView tvStationName = ViewBindings.findChildViewById(rootView, id);
      if (tvStationName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all three views are found. The root cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new ItemDiyRouteStationBinding((RelativeLayout) rootView, ivSelect, tvStationName,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
