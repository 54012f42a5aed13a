/*
 * Binds the activity_delivery_record_detail layout, whose root is a ScrollView, to eight checked
 * child views that include a TextureMapView. inflate builds the tree, and bind looks up each id in
 * order, returning a binding only when all are present and otherwise throwing with the first
 * missing id's resource name.
 */
package com.mitator.delivery.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.mitator.delivery.main.R;

/**
 * Exposes the children as public final fields and the root only through getRoot.
 */
public final class ActivityDeliveryRecordDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final ImageView ivRoute;

  @NonNull
  public final LinearLayout llRouteInfo;

  @NonNull
  public final LinearLayout llRouteThumb;

  /**
   * Declared as the map SDK's TextureMapView, so the view under R.id.mapView in this layout must
   * be that class, while the map detail layout binds the same id as a MapView.
   */
  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final LinearLayout rl2;

  @NonNull
  public final TextView tvStatus;

  /**
   * Stores the arguments unchanged; only bind calls it, with views it has already checked.
   */
  private ActivityDeliveryRecordDetailBinding(@NonNull ScrollView rootView,
      @NonNull ImageView ivHint, @NonNull ImageView ivRoute, @NonNull LinearLayout llRouteInfo,
      @NonNull LinearLayout llRouteThumb, @NonNull TextureMapView mapView,
      @NonNull RelativeLayout rl1, @NonNull LinearLayout rl2, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivHint = ivHint;
    this.ivRoute = ivRoute;
    this.llRouteInfo = llRouteInfo;
    this.llRouteThumb = llRouteThumb;
    this.mapView = mapView;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the ScrollView root, which is added to parent
    // below only when asked.
    View root = inflater.inflate(R.layout.activity_delivery_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryRecordDetailBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the throw; a complete run returns from inside
    // it.
    missingId: {
      id = R.id.ivHint;
      ImageView ivHint = ViewBindings.findChildViewById(rootView, id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.ivRoute;
      ImageView ivRoute = ViewBindings.findChildViewById(rootView, id);
      if (ivRoute == null) {
        break missingId;
      }

      id = R.id.llRouteInfo;
      LinearLayout llRouteInfo = ViewBindings.findChildViewById(rootView, id);
      if (llRouteInfo == null) {
        break missingId;
      }

      id = R.id.llRouteThumb;
      LinearLayout llRouteThumb = ViewBindings.findChildViewById(rootView, id);
      if (llRouteThumb == null) {
        break missingId;
      }

      // If this lookup fails, the four earlier views were found, but rl1, rl2 and tvStatus are
      // never searched.
      id = R.id.mapView;
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl2;
      LinearLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The ScrollView cast means bind accepts only a root of that type.
      return new ActivityDeliveryRecordDetailBinding((ScrollView) rootView, ivHint, ivRoute,
          llRouteInfo, llRouteThumb, mapView, rl1, rl2, tvStatus);
    }
    // id holds the failed lookup's value here, and getResourceName gives its package:id/entry text
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
