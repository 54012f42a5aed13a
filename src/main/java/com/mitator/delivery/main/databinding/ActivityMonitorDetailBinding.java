/*
 * Inflates the activity_monitor_detail layout and binds its ConstraintLayout root to fourteen
 * views found by id: a plain View, several TextViews, one ImageView and five LinearLayouts. Both
 * inflate methods lead to bind. bind tries each id in a fixed order inside a labeled block and
 * breaks out to a NullPointerException naming the first id not found. Only when every lookup
 * succeeds does it call the private constructor, so a returned binding has no null fields.
 */
package com.mitator.delivery.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitator.delivery.main.R;

/**
 * Objects are built only through bind, since the constructor is private.
 */
public final class ActivityMonitorDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Declared as TextView, so the view under end_task_button may be any TextView subclass, Button
   * included.
   */
  @NonNull
  public final TextView endTaskButton;

  @NonNull
  public final ImageView ivNavi;

  @NonNull
  public final LinearLayout llCameraFront;

  @NonNull
  public final LinearLayout llCameraOther;

  @NonNull
  public final LinearLayout llDeliveryDetail;

  /**
   * llEmergencyStop and tvEmergencyStop are separate views with separate ids, and bind requires
   * both.
   */
  @NonNull
  public final LinearLayout llEmergencyStop;

  @NonNull
  public final LinearLayout llRemoteControl;

  @NonNull
  public final TextView tvArrivalTime;

  @NonNull
  public final TextView tvCurrentPos;

  @NonNull
  public final TextView tvCurrentTask;

  @NonNull
  public final TextView tvEmergencyStop;

  @NonNull
  public final TextView tvNextPosition;

  @NonNull
  public final TextView tvRemainRange;

  /**
   * Stores the views bind resolved; it performs no lookup or null check itself.
   */
  private ActivityMonitorDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView endTaskButton, @NonNull ImageView ivNavi,
      @NonNull LinearLayout llCameraFront, @NonNull LinearLayout llCameraOther,
      @NonNull LinearLayout llDeliveryDetail, @NonNull LinearLayout llEmergencyStop,
      @NonNull LinearLayout llRemoteControl, @NonNull TextView tvArrivalTime,
      @NonNull TextView tvCurrentPos, @NonNull TextView tvCurrentTask,
      @NonNull TextView tvEmergencyStop, @NonNull TextView tvNextPosition,
      @NonNull TextView tvRemainRange) {
    this.rootView = rootView;
    this.divider = divider;
    this.endTaskButton = endTaskButton;
    this.ivNavi = ivNavi;
    this.llCameraFront = llCameraFront;
    this.llCameraOther = llCameraOther;
    this.llDeliveryDetail = llDeliveryDetail;
    this.llEmergencyStop = llEmergencyStop;
    this.llRemoteControl = llRemoteControl;
    this.tvArrivalTime = tvArrivalTime;
    this.tvCurrentPos = tvCurrentPos;
    this.tvCurrentTask = tvCurrentTask;
    this.tvEmergencyStop = tvEmergencyStop;
    this.tvNextPosition = tvNextPosition;
    this.tvRemainRange = tvRemainRange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returned as ConstraintLayout, narrowing ViewBinding's View return type.
    return rootView;
  }

  @NonNull
  public static ActivityMonitorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any parent and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonitorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate hands back the layout root, not parent; attaching is done
    // separately and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_monitor_detail, parent, false);
    // addView reuses the layout params built during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonitorDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break from this block skips the return below; id keeps the value of the lookup that
    // failed.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.end_task_button;
      // The generic lookup casts to the local's type, so a non-TextView under end_task_button
      // throws ClassCastException here.
      TextView endTaskButton = ViewBindings.findChildViewById(rootView, id);
      if (endTaskButton == null) {
        break missingId;
      }

      id = R.id.ivNavi;
      ImageView ivNavi = ViewBindings.findChildViewById(rootView, id);
      if (ivNavi == null) {
        break missingId;
      }

      id = R.id.llCameraFront;
      LinearLayout llCameraFront = ViewBindings.findChildViewById(rootView, id);
      if (llCameraFront == null) {
        break missingId;
      }

      id = R.id.llCameraOther;
      LinearLayout llCameraOther = ViewBindings.findChildViewById(rootView, id);
      if (llCameraOther == null) {
        break missingId;
      }

      id = R.id.llDeliveryDetail;
      LinearLayout llDeliveryDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryDetail == null) {
        break missingId;
      }

      id = R.id.llEmergencyStop;
      LinearLayout llEmergencyStop = ViewBindings.findChildViewById(rootView, id);
      if (llEmergencyStop == null) {
        break missingId;
      }

      id = R.id.llRemoteControl;
      LinearLayout llRemoteControl = ViewBindings.findChildViewById(rootView, id);
      if (llRemoteControl == null) {
        break missingId;
      }

      id = R.id.tvArrivalTime;
      TextView tvArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTime == null) {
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

      id = R.id.tvEmergencyStop;
      TextView tvEmergencyStop = ViewBindings.findChildViewById(rootView, id);
      if (tvEmergencyStop == null) {
        break missingId;
      }

      id = R.id.tvNextPosition;
      TextView tvNextPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvNextPosition == null) {
        break missingId;
      }

      id = R.id.tvRemainRange;
      TextView tvRemainRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainRange == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned a view.
      return new ActivityMonitorDetailBinding((ConstraintLayout) rootView, divider, endTaskButton,
          ivNavi, llCameraFront, llCameraOther, llDeliveryDetail, llEmergencyStop, llRemoteControl,
          tvArrivalTime, tvCurrentPos, tvCurrentTask, tvEmergencyStop, tvNextPosition,
          tvRemainRange);
    }
    // Order matters for the message: if both divider and tvRemainRange are missing, it names
    // divider, the first one tried.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout missing any required id fails on the first bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
