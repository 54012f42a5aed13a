/*
 * Binds the layout_car_map_info_window layout to a holder with its LinearLayout root and two text
 * views, tvArrivalTime and tvRemainRange. The inflate methods build the view tree and pass it to
 * bind. Bind finds both children by id, in that order, and refuses to build the holder if either
 * is missing.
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

public final class LayoutCarMapInfoWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvArrivalTime;

  @NonNull
  public final TextView tvRemainRange;

  private LayoutCarMapInfoWindowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvArrivalTime, @NonNull TextView tvRemainRange) {
    this.rootView = rootView;
    this.tvArrivalTime = tvArrivalTime;
    this.tvRemainRange = tvRemainRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarMapInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarMapInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only provides layout params. Attachment is the separate
    // addView step and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_car_map_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarMapInfoWindowBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported below.
    int id;
    // tvArrivalTime is checked first. If it is missing, the block exits with id still set to
    // R.id.tvArrivalTime, and tvRemainRange is never looked up.
    missingId: {
      id = R.id.tvArrivalTime;
      TextView tvArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTime == null) {
        break missingId;
      }

      id = R.id.tvRemainRange;
      TextView tvRemainRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainRange == null) {
        break missingId;
      }

      return new LayoutCarMapInfoWindowBinding((LinearLayout) rootView, tvArrivalTime,
          tvRemainRange);
    }
    // The id left in id is turned into a resource name for the exception message, which names
    // whichever of the two views was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
