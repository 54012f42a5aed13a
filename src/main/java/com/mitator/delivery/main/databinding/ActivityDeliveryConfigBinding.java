/*
 * Wraps the activity_delivery_config layout, whose root is a LinearLayout, and exposes eight
 * required TextView children as final fields. inflate creates a detached tree, attaches it to
 * parent only on request, and hands it to bind. bind looks up each ID in a fixed order and either
 * builds the binding or throws, naming the first absent ID. All eight fields share the TextView
 * type, so only the order of constructor arguments ties each field to its view.
 */
package com.mitator.delivery.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitator.delivery.main.R;

public final class ActivityDeliveryConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from ID cancel_dispatch, and confirmDelivery below comes from confirm_delivery. The
   * remaining IDs keep their camelCase names as field names.
   */
  @NonNull
  public final TextView cancelDispatch;

  @NonNull
  public final TextView confirmDelivery;

  @NonNull
  public final TextView tvPlateNo;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final TextView tvSelectGoodsType;

  @NonNull
  public final TextView tvSelectRoute;

  @NonNull
  public final TextView tvSelectStation;

  @NonNull
  public final TextView tvTime;

  /**
   * Private and unchecked: it relies on bind having found every view first.
   */
  private ActivityDeliveryConfigBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelDispatch, @NonNull TextView confirmDelivery,
      @NonNull TextView tvPlateNo, @NonNull TextView tvRange, @NonNull TextView tvSelectGoodsType,
      @NonNull TextView tvSelectRoute, @NonNull TextView tvSelectStation,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cancelDispatch = cancelDispatch;
    this.confirmDelivery = confirmDelivery;
    this.tvPlateNo = tvPlateNo;
    this.tvRange = tvRange;
    this.tvSelectGoodsType = tvSelectGoodsType;
    this.tvSelectRoute = tvSelectRoute;
    this.tvSelectStation = tvSelectStation;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root itself. With attachToParent true and a
    // null parent, the addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_delivery_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A tree whose root is not a LinearLayout passes all eight lookups and then fails at the cast in
   * the return with ClassCastException.
   */
  @NonNull
  public static ActivityDeliveryConfigBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last ID tried, so a break leaves exactly the missing ID for the message. For
    // instance, if tvRange is absent after tvPlateNo was found, the message reports tvRange.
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

      id = R.id.tvPlateNo;
      TextView tvPlateNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNo == null) {
        break missingId;
      }

      id = R.id.tvRange;
      TextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      id = R.id.tvSelectGoodsType;
      TextView tvSelectGoodsType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectGoodsType == null) {
        break missingId;
      }

      id = R.id.tvSelectRoute;
      TextView tvSelectRoute = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectRoute == null) {
        break missingId;
      }

      id = R.id.tvSelectStation;
      TextView tvSelectStation = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectStation == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; a swap between two TextView
      // arguments would still compile.
      return new ActivityDeliveryConfigBinding((LinearLayout) rootView, cancelDispatch,
          confirmDelivery, tvPlateNo, tvRange, tvSelectGoodsType, tvSelectRoute, tvSelectStation,
          tvTime);
    }
    // Resolves the numeric ID to its resource name so the message names the view; nothing here
    // catches the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
