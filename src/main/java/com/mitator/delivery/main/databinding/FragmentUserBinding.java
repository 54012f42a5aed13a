/*
 * Holds typed references to the eleven child views of the fragment_user layout, two LinearLayout
 * rows and nine text views, plus its LinearLayout root. inflate builds the layout, optionally adds
 * it to parent and passes it to bind. bind looks the children up by id in declaration order and
 * either returns a binding holding all of them or throws a NullPointerException naming the
 * resource of the first one not found. The fields are public and final, so callers read views
 * straight off the binding but cannot replace them.
 */
package com.mitator.delivery.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitator.delivery.main.R;

public final class FragmentUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAccountManage;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final TextView tvCarsCount;

  @NonNull
  public final TextView tvChangePwd;

  @NonNull
  public final TextView tvDeptName;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmpId;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserRole;

  /**
   * Private, so a binding only comes from bind, which has already checked that every view it
   * passes here was found.
   */
  private FragmentUserBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAccountManage,
      @NonNull LinearLayout llPrivacy, @NonNull TextView tvCarsCount, @NonNull TextView tvChangePwd,
      @NonNull TextView tvDeptName, @NonNull TextView tvEmail, @NonNull TextView tvEmpId,
      @NonNull TextView tvLogout, @NonNull TextView tvMobile, @NonNull TextView tvUserName,
      @NonNull TextView tvUserRole) {
    this.rootView = rootView;
    this.llAccountManage = llAccountManage;
    this.llPrivacy = llPrivacy;
    this.tvCarsCount = tvCarsCount;
    this.tvChangePwd = tvChangePwd;
    this.tvDeptName = tvDeptName;
    this.tvEmail = tvEmail;
    this.tvEmpId = tvEmpId;
    this.tvLogout = tvLogout;
    this.tvMobile = tvMobile;
    this.tvUserName = tvUserName;
    this.tvUserRole = tvUserRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater, so bind always receives
    // the layout root itself; parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, so when several views are missing only the earliest is
    // reported: with tvEmail and tvLogout both gone the message names tvEmail.
    missingId: {
      id = R.id.llAccountManage;
      LinearLayout llAccountManage = ViewBindings.findChildViewById(rootView, id);
      if (llAccountManage == null) {
        break missingId;
      }

      id = R.id.llPrivacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.tvCarsCount;
      TextView tvCarsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCarsCount == null) {
        break missingId;
      }

      id = R.id.tvChangePwd;
      TextView tvChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePwd == null) {
        break missingId;
      }

      id = R.id.tvDeptName;
      TextView tvDeptName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeptName == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvEmpId;
      TextView tvEmpId = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpId == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserRole;
      TextView tvUserRole = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRole == null) {
        break missingId;
      }

      // Only reached after all eleven lookups returned non-null; the cast requires the layout root
      // to be a LinearLayout.
      return new FragmentUserBinding((LinearLayout) rootView, llAccountManage, llPrivacy,
          tvCarsCount, tvChangePwd, tvDeptName, tvEmail, tvEmpId, tvLogout, tvMobile, tvUserName,
          tvUserRole);
    }
    // getResourceName returns the full package:type/entry name for the id, which becomes the tail
    // of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
