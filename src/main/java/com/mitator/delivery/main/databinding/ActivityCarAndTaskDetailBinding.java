/*
 * Wraps the activity_car_and_task_detail layout so callers reach its views through typed final
 * fields instead of repeated lookups. A caller either passes a LayoutInflater to inflate, which
 * builds the view tree and hands it to bind, or passes an existing tree straight to bind. bind
 * resolves all thirty-one required child IDs in a fixed order and throws, naming the first ID it
 * cannot find. Only when every lookup succeeds does it construct the object, so every field of a
 * returned binding refers to a found view. getRoot then gives back the ScrollView at the top of
 * the tree.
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

import com.mitator.delivery.main.R;

/**
 * Every field is final and set once by the private constructor, which only bind calls after all
 * lookups succeed, so outside code cannot build an instance with gaps.
 */
public final class ActivityCarAndTaskDetailBinding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed through getRoot with its ScrollView type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Found under ID end_task_button, and the field name is that ID in camelCase. IDs already in
   * camelCase, such as ivCarModel, keep their name unchanged.
   */
  @NonNull
  public final TextView endTaskButton;

  /**
   * Each typed field is filled by assigning the lookup result in bind. If the view at that ID has
   * a different class, that assignment throws ClassCastException.
   */
  @NonNull
  public final ImageView ivCarModel;

  @NonNull
  public final ImageView ivDoorLock;

  @NonNull
  public final ImageView ivDrivingMode;

  @NonNull
  public final ImageView ivNavi;

  @NonNull
  public final ImageView ivSignalQuality;

  @NonNull
  public final LinearLayout llDeliveryDetail;

  @NonNull
  public final LinearLayout llDoorLock;

  @NonNull
  public final LinearLayout llEmergencyStop;

  @NonNull
  public final LinearLayout llMonitor;

  @NonNull
  public final LinearLayout llRemoteControl;

  @NonNull
  public final TextView tvArrivalTime;

  @NonNull
  public final TextView tvBatteryLevel;

  @NonNull
  public final TextView tvCarMaxRange;

  @NonNull
  public final TextView tvCarMaxRangeHint;

  @NonNull
  public final TextView tvCarStatus;

  @NonNull
  public final TextView tvCurrentPos;

  @NonNull
  public final TextView tvCurrentTask;

  @NonNull
  public final TextView tvDoorLock;

  @NonNull
  public final TextView tvDrivingMode;

  @NonNull
  public final TextView tvDrivingModeHint;

  @NonNull
  public final TextView tvEmergencyStop;

  @NonNull
  public final TextView tvNextPosition;

  @NonNull
  public final TextView tvPastRange;

  @NonNull
  public final TextView tvRealTimeSpeed;

  @NonNull
  public final TextView tvRemainRange;

  @NonNull
  public final TextView tvRunningTime;

  @NonNull
  public final TextView tvSignalQuality;

  @NonNull
  public final TextView tvSignalQualityHint;

  @NonNull
  public final TextView tvWholeTime;

  /**
   * Typed as plain View, so bind accepts whatever widget carries the vBatteryPercent ID without a
   * narrower cast.
   */
  @NonNull
  public final View vBatteryPercent;

  /**
   * Private, so the only way to get an instance is through bind or inflate. It stores the
   * arguments unchecked because bind has already rejected nulls.
   */
  private ActivityCarAndTaskDetailBinding(@NonNull ScrollView rootView,
      @NonNull TextView endTaskButton, @NonNull ImageView ivCarModel, @NonNull ImageView ivDoorLock,
      @NonNull ImageView ivDrivingMode, @NonNull ImageView ivNavi,
      @NonNull ImageView ivSignalQuality, @NonNull LinearLayout llDeliveryDetail,
      @NonNull LinearLayout llDoorLock, @NonNull LinearLayout llEmergencyStop,
      @NonNull LinearLayout llMonitor, @NonNull LinearLayout llRemoteControl,
      @NonNull TextView tvArrivalTime, @NonNull TextView tvBatteryLevel,
      @NonNull TextView tvCarMaxRange, @NonNull TextView tvCarMaxRangeHint,
      @NonNull TextView tvCarStatus, @NonNull TextView tvCurrentPos, @NonNull TextView tvCurrentTask,
      @NonNull TextView tvDoorLock, @NonNull TextView tvDrivingMode,
      @NonNull TextView tvDrivingModeHint, @NonNull TextView tvEmergencyStop,
      @NonNull TextView tvNextPosition, @NonNull TextView tvPastRange,
      @NonNull TextView tvRealTimeSpeed, @NonNull TextView tvRemainRange,
      @NonNull TextView tvRunningTime, @NonNull TextView tvSignalQuality,
      @NonNull TextView tvSignalQualityHint, @NonNull TextView tvWholeTime,
      @NonNull View vBatteryPercent) {
    this.rootView = rootView;
    this.endTaskButton = endTaskButton;
    this.ivCarModel = ivCarModel;
    this.ivDoorLock = ivDoorLock;
    this.ivDrivingMode = ivDrivingMode;
    this.ivNavi = ivNavi;
    this.ivSignalQuality = ivSignalQuality;
    this.llDeliveryDetail = llDeliveryDetail;
    this.llDoorLock = llDoorLock;
    this.llEmergencyStop = llEmergencyStop;
    this.llMonitor = llMonitor;
    this.llRemoteControl = llRemoteControl;
    this.tvArrivalTime = tvArrivalTime;
    this.tvBatteryLevel = tvBatteryLevel;
    this.tvCarMaxRange = tvCarMaxRange;
    this.tvCarMaxRangeHint = tvCarMaxRangeHint;
    this.tvCarStatus = tvCarStatus;
    this.tvCurrentPos = tvCurrentPos;
    this.tvCurrentTask = tvCurrentTask;
    this.tvDoorLock = tvDoorLock;
    this.tvDrivingMode = tvDrivingMode;
    this.tvDrivingModeHint = tvDrivingModeHint;
    this.tvEmergencyStop = tvEmergencyStop;
    this.tvNextPosition = tvNextPosition;
    this.tvPastRange = tvPastRange;
    this.tvRealTimeSpeed = tvRealTimeSpeed;
    this.tvRemainRange = tvRemainRange;
    this.tvRunningTime = tvRunningTime;
    this.tvSignalQuality = tvSignalQuality;
    this.tvSignalQualityHint = tvSignalQualityHint;
    this.tvWholeTime = tvWholeTime;
    this.vBatteryPercent = vBatteryPercent;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers can use scroll methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated standalone, so the root element's layout_ attributes have
   * no parent to be resolved against.
   */
  @NonNull
  public static ActivityCarAndTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because addView is then
   * called on it.
   */
  @NonNull
  public static ActivityCarAndTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters suited to
    // parent while leaving the root detached. The returned view is therefore the layout's own root
    // rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_car_and_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation alone does not check IDs; bind does, and throws if the layout lacks any required
    // view.
    return bind(root);
  }

  /**
   * Works for a tree inflated elsewhere, as long as its root is a ScrollView containing every
   * required ID. A root of another type passes all thirty-one lookups and only then fails at the
   * cast in the return.
   */
  @NonNull
  public static ActivityCarAndTaskDetailBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. It is declared outside the labelled block so that, after a
    // break, the code below still knows which ID failed.
    int id;
    // Any break from this block skips the return and falls through to the exception. The block
    // cannot end normally because its last statement is a return.
    missingId: {
      id = R.id.end_task_button;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null
      // instead of throwing when the ID is absent.
      TextView endTaskButton = ViewBindings.findChildViewById(rootView, id);
      // Stopping at the first null means only one missing view is reported. For example, a layout
      // lacking both ivNavi and tvWholeTime fails naming ivNavi.
      if (endTaskButton == null) {
        break missingId;
      }

      id = R.id.ivCarModel;
      ImageView ivCarModel = ViewBindings.findChildViewById(rootView, id);
      if (ivCarModel == null) {
        break missingId;
      }

      id = R.id.ivDoorLock;
      ImageView ivDoorLock = ViewBindings.findChildViewById(rootView, id);
      if (ivDoorLock == null) {
        break missingId;
      }

      id = R.id.ivDrivingMode;
      ImageView ivDrivingMode = ViewBindings.findChildViewById(rootView, id);
      if (ivDrivingMode == null) {
        break missingId;
      }

      id = R.id.ivNavi;
      ImageView ivNavi = ViewBindings.findChildViewById(rootView, id);
      if (ivNavi == null) {
        break missingId;
      }

      id = R.id.ivSignalQuality;
      ImageView ivSignalQuality = ViewBindings.findChildViewById(rootView, id);
      if (ivSignalQuality == null) {
        break missingId;
      }

      id = R.id.llDeliveryDetail;
      LinearLayout llDeliveryDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDeliveryDetail == null) {
        break missingId;
      }

      id = R.id.llDoorLock;
      LinearLayout llDoorLock = ViewBindings.findChildViewById(rootView, id);
      if (llDoorLock == null) {
        break missingId;
      }

      id = R.id.llEmergencyStop;
      LinearLayout llEmergencyStop = ViewBindings.findChildViewById(rootView, id);
      if (llEmergencyStop == null) {
        break missingId;
      }

      id = R.id.llMonitor;
      LinearLayout llMonitor = ViewBindings.findChildViewById(rootView, id);
      if (llMonitor == null) {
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

      id = R.id.tvBatteryLevel;
      TextView tvBatteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryLevel == null) {
        break missingId;
      }

      id = R.id.tvCarMaxRange;
      TextView tvCarMaxRange = ViewBindings.findChildViewById(rootView, id);
      if (tvCarMaxRange == null) {
        break missingId;
      }

      id = R.id.tvCarMaxRangeHint;
      TextView tvCarMaxRangeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCarMaxRangeHint == null) {
        break missingId;
      }

      id = R.id.tvCarStatus;
      TextView tvCarStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCarStatus == null) {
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

      id = R.id.tvDoorLock;
      TextView tvDoorLock = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorLock == null) {
        break missingId;
      }

      id = R.id.tvDrivingMode;
      TextView tvDrivingMode = ViewBindings.findChildViewById(rootView, id);
      if (tvDrivingMode == null) {
        break missingId;
      }

      id = R.id.tvDrivingModeHint;
      TextView tvDrivingModeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDrivingModeHint == null) {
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

      id = R.id.tvPastRange;
      TextView tvPastRange = ViewBindings.findChildViewById(rootView, id);
      if (tvPastRange == null) {
        break missingId;
      }

      id = R.id.tvRealTimeSpeed;
      TextView tvRealTimeSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvRealTimeSpeed == null) {
        break missingId;
      }

      id = R.id.tvRemainRange;
      TextView tvRemainRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainRange == null) {
        break missingId;
      }

      id = R.id.tvRunningTime;
      TextView tvRunningTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningTime == null) {
        break missingId;
      }

      id = R.id.tvSignalQuality;
      TextView tvSignalQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalQuality == null) {
        break missingId;
      }

      id = R.id.tvSignalQualityHint;
      TextView tvSignalQualityHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalQualityHint == null) {
        break missingId;
      }

      id = R.id.tvWholeTime;
      TextView tvWholeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWholeTime == null) {
        break missingId;
      }

      id = R.id.vBatteryPercent;
      // Last lookup; reaching the return below means every required view exists.
      View vBatteryPercent = ViewBindings.findChildViewById(rootView, id);
      if (vBatteryPercent == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Most share the TextView type, so
      // a swapped pair would still compile and bind the wrong widgets.
      return new ActivityCarAndTaskDetailBinding((ScrollView) rootView, endTaskButton, ivCarModel,
          ivDoorLock, ivDrivingMode, ivNavi, ivSignalQuality, llDeliveryDetail, llDoorLock,
          llEmergencyStop, llMonitor, llRemoteControl, tvArrivalTime, tvBatteryLevel, tvCarMaxRange,
          tvCarMaxRangeHint, tvCarStatus, tvCurrentPos, tvCurrentTask, tvDoorLock, tvDrivingMode,
          tvDrivingModeHint, tvEmergencyStop, tvNextPosition, tvPastRange, tvRealTimeSpeed,
          tvRemainRange, tvRunningTime, tvSignalQuality, tvSignalQualityHint, tvWholeTime,
          vBatteryPercent);
    }
    // Turns the numeric ID left in id into its full resource name, in the package:id/name form, so
    // the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so it reaches the caller of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
