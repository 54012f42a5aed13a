/*
 * Binds the item_route_info layout to a holder with its RelativeLayout root and eight children: an
 * image view, three linear layouts and four text views. Both inflate overloads create the view
 * tree and hand it to bind. Bind resolves the children one at a time in a fixed order and builds
 * the binding only when all eight are found. All fields are final, so a holder keeps the same
 * views for as long as it exists.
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

import com.mitator.delivery.main.R;

public final class ItemRouteInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivRoute;

  @NonNull
  public final LinearLayout llRouteInfo;

  @NonNull
  public final LinearLayout llRouteThumb;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvSiteName;

  @NonNull
  public final TextView tvTimeDay;

  @NonNull
  public final TextView tvTimeHour;

  /**
   * Private, so every instance comes from bind, and bind calls it only after each child lookup has
   * succeeded.
   */
  private ItemRouteInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivRoute,
      @NonNull LinearLayout llRouteInfo, @NonNull LinearLayout llRouteThumb,
      @NonNull LinearLayout llTime, @NonNull TextView tvInfo, @NonNull TextView tvSiteName,
      @NonNull TextView tvTimeDay, @NonNull TextView tvTimeHour) {
    this.rootView = rootView;
    this.ivRoute = ivRoute;
    this.llRouteInfo = llRouteInfo;
    this.llRouteThumb = llRouteThumb;
    this.llTime = llTime;
    this.tvInfo = tvInfo;
    this.tvSiteName = tvSiteName;
    this.tvTimeDay = tvTimeDay;
    this.tvTimeHour = tvTimeHour;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouteInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouteInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false sizes the root from the parent's layout
    // params without adding it. Attaching happens only in the next step, and that step needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_route_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRouteInfoBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported below.
    int id;
    // Each lookup stores its id before searching, so when a check fails, id names the view that
    // was missing. For example, if ivRoute, llRouteInfo and llRouteThumb are found but llTime is
    // not, the block exits with id equal to R.id.llTime and the four later lookups never run.
    missingId: {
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

      id = R.id.llTime;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvSiteName;
      TextView tvSiteName = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteName == null) {
        break missingId;
      }

      id = R.id.tvTimeDay;
      TextView tvTimeDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDay == null) {
        break missingId;
      }

      id = R.id.tvTimeHour;
      TextView tvTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeHour == null) {
        break missingId;
      }

      return new ItemRouteInfoBinding((RelativeLayout) rootView, ivRoute, llRouteInfo, llRouteThumb,
          llTime, tvInfo, tvSiteName, tvTimeDay, tvTimeHour);
    }
    // Converts the numeric id into its resource name so the exception names the missing view, such
    // as llTime in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
