/*
 * Binds the ConstraintLayout root of the password reset screen to ten children. These are phone,
 * code and password EditText fields, close and visibility-toggle icons, a reset panel, a
 * verification container, two text actions and a plain View. Both inflate overloads end in bind.
 * bind finds each id in turn and, at the first absent one, throws a NullPointerException built
 * from that id's resource name. References are final, so views replaced in the layout later are
 * not reflected here.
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

public final class ActivityForgetPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under this id is accepted and no subclass methods are
   * available without a cast.
   */
  @NonNull
  public final View codeDiv;

  /**
   * Typed as FrameLayout, so a layout using a different container under this id fails with
   * ClassCastException during binding.
   */
  @NonNull
  public final FrameLayout flResetPwdPanel;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTogglePwdVisibility;

  @NonNull
  public final LinearLayout llMobileVerify;

  @NonNull
  public final EditText loginEdtCode;

  @NonNull
  public final EditText loginEdtPassword;

  @NonNull
  public final EditText loginEdtPhone;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvGetCode;

  /**
   * Private; instances come only from bind, which guarantees every argument is non-null.
   */
  private ActivityForgetPwdBinding(@NonNull ConstraintLayout rootView, @NonNull View codeDiv,
      @NonNull FrameLayout flResetPwdPanel, @NonNull ImageView ivClose,
      @NonNull ImageView ivTogglePwdVisibility, @NonNull LinearLayout llMobileVerify,
      @NonNull EditText loginEdtCode, @NonNull EditText loginEdtPassword,
      @NonNull EditText loginEdtPhone, @NonNull TextView tvConfirm, @NonNull TextView tvGetCode) {
    this.rootView = rootView;
    this.codeDiv = codeDiv;
    this.flResetPwdPanel = flResetPwdPanel;
    this.ivClose = ivClose;
    this.ivTogglePwdVisibility = ivTogglePwdVisibility;
    this.llMobileVerify = llMobileVerify;
    this.loginEdtCode = loginEdtCode;
    this.loginEdtPassword = loginEdtPassword;
    this.loginEdtPhone = loginEdtPhone;
    this.tvConfirm = tvConfirm;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root has no container layout params until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind always receives the inflated root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_forget_pwd, parent, false);
    // attachToParent true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPwdBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    // Ten lookups, each reassigning id before searching, so id always names the view that was
    // being looked for when the block is left.
    missingId: {
      id = R.id.code_div;
      View codeDiv = ViewBindings.findChildViewById(rootView, id);
      if (codeDiv == null) {
        break missingId;
      }

      id = R.id.flResetPwdPanel;
      FrameLayout flResetPwdPanel = ViewBindings.findChildViewById(rootView, id);
      if (flResetPwdPanel == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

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

      id = R.id.login_edt_phone;
      EditText loginEdtPhone = ViewBindings.findChildViewById(rootView, id);
      if (loginEdtPhone == null) {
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

      // All ten views were found. A root that is not a ConstraintLayout makes this cast throw
      // ClassCastException.
      return new ActivityForgetPwdBinding((ConstraintLayout) rootView, codeDiv, flResetPwdPanel,
          ivClose, ivTogglePwdVisibility, llMobileVerify, loginEdtCode, loginEdtPassword,
          loginEdtPhone, tvConfirm, tvGetCode);
    }
    // Example: with tvGetCode the only absent view, nine lookups pass and the message names
    // R.id.tvGetCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
