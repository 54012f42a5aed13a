/*
 * Gives callers typed references to the ScrollView root and six child views of the delivery route
 * layout, so no screen code needs its own id lookups. Both inflate overloads build the view tree
 * and pass it to bind. bind looks up each child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Once constructed, the instance holds
 * the same views for its whole life, and getRoot returns the root that was passed in.
 */
package com.mitator.delivery.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.TextureMapView;
import com.mitator.delivery.main.R;

public final class ActivityDeliveryRouteDiyBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows View to ScrollView so
   * callers need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivLocate;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final TextView tvTime;

  private ActivityDeliveryRouteDiyBinding(@NonNull ScrollView rootView,
      @NonNull ImageView ivLocate, @NonNull LinearLayout llContainer,
      @NonNull TextureMapView mapView, @NonNull TextView tvConfirm, @NonNull TextView tvRange,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivLocate = ivLocate;
    this.llContainer = llContainer;
    this.mapView = mapView;
    this.tvConfirm = tvConfirm;
    this.tvRange = tvRange;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryRouteDiyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, so the caller must
    // attach it itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryRouteDiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. A non-null parent is still passed so that its layout params
    // are applied to the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_delivery_route_diy, parent, false);
    // attachToParent true requires a non-null parent, or the addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryRouteDiyBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivLocate;
      ImageView ivLocate = ViewBindings.findChildViewById(rootView, id);
      if (ivLocate == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.mapView;
      TextureMapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvRange;
      TextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the view
      // handed to bind is not a ScrollView.
      return new ActivityDeliveryRouteDiyBinding((ScrollView) rootView, ivLocate, llContainer,
          mapView, tvConfirm, tvRange, tvTime);
    }
    // id still holds the lookup that failed. For example, if mapView is absent, id is R.id.mapView
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
