/*
 * Holds typed references to the views of the fragment_home layout, whose root is a RelativeLayout
 * holding a search field, two image views, an AMap MapView and a text view. Both inflate overloads
 * build the layout and pass its root to bind, which finds each child by id and wraps them all in
 * one binding. A missing child ends in a NullPointerException naming its resource, so every id
 * looked up in bind must stay in the layout.
 */
package com.mitator.delivery.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.mitator.delivery.main.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivLocate;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvChangeType;

  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivLocate, @NonNull ImageView ivSearch, @NonNull MapView mapView,
      @NonNull TextView tvChangeType) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivLocate = ivLocate;
    this.ivSearch = ivSearch;
    this.mapView = mapView;
    this.tvChangeType = tvChangeType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater ignores the root's layout_ attributes, so whoever adds the
    // view later must give it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // parent is nullable, but passing attachToParent true with a null parent throws a
      // NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivLocate;
      ImageView ivLocate = ViewBindings.findChildViewById(rootView, id);
      if (ivLocate == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.tvChangeType;
      TextView tvChangeType = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeType == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type gives a
      // ClassCastException here.
      return new FragmentHomeBinding((RelativeLayout) rootView, etSearch, ivLocate, ivSearch,
          mapView, tvChangeType);
    }
    // getResourceName gives the full package:id/name form, so a missing mapView appears in the
    // message ending in id/mapView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
