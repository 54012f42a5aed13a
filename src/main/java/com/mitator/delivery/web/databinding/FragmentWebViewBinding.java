/*
 * Wraps the fragment_web_view layout, whose root is a WebViewLayout that is also the webViewLayout
 * field. bind does no child lookups; it only casts the root, so both fields refer to one view.
 */
package com.mitator.delivery.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mitator.delivery.web.R;
import com.mitator.delivery.web.base.WebViewLayout;

public final class FragmentWebViewBinding implements ViewBinding {

  @NonNull
  private final WebViewLayout rootView;

  @NonNull
  public final WebViewLayout webViewLayout;

  private FragmentWebViewBinding(@NonNull WebViewLayout rootView, @NonNull WebViewLayout webViewLayout) {
    this.rootView = rootView;
    this.webViewLayout = webViewLayout;
  }

  @Override
  @NonNull
  public WebViewLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params for the root; attaching is left to the addView
    // below so bind always gets the root itself.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is any view other than a WebViewLayout.
    WebViewLayout webViewLayout = (WebViewLayout) rootView;

    return new FragmentWebViewBinding((WebViewLayout) rootView, webViewLayout);
  }
}
