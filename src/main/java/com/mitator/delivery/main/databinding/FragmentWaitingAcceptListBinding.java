/*
 * Binds the fragment_waiting_accept_list layout to typed fields: its root is a SmartRefreshLayout
 * and it holds one RecyclerView. Both inflate overloads end in bind. bind looks the list up once
 * and then either builds the holder or throws, so a caller never gets a binding whose list is
 * null.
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

public final class FragmentWaitingAcceptListBinding implements ViewBinding {

  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentWaitingAcceptListBinding(@NonNull SmartRefreshLayout rootView,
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
  public static FragmentWaitingAcceptListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaitingAcceptListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with parent, but never attached, so the parent supplies layout params
    // only. Attaching happens by hand below, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_waiting_accept_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaitingAcceptListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its resource name for the error below.
    String missingId;
    missingId: {
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        missingId = rootView.getResources().getResourceName(R.id.recyclerView);
        break missingId;
      }
      // Reached only once the list has been found. The cast assumes the layout root is a
      // SmartRefreshLayout, so binding any other view that happens to contain the list throws
      // ClassCastException here.
      return new FragmentWaitingAcceptListBinding((SmartRefreshLayout) rootView, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
