/*
 * Inflates the activity_main layout and binds its RelativeLayout root to two views found by id, an
 * AHBottomNavigation and an AHBottomNavigationViewPager. Both inflate methods funnel into bind,
 * which checks both ids before building the binding, so a returned binding never holds a null
 * field.
 */
package com.mitator.delivery.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager;
import com.mitator.delivery.main.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AHBottomNavigation bottomNavigation;

  @NonNull
  public final AHBottomNavigationViewPager viewPager;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull AHBottomNavigation bottomNavigation,
      @NonNull AHBottomNavigationViewPager viewPager) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrowed to RelativeLayout so callers can use it without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout root. Attaching, when asked,
    // happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_navigation;
      // bottom_navigation is checked first, so if both views are absent the error names it rather
      // than view_pager.
      AHBottomNavigation bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.view_pager;
      AHBottomNavigationViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; any other root class throws
      // ClassCastException.
      return new ActivityMainBinding((RelativeLayout) rootView, bottomNavigation, viewPager);
    }
    // id still holds the failed lookup, turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
