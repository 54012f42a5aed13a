/*
 * Holds typed references to the add-route layout: a location icon, an AMap TextureMapView and a
 * current-location text inside a CustomScrollView root. bind looks up the three children by ID in
 * that order. It fails with a NullPointerException naming the first one missing. The root is
 * exposed twice, through getRoot() and as scrollView.
 */
package com.mitator.delivery.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.mitator.delivery.commonbiz.widget.CustomScrollView;
import com.mitator.delivery.main.R;

public final class ActivityAddRouteBinding implements ViewBinding {
  @NonNull
  private final CustomScrollView rootView;

  @NonNull
  public final ImageView ivLocate;

  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final TextView tvCurrentLocation;

  private ActivityAddRouteBinding(@NonNull CustomScrollView rootView, @NonNull ImageView ivLocate,
      @NonNull TextureMapView mapView, @NonNull CustomScrollView scrollView,
      @NonNull TextView tvCurrentLocation) {
    this.rootView = rootView;
    this.ivLocate = ivLocate;
    this.mapView = mapView;
    this.scrollView = scrollView;
    this.tvCurrentLocation = tvCurrentLocation;
  }

  @Override
  @NonNull
  public CustomScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; when attachToParent is true the parent must be non-null,
    // because the view is added to it below.
    View root = inflater.inflate(R.layout.activity_add_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddRouteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivLocate;
      ImageView ivLocate = ViewBindings.findChildViewById(rootView, id);
      if (ivLocate == null) {
        break missingId;
      }

      id = R.id.mapView;
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // Not looked up by ID: the root is itself the scroll view, so scrollView and rootView are
      // the same object, and the cast throws ClassCastException if the root is of another type.
      CustomScrollView scrollView = (CustomScrollView) rootView;

      // Assigning id before the lookup keeps the error message pointing at tvCurrentLocation if it
      // is absent.
      id = R.id.tvCurrentLocation;
      TextView tvCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLocation == null) {
        break missingId;
      }

      // Reached only when all three lookups have succeeded.
      return new ActivityAddRouteBinding((CustomScrollView) rootView, ivLocate, mapView, scrollView,
          tvCurrentLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
