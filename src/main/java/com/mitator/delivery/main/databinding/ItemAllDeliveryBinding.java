/*
 * Binds item_all_delivery, a RelativeLayout row, and exposes its status TextView. inflate builds
 * the view tree and hands it to bind. bind finds tvStatus anywhere under the root, and if it is
 * absent it throws with the resource's name.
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

public final class ItemAllDeliveryBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvStatus;

  private ItemAllDeliveryBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated with parent for layout params but is not attached. Attaching is left to
    // the check below, so parent may be null when attachToParent is false.
    View root = inflater.inflate(R.layout.item_all_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllDeliveryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its resource name for the error below.
    String missingId;
    missingId: {
      TextView tvStatus = ViewBindings.findChildViewById(rootView, R.id.tvStatus);
      if (tvStatus == null) {
        missingId = rootView.getResources().getResourceName(R.id.tvStatus);
        break missingId;
      }
      // Reached only when tvStatus was found. The root cast fails with ClassCastException if the
      // layout root is not a RelativeLayout.
      return new ItemAllDeliveryBinding((RelativeLayout) rootView, tvStatus);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
