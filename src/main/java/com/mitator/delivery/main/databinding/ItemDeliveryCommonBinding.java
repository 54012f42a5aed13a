/*
 * Binds item_delivery_common, a RelativeLayout row with eight TextViews, to final fields. inflate
 * builds the tree and hands it to bind. bind looks the eight views up one after another and breaks
 * out on the first null, leaving its id for the NullPointerException message. A returned binding
 * therefore always has every field non-null.
 */
package com.mitator.delivery.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitator.delivery.main.R;

public final class ItemDeliveryCommonBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  /**
   * tvArrivalTime and tvArrivalTimeHint are separate views with separate ids. Both are required,
   * so removing the hint view from the layout makes bind throw.
   */
  @NonNull
  public final TextView tvArrivalTime;

  @NonNull
  public final TextView tvArrivalTimeHint;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvEndPoint;

  @NonNull
  public final TextView tvLaunch;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTaskNo;

  @NonNull
  public final TextView tvTime;

  private ItemDeliveryCommonBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvArrivalTime, @NonNull TextView tvArrivalTimeHint,
      @NonNull TextView tvDistance, @NonNull TextView tvEndPoint, @NonNull TextView tvLaunch,
      @NonNull TextView tvStatus, @NonNull TextView tvTaskNo, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvArrivalTime = tvArrivalTime;
    this.tvArrivalTimeHint = tvArrivalTimeHint;
    this.tvDistance = tvDistance;
    this.tvEndPoint = tvEndPoint;
    this.tvLaunch = tvLaunch;
    this.tvStatus = tvStatus;
    this.tvTaskNo = tvTaskNo;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeliveryCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeliveryCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with parent only for layout params. Attachment is done by the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_delivery_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeliveryCommonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      // Example: a layout without tvDistance passes the first two lookups and breaks at the third,
      // with id set to R.id.tvDistance. It never checks tvEndPoint through tvTime.
      id = R.id.tvArrivalTime;
      TextView tvArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTime == null) {
        break missingId;
      }

      id = R.id.tvArrivalTimeHint;
      TextView tvArrivalTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTimeHint == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvEndPoint;
      TextView tvEndPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvEndPoint == null) {
        break missingId;
      }

      id = R.id.tvLaunch;
      TextView tvLaunch = ViewBindings.findChildViewById(rootView, id);
      if (tvLaunch == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTaskNo;
      TextView tvTaskNo = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskNo == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ItemDeliveryCommonBinding((RelativeLayout) rootView, tvArrivalTime,
          tvArrivalTimeHint, tvDistance, tvEndPoint, tvLaunch, tvStatus, tvTaskNo, tvTime);
    }
    // The message prefix is fixed. Only the resource name after it varies, with whichever view
    // broke the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
