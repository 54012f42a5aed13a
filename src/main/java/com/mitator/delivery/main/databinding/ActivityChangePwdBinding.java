/*
 * Wraps the activity_change_pwd layout, whose root is a ConstraintLayout, and exposes seven
 * required child views as typed final fields. inflate builds the tree and hands it to bind. bind
 * looks up each ID in turn and either passes every view to the private constructor or throws,
 * naming the first absent ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitator.delivery.main.R;

public final class ActivityChangePwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTogglePwdVisibility;

  @NonNull
  public final LinearLayout llMobileVerify;

  /**
   * Field names are the camelCase form of the IDs, so login_edt_code becomes loginEdtCode and
   * login_edt_password becomes loginEdtPassword.
   */
  @NonNull
  public final EditText loginEdtCode;

  @NonNull
  public final EditText loginEdtPassword;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvMobile;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever stored as null.
   */
  private ActivityChangePwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTogglePwdVisibility, @NonNull LinearLayout llMobileVerify,
      @NonNull EditText loginEdtCode, @NonNull EditText loginEdtPassword,
      @NonNull TextView tvConfirm, @NonNull TextView tvGetCode, @NonNull TextView tvMobile) {
    this.rootView = rootView;
    this.ivTogglePwdVisibility = ivTogglePwdVisibility;
    this.llMobileVerify = llMobileVerify;
    this.loginEdtCode = loginEdtCode;
    this.loginEdtPassword = loginEdtPassword;
    this.tvConfirm = tvConfirm;
    this.tvGetCode = tvGetCode;
    this.tvMobile = tvMobile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root, which bind requires.
    // Attaching happens afterwards only when attachToParent is true, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_change_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a ConstraintLayout. Otherwise the cast in the final return throws
   * ClassCastException, though only after all seven lookups pass.
   */
  @NonNull
  public static ActivityChangePwdBinding bind(@NonNull View rootView) {
    int id;
    // A break carries the failing ID in id down to the exception. For example, if tvGetCode is
    // absent, the lookups for ivTogglePwdVisibility through tvConfirm succeed and the message
    // names tvGetCode.
    missingId: {
      id = R.id.ivTogglePwdVisibility;
      ImageView ivTogglePwdVisibility = ViewBindings.findChildViewById(rootView, id);
      if (ivTogglePwdVisibility == null) {
        break missingId;
      }

      id = R.id.llMobileVerify;
      LinearLayout llMobileVerify = ViewBindings.findChildViewById(rootView, id);
      if (llMobileVerify == null) {
        break missingId;
      }

      id = R.id.login_edt_code;
      EditText loginEdtCode = ViewBindings.findChildViewById(rootView, id);
      if (loginEdtCode == null) {
        break missingId;
      }

      id = R.id.login_edt_password;
      EditText loginEdtPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginEdtPassword == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      return new ActivityChangePwdBinding((ConstraintLayout) rootView, ivTogglePwdVisibility,
          llMobileVerify, loginEdtCode, loginEdtPassword, tvConfirm, tvGetCode, tvMobile);
    }
    // Converts the numeric ID to its resource name for the message; the exception is not caught
    // here and reaches the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
