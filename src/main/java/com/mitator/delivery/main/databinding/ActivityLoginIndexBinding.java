/*
 * Binds the ConstraintLayout root of the login entry layout to a privacy checkbox icon, its
 * container, a login TextView and an AutoLinkStyleTextView hint. Both inflate overloads end in
 * bind. bind resolves the four ids in a fixed order and stops with a NullPointerException at the
 * first absent one. The instance holds final references, and getRoot returns the root passed to
 * bind.
 */
package com.mitator.delivery.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitator.delivery.main.R;
import com.mitator.delivery.main.pop.AutoLinkStyleTextView;

public final class ActivityLoginIndexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPrivacyCheck;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final TextView tvLogin;

  /**
   * Typed as the app's AutoLinkStyleTextView, so the view under this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AutoLinkStyleTextView tvPrivacyHint;

  private ActivityLoginIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPrivacyCheck, @NonNull LinearLayout llPrivacy,
      @NonNull TextView tvLogin, @NonNull AutoLinkStyleTextView tvPrivacyHint) {
    this.rootView = rootView;
    this.ivPrivacyCheck = ivPrivacyCheck;
    this.llPrivacy = llPrivacy;
    this.tvLogin = tvLogin;
    this.tvPrivacyHint = tvPrivacyHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; attaching is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false applies its layout params while keeping the root as the
    // returned view.
    View root = inflater.inflate(R.layout.activity_login_index, parent, false);
    // attachToParent true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginIndexBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    // Each step sets id before searching, so leaving the block early carries the id of the view
    // not found.
    missingId: {
      id = R.id.ivPrivacyCheck;
      ImageView ivPrivacyCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacyCheck == null) {
        break missingId;
      }

      id = R.id.llPrivacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvPrivacyHint;
      AutoLinkStyleTextView tvPrivacyHint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyHint == null) {
        break missingId;
      }

      // Reached only once all four views are found, and the cast requires a ConstraintLayout root.
      return new ActivityLoginIndexBinding((ConstraintLayout) rootView, ivPrivacyCheck, llPrivacy,
          tvLogin, tvPrivacyHint);
    }
    // For example, if tvPrivacyHint is absent, the first three lookups succeed and the message
    // names R.id.tvPrivacyHint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
