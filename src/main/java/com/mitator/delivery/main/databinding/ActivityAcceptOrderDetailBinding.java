/*
 * Holds typed references to the views of the accept-order detail layout, whose root is a
 * ScrollView. Both inflate overloads build the view tree and hand it to bind. bind looks up six
 * required children by ID in a fixed order. The first one missing stops the lookup and raises a
 * NullPointerException that names that ID's resource.
 */
package com.mitator.delivery.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitator.delivery.main.R;

public final class ActivityAcceptOrderDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView cancelDispatch;

  @NonNull
  public final TextView confirmDelivery;

  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvRouteInfoHint;

  @NonNull
  public final TextView tvRouteName;

  private ActivityAcceptOrderDetailBinding(@NonNull ScrollView rootView,
      @NonNull TextView cancelDispatch, @NonNull TextView confirmDelivery,
      @NonNull ImageView ivGoods, @NonNull TextView tvNote, @NonNull TextView tvRouteInfoHint,
      @NonNull TextView tvRouteName) {
    this.rootView = rootView;
    this.cancelDispatch = cancelDispatch;
    this.confirmDelivery = confirmDelivery;
    this.ivGoods = ivGoods;
    this.tvNote = tvNote;
    this.tvRouteInfoHint = tvRouteInfoHint;
    this.tvRouteName = tvRouteName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcceptOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no parent to be resolved into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcceptOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the add is done below; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_accept_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcceptOrderDetailBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the code after the labelled block can name the one that was
    // missing.
    int id;
    // A break leaves this block for the error path; reaching the return inside skips it.
    missingId: {
      id = R.id.cancel_dispatch;
      TextView cancelDispatch = ViewBindings.findChildViewById(rootView, id);
      if (cancelDispatch == null) {
        break missingId;
      }

      id = R.id.confirm_delivery;
      TextView confirmDelivery = ViewBindings.findChildViewById(rootView, id);
      if (confirmDelivery == null) {
        break missingId;
      }

      id = R.id.ivGoods;
      ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvRouteInfoHint;
      TextView tvRouteInfoHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteInfoHint == null) {
        break missingId;
      }

      id = R.id.tvRouteName;
      TextView tvRouteName = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteName == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new ActivityAcceptOrderDetailBinding((ScrollView) rootView, cancelDispatch,
          confirmDelivery, ivGoods, tvNote, tvRouteInfoHint, tvRouteName);
    }
    // getResourceName gives the full package:type/entry form, so a missing tvNote yields a message
    // ending in ":id/tvNote".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
