/*
 * Inflates the activity_login_new layout and holds typed references to its root ConstraintLayout
 * and to sixteen views found by id inside it. Both inflate methods end in bind, and so does a
 * direct call on a tree that is already inflated. bind looks up every view first and only then
 * calls the private constructor. A binding therefore exists only when all sixteen lookups
 * succeeded, so its fields can be read without null checks. The fields are final and set once, so
 * each one keeps pointing at the view found at bind time.
 */
package com.mitator.delivery.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ActivityLoginNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View codeDiv;

  @NonNull
  public final FrameLayout flLoginPanel;

  @NonNull
  public final ImageView ivPrivacyCheck;

  @NonNull
  public final ImageView ivTogglePwdVisibility;

  @NonNull
  public final LinearLayout llMobileLogin;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llPwdLogin;

  @NonNull
  public final EditText loginEdtCode;

  @NonNull
  public final EditText loginEdtPassword;

  @NonNull
  public final EditText loginEdtPhone;

  @NonNull
  public final EditText loginEdtUsername;

  @NonNull
  public final TextView tvChangeLoginType;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLogin;

  /**
   * A class from the app's pop package rather than a platform widget, so the view under
   * tvPrivacyHint must be an instance of it for bind to succeed.
   */
  @NonNull
  public final AutoLinkStyleTextView tvPrivacyHint;

  /**
   * Receives views that bind has already resolved and checked for null; it does no lookup or
   * checking of its own.
   */
  private ActivityLoginNewBinding(@NonNull ConstraintLayout rootView, @NonNull View codeDiv,
      @NonNull FrameLayout flLoginPanel, @NonNull ImageView ivPrivacyCheck,
      @NonNull ImageView ivTogglePwdVisibility, @NonNull LinearLayout llMobileLogin,
      @NonNull LinearLayout llPrivacy, @NonNull LinearLayout llPwdLogin,
      @NonNull EditText loginEdtCode, @NonNull EditText loginEdtPassword,
      @NonNull EditText loginEdtPhone, @NonNull EditText loginEdtUsername,
      @NonNull TextView tvChangeLoginType, @NonNull TextView tvForgetPwd,
      @NonNull TextView tvGetCode, @NonNull TextView tvLogin,
      @NonNull AutoLinkStyleTextView tvPrivacyHint) {
    this.rootView = rootView;
    this.codeDiv = codeDiv;
    this.flLoginPanel = flLoginPanel;
    this.ivPrivacyCheck = ivPrivacyCheck;
    this.ivTogglePwdVisibility = ivTogglePwdVisibility;
    this.llMobileLogin = llMobileLogin;
    this.llPrivacy = llPrivacy;
    this.llPwdLogin = llPwdLogin;
    this.loginEdtCode = loginEdtCode;
    this.loginEdtPassword = loginEdtPassword;
    this.loginEdtPhone = loginEdtPhone;
    this.loginEdtUsername = loginEdtUsername;
    this.tvChangeLoginType = tvChangeLoginType;
    this.tvForgetPwd = tvForgetPwd;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
    this.tvPrivacyHint = tvPrivacyHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the parent supply layout params for
    // the root. It also makes inflate return the layout's own root instead of parent, which is the
    // view bind expects.
    View root = inflater.inflate(R.layout.activity_login_new, parent, false);
    if (attachToParent) {
      // addView keeps the layout params created during inflation, so the result matches inflating
      // straight into parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginNewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw below, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.code_div;
      // Declared as View, so a view of any class under code_div is accepted.
      View codeDiv = ViewBindings.findChildViewById(rootView, id);
      if (codeDiv == null) {
        break missingId;
      }

      id = R.id.flLoginPanel;
      // findChildViewById is generic, so the local's type decides the class expected. A view of
      // another class under this id fails with ClassCastException at this assignment instead of
      // yielding null.
      FrameLayout flLoginPanel = ViewBindings.findChildViewById(rootView, id);
      if (flLoginPanel == null) {
        break missingId;
      }

      id = R.id.ivPrivacyCheck;
      ImageView ivPrivacyCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacyCheck == null) {
        break missingId;
      }

      id = R.id.ivTogglePwdVisibility;
      ImageView ivTogglePwdVisibility = ViewBindings.findChildViewById(rootView, id);
      if (ivTogglePwdVisibility == null) {
        break missingId;
      }

      id = R.id.llMobileLogin;
      LinearLayout llMobileLogin = ViewBindings.findChildViewById(rootView, id);
      if (llMobileLogin == null) {
        break missingId;
      }

      id = R.id.llPrivacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.llPwdLogin;
      LinearLayout llPwdLogin = ViewBindings.findChildViewById(rootView, id);
      if (llPwdLogin == null) {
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

      id = R.id.login_edt_phone;
      EditText loginEdtPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginEdtPhone == null) {
        break missingId;
      }

      id = R.id.login_edt_username;
      EditText loginEdtUsername = ViewBindings.findChildViewById(rootView, id);
      if (loginEdtUsername == null) {
        break missingId;
      }

      id = R.id.tvChangeLoginType;
      TextView tvChangeLoginType = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLoginType == null) {
        break missingId;
      }

      id = R.id.tvForgetPwd;
      TextView tvForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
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

      // Reached only when all sixteen lookups found a view, so no argument here is null.
      return new ActivityLoginNewBinding((ConstraintLayout) rootView, codeDiv, flLoginPanel,
          ivPrivacyCheck, ivTogglePwdVisibility, llMobileLogin, llPrivacy, llPwdLogin, loginEdtCode,
          loginEdtPassword, loginEdtPhone, loginEdtUsername, tvChangeLoginType, tvForgetPwd,
          tvGetCode, tvLogin, tvPrivacyHint);
    }
    // getResourceName gives the full package:type/entry name, ending in id/tvLogin if tvLogin is
    // the one not found. Ids are checked in the order above, so if tvGetCode and tvLogin are both
    // absent the message names tvGetCode.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout lacking any of these ids fails on the first bind without
    // callers being forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
