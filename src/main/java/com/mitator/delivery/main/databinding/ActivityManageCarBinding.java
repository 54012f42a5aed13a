/*
 * Inflates the activity_manage_car layout and binds its LinearLayout root to four views found by
 * id: an EditText, an ImageView, a RecyclerView and a TextView. Both inflate methods end in bind.
 * bind looks the views up in a fixed order and throws on the first one absent, so the private
 * constructor only ever receives a complete set. The public fields are final and set once per
 * binding.
 */
package com.mitator.delivery.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitator.delivery.main.R;

public final class ActivityManageCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvChangeStatus;

  private ActivityManageCarBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivSearch, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvChangeStatus) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.recyclerView = recyclerView;
    this.tvChangeStatus = tvChangeStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageCarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_manage_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageCarBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // etSearch is looked up first, so if several ids are absent the exception names the earliest
      // in this sequence.
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The recyclerView id is searched only under this rootView, so the same id name in other
      // layouts does not interfere.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvChangeStatus;
      TextView tvChangeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeStatus == null) {
        break missingId;
      }

      // Reached only with all four views found; rootView must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ActivityManageCarBinding((LinearLayout) rootView, etSearch, ivSearch, recyclerView,
          tvChangeStatus);
    }
    // Resolves the failed id to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
