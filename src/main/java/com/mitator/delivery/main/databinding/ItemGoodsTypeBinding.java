/*
 * Binds item_goods_type, a layout made of a single TextView, so the root and the only named view
 * are the same object.
 */
package com.mitator.delivery.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mitator.delivery.main.R;

public final class ItemGoodsTypeBinding implements ViewBinding {

  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvGoodsType;

  private ItemGoodsTypeBinding(@NonNull TextView rootView, @NonNull TextView tvGoodsType) {
    this.rootView = rootView;
    this.tvGoodsType = tvGoodsType;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params and attached only by the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_goods_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsTypeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens: the root is itself the label, so tvGoodsType and getRoot() return
    // the same TextView. A root that is not a TextView throws ClassCastException.
    TextView tvGoodsType = (TextView) rootView;

    return new ItemGoodsTypeBinding((TextView) rootView, tvGoodsType);
  }
}
