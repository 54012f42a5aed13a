/*
 * Binds the privacy_dialog_layout layout to a holder with its LinearLayout root and five children:
 * a plain divider View, a LinearLayout, an AutoLinkStyleTextView and two TextViews. Both inflate
 * methods build the tree and then call bind. Bind resolves the children in a fixed order and
 * returns a holder only when every one is found. The snake_case ids in the layout map to camelCase
 * field names, for example tv_private_agree to tvPrivateAgree.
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
import com.mitator.delivery.main.pop.AutoLinkStyleTextView;

public final class PrivacyDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerLineSec;

  @NonNull
  public final LinearLayout llPrivateTip;

  @NonNull
  public final AutoLinkStyleTextView tvClause;

  @NonNull
  public final TextView tvPrivateAgree;

  @NonNull
  public final TextView tvPrivateQuit;

  private PrivacyDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerLineSec, @NonNull LinearLayout llPrivateTip,
      @NonNull AutoLinkStyleTextView tvClause, @NonNull TextView tvPrivateAgree,
      @NonNull TextView tvPrivateQuit) {
    this.rootView = rootView;
    this.dividerLineSec = dividerLineSec;
    this.llPrivateTip = llPrivateTip;
    this.tvClause = tvClause;
    this.tvPrivateAgree = tvPrivateAgree;
    this.tvPrivateQuit = tvPrivateQuit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. The addView step that follows is the only attach
    // step and fails when parent is null.
    View root = inflater.inflate(R.layout.privacy_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported below.
    int id;
    // Lookups run divider_line_sec, ll_private_tip, tv_clause, tv_private_agree, tv_private_quit,
    // and the first one missing is the one reported. tvClause is assigned from a generic lookup,
    // so a tv_clause view that is not an AutoLinkStyleTextView throws ClassCastException at that
    // assignment instead of breaking out.
    missingId: {
      id = R.id.divider_line_sec;
      View dividerLineSec = ViewBindings.findChildViewById(rootView, id);
      if (dividerLineSec == null) {
        break missingId;
      }

      id = R.id.ll_private_tip;
      LinearLayout llPrivateTip = ViewBindings.findChildViewById(rootView, id);
      if (llPrivateTip == null) {
        break missingId;
      }

      id = R.id.tv_clause;
      AutoLinkStyleTextView tvClause = ViewBindings.findChildViewById(rootView, id);
      if (tvClause == null) {
        break missingId;
      }

      id = R.id.tv_private_agree;
      TextView tvPrivateAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateAgree == null) {
        break missingId;
      }

      id = R.id.tv_private_quit;
      TextView tvPrivateQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateQuit == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new PrivacyDialogLayoutBinding((LinearLayout) rootView, dividerLineSec, llPrivateTip,
          tvClause, tvPrivateAgree, tvPrivateQuit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
