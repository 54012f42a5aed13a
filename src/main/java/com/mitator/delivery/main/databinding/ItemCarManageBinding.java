/*
 * Binds item_car_manage, a RelativeLayout row holding a CardView, two ImageViews and five
 * TextViews. inflate produces the view tree and passes it to bind. bind finds the eight children
 * in declaration order, and the first one missing ends the search and names the error. No partial
 * binding is ever built.
 */
package com.mitator.delivery.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitator.delivery.main.R;

public final class ItemCarManageBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  /**
   * cvCarThumb and ivCarThumb are separate lookups. The code does not require the image to sit
   * inside the card, only that both exist somewhere under the root.
   */
  @NonNull
  public final CardView cvCarThumb;

  @NonNull
  public final ImageView ivCarThumb;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvCarBattery;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvCheckDetail;

  @NonNull
  public final TextView tvCurrentPos;

  @NonNull
  public final TextView tvRemoteControl;

  private ItemCarManageBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvCarThumb,
      @NonNull ImageView ivCarThumb, @NonNull ImageView ivStatus,
      @NonNull TextView tvCarBattery, @NonNull TextView tvCarName,
      @NonNull TextView tvCheckDetail, @NonNull TextView tvCurrentPos,
      @NonNull TextView tvRemoteControl) {
    this.rootView = rootView;
    this.cvCarThumb = cvCarThumb;
    this.ivCarThumb = ivCarThumb;
    this.ivStatus = ivStatus;
    this.tvCarBattery = tvCarBattery;
    this.tvCarName = tvCarName;
    this.tvCheckDetail = tvCheckDetail;
    this.tvCurrentPos = tvCurrentPos;
    this.tvRemoteControl = tvRemoteControl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout params but not attached. The check below
    // attaches it when asked, and it throws NullPointerException if parent is null at that point.
    View root = inflater.inflate(R.layout.item_car_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      // Lookup order decides which view the error names when several are missing. For example,
      // with both cvCarThumb and tvCarName absent, the search breaks here and reports only
      // cvCarThumb.
      id = R.id.cvCarThumb;
      CardView cvCarThumb = ViewBindings.findChildViewById(rootView, id);
      if (cvCarThumb == null) {
        break missingId;
      }

      id = R.id.ivCarThumb;
      ImageView ivCarThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivCarThumb == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvCarBattery;
      TextView tvCarBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvCarBattery == null) {
        break missingId;
      }

      id = R.id.tvCarName;
      TextView tvCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tvCheckDetail;
      TextView tvCheckDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckDetail == null) {
        break missingId;
      }

      id = R.id.tvCurrentPos;
      TextView tvCurrentPos = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPos == null) {
        break missingId;
      }

      id = R.id.tvRemoteControl;
      TextView tvRemoteControl = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoteControl == null) {
        break missingId;
      }

      // Reached only when all eight views exist. The root cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ItemCarManageBinding((RelativeLayout) rootView, cvCarThumb, ivCarThumb, ivStatus,
          tvCarBattery, tvCarName, tvCheckDetail, tvCurrentPos, tvRemoteControl);
    }
    // getResourceName turns the stored int id back into its package:type/name form, so the message
    // shows a readable name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
