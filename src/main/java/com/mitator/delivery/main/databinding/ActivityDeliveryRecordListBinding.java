/*
 * Binds the activity_delivery_record_list layout, whose root is a SmartRefreshLayout, to its
 * single RecyclerView; bind throws with the id's resource name if that child is absent.
 */
package com.mitator.delivery.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.mitator.delivery.main.R;

public final class ActivityDeliveryRecordListBinding implements ViewBinding {
  /**
   * The root is the refresh container itself, so getRoot returns it typed as SmartRefreshLayout
   * and callers can configure refreshing without a cast.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityDeliveryRecordListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the SmartRefreshLayout root; passing
    // attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_delivery_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryRecordListBinding bind(@NonNull View rootView) {
    int id;
    // With one required child, the block either returns at once or breaks to the throw with id set
    // to R.id.recyclerView.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if bind gets a root that is not a
      // SmartRefreshLayout.
      return new ActivityDeliveryRecordListBinding((SmartRefreshLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
