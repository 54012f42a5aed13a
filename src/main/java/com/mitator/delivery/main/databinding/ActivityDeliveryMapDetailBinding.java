/*
 * Wraps the activity_delivery_map_detail layout, rooted at a RelativeLayout, in an object that
 * holds its map, buttons and status texts. inflate creates the tree and delegates to bind. bind
 * resolves fifteen child ids in declaration order and either builds the binding or throws, naming
 * the first id it could not find. Nothing is cached or shared; each call produces a new binding
 * over the given views.
 */
package com.mitator.delivery.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.mitator.delivery.main.R;

/**
 * Holds the root privately and every other view as a public final field that bind has already
 * checked for null.
 */
public final class ActivityDeliveryMapDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView endTaskButton;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLocate;

  @NonNull
  public final LinearLayout llCarInfo;

  @NonNull
  public final LinearLayout llTaskInfo;

  /**
   * The map SDK's MapView is bound like any other child; the binding calls none of its lifecycle
   * methods, so anything the map needs is left to the code that uses this field.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView plateNumber;

  @NonNull
  public final RelativeLayout rlBottomCard;

  @NonNull
  public final TextView tvArrivalTime;

  @NonNull
  public final TextView tvBatteryLevel;

  @NonNull
  public final TextView tvCurrentPos;

  @NonNull
  public final TextView tvCurrentTask;

  @NonNull
  public final TextView tvRemainRange;

  @NonNull
  public final TextView tvSignalStrength;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private so that only bind, after all lookups succeed, can create an instance; the parameter
   * order must stay aligned with the constructor call in bind.
   */
  private ActivityDeliveryMapDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView endTaskButton, @NonNull ImageView ivBack, @NonNull ImageView ivLocate,
      @NonNull LinearLayout llCarInfo, @NonNull LinearLayout llTaskInfo, @NonNull MapView mapView,
      @NonNull TextView plateNumber, @NonNull RelativeLayout rlBottomCard,
      @NonNull TextView tvArrivalTime, @NonNull TextView tvBatteryLevel,
      @NonNull TextView tvCurrentPos, @NonNull TextView tvCurrentTask,
      @NonNull TextView tvRemainRange, @NonNull TextView tvSignalStrength,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.endTaskButton = endTaskButton;
    this.ivBack = ivBack;
    this.ivLocate = ivLocate;
    this.llCarInfo = llCarInfo;
    this.llTaskInfo = llTaskInfo;
    this.mapView = mapView;
    this.plateNumber = plateNumber;
    this.rlBottomCard = rlBottomCard;
    this.tvArrivalTime = tvArrivalTime;
    this.tvBatteryLevel = tvBatteryLevel;
    this.tvCurrentPos = tvCurrentPos;
    this.tvCurrentTask = tvCurrentTask;
    this.tvRemainRange = tvRemainRange;
    this.tvSignalStrength = tvSignalStrength;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryMapDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves the root without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryMapDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the RelativeLayout root itself; the parent
    // only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_delivery_map_detail, parent, false);
    // Passing true with a null parent throws a NullPointerException from addView before bind is
    // reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryMapDetailBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when the block is left early it still holds the id that
    // failed.
    int id;
    missingId: {
      id = R.id.end_task_button;
      TextView endTaskButton = ViewBindings.findChildViewById(rootView, id);
      if (endTaskButton == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLocate;
      ImageView ivLocate = ViewBindings.findChildViewById(rootView, id);
      if (ivLocate == null) {
        break missingId;
      }

      id = R.id.llCarInfo;
      LinearLayout llCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (llCarInfo == null) {
        break missingId;
      }

      id = R.id.llTaskInfo;
      LinearLayout llTaskInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTaskInfo == null) {
        break missingId;
      }

      // findChildViewById returns a generic type that is cast to MapView on assignment, so a
      // different class under this id would fail with a ClassCastException, not a null.
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.plate_number;
      TextView plateNumber = ViewBindings.findChildViewById(rootView, id);
      if (plateNumber == null) {
        break missingId;
      }

      id = R.id.rlBottomCard;
      RelativeLayout rlBottomCard = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomCard == null) {
        break missingId;
      }

      id = R.id.tvArrivalTime;
      TextView tvArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTime == null) {
        break missingId;
      }

      id = R.id.tvBatteryLevel;
      TextView tvBatteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryLevel == null) {
        break missingId;
      }

      id = R.id.tvCurrentPos;
      TextView tvCurrentPos = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPos == null) {
        break missingId;
      }

      id = R.id.tvCurrentTask;
      TextView tvCurrentTask = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTask == null) {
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

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; the RelativeLayout cast requires the
      // passed root to be of that type.
      return new ActivityDeliveryMapDetailBinding((RelativeLayout) rootView, endTaskButton, ivBack,
          ivLocate, llCarInfo, llTaskInfo, mapView, plateNumber, rlBottomCard, tvArrivalTime,
          tvBatteryLevel, tvCurrentPos, tvCurrentTask, tvRemainRange, tvSignalStrength, tvStatus);
    }
    // Runs only after a break; for instance, a missing tvBatteryLevel leaves id at
    // R.id.tvBatteryLevel, and the message ends with that id's package:id/tvBatteryLevel name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
