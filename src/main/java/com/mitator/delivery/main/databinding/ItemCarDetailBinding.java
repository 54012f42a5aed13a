/*
 * Binds item_car_detail, a RelativeLayout card holding two LinearLayout sections and eight
 * TextViews, to final fields. inflate hands the built tree to bind. bind looks up the ten child
 * views in a fixed order and stops at the first one that is absent, so a successful return always
 * holds every view. The shared local id carries the last resource id tried out of the labelled
 * block and into the error message.
 */
package com.mitator.delivery.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitator.delivery.main.R;

public final class ItemCarDetailBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set once in the constructor, like every field here, and non-null after a successful bind. It
   * is found anywhere under the root, not only among its direct children.
   */
  @NonNull
  public final LinearLayout llCarInfo;

  @NonNull
  public final LinearLayout llDetail;

  /**
   * The field name differs from its resource id: this view is found under R.id.plate_number.
   */
  @NonNull
  public final TextView plateNumber;

  @NonNull
  public final TextView tvBatteryLevel;

  @NonNull
  public final TextView tvCurrentTask;

  @NonNull
  public final TextView tvNextStation;

  @NonNull
  public final TextView tvRemainRange;

  @NonNull
  public final TextView tvSignalStrength;

  @NonNull
  public final TextView tvStartDelivery;

  @NonNull
  public final TextView tvStatus;

  private ItemCarDetailBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llCarInfo,
      @NonNull LinearLayout llDetail, @NonNull TextView plateNumber,
      @NonNull TextView tvBatteryLevel, @NonNull TextView tvCurrentTask,
      @NonNull TextView tvNextStation, @NonNull TextView tvRemainRange,
      @NonNull TextView tvSignalStrength, @NonNull TextView tvStartDelivery,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.llCarInfo = llCarInfo;
    this.llDetail = llDetail;
    this.plateNumber = plateNumber;
    this.tvBatteryLevel = tvBatteryLevel;
    this.tvCurrentTask = tvCurrentTask;
    this.tvNextStation = tvNextStation;
    this.tvRemainRange = tvRemainRange;
    this.tvSignalStrength = tvSignalStrength;
    this.tvStartDelivery = tvStartDelivery;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with parent only for layout params. addView below attaches it when
    // asked, which needs a non-null parent or it throws NullPointerException.
    View root = inflater.inflate(R.layout.item_car_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      id = R.id.llCarInfo;
      LinearLayout llCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCarInfo == null) {
        break missingId;
      }

      id = R.id.llDetail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      // This resource id uses an underscore, unlike the camel-case ids around it. Renaming the id
      // in the layout XML must be matched here, or bind fails at this step.
      id = R.id.plate_number;
      TextView plateNumber = ViewBindings.findChildViewById(rootView, id);
      if (plateNumber == null) {
        break missingId;
      }

      id = R.id.tvBatteryLevel;
      TextView tvBatteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryLevel == null) {
        break missingId;
      }

      id = R.id.tvCurrentTask;
      TextView tvCurrentTask = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTask == null) {
        break missingId;
      }

      id = R.id.tvNextStation;
      TextView tvNextStation = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStation == null) {
        break missingId;
      }

      id = R.id.tvRemainRange;
      TextView tvRemainRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainRange == null) {
        break missingId;
      }

      id = R.id.tvSignalStrength;
      TextView tvSignalStrength = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalStrength == null) {
        break missingId;
      }

      id = R.id.tvStartDelivery;
      TextView tvStartDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDelivery == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ItemCarDetailBinding((RelativeLayout) rootView, llCarInfo, llDetail, plateNumber,
          tvBatteryLevel, tvCurrentTask, tvNextStation, tvRemainRange, tvSignalStrength,
          tvStartDelivery, tvStatus);
    }
    // Example: if tvNextStation is missing, id holds R.id.tvNextStation when the break happens.
    // The message then names that view, and the remaining lookups, from tvRemainRange onward,
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
