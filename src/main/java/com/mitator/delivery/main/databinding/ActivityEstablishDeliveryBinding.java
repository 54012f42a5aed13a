/*
 * Binds the ScrollView root of the delivery creation form to nine children: three goods-type
 * selectors, a submit Button, four EditText fields and a pickup location TextView. inflate creates
 * the tree, optionally adds it to a parent, and calls bind. bind resolves the nine ids in
 * declaration order and throws a NullPointerException for the first one absent. All fields are
 * final and set once in the private constructor.
 */
package com.mitator.delivery.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitator.delivery.main.R;

public final class ActivityEstablishDeliveryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The three goods-type selectors are typed as TextView, not Button, so only TextView methods are
   * available on them without a cast.
   */
  @NonNull
  public final TextView btnColdChain;

  @NonNull
  public final TextView btnDangerousGoods;

  @NonNull
  public final TextView btnNormalGoods;

  /**
   * The only field typed as Button, so a layout that uses a plain TextView under this id fails at
   * the assignment with ClassCastException.
   */
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etGoodsInfo;

  @NonNull
  public final EditText etGoodsVolume;

  @NonNull
  public final EditText etGoodsWeight;

  /**
   * Bound as a TextView, not an EditText, so editing methods such as getText returning Editable
   * need a cast.
   */
  @NonNull
  public final TextView etPickupLocation1;

  @NonNull
  public final EditText etRemarks;

  private ActivityEstablishDeliveryBinding(@NonNull ScrollView rootView,
      @NonNull TextView btnColdChain, @NonNull TextView btnDangerousGoods,
      @NonNull TextView btnNormalGoods, @NonNull Button btnSubmit,
      @NonNull EditText etGoodsInfo, @NonNull EditText etGoodsVolume,
      @NonNull EditText etGoodsWeight, @NonNull TextView etPickupLocation1,
      @NonNull EditText etRemarks) {
    this.rootView = rootView;
    this.btnColdChain = btnColdChain;
    this.btnDangerousGoods = btnDangerousGoods;
    this.btnNormalGoods = btnNormalGoods;
    this.btnSubmit = btnSubmit;
    this.etGoodsInfo = etGoodsInfo;
    this.etGoodsVolume = etGoodsVolume;
    this.etGoodsWeight = etGoodsWeight;
    this.etPickupLocation1 = etPickupLocation1;
    this.etRemarks = etRemarks;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEstablishDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached; the caller must add the root to a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEstablishDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching happens below, and only when requested.
    View root = inflater.inflate(R.layout.activity_establish_delivery, parent, false);
    // A true attachToParent with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEstablishDeliveryBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    // Lookups run in the same order as the constructor parameters, so the error always names the
    // earliest missing id in that order, not every missing one.
    missingId: {
      id = R.id.btn_cold_chain;
      TextView btnColdChain = ViewBindings.findChildViewById(rootView, id);
      if (btnColdChain == null) {
        break missingId;
      }

      id = R.id.btn_dangerous_goods;
      TextView btnDangerousGoods = ViewBindings.findChildViewById(rootView, id);
      if (btnDangerousGoods == null) {
        break missingId;
      }

      id = R.id.btn_normal_goods;
      TextView btnNormalGoods = ViewBindings.findChildViewById(rootView, id);
      if (btnNormalGoods == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_goods_info;
      EditText etGoodsInfo = ViewBindings.findChildViewById(rootView, id);
      if (etGoodsInfo == null) {
        break missingId;
      }

      id = R.id.et_goods_volume;
      EditText etGoodsVolume = ViewBindings.findChildViewById(rootView, id);
      if (etGoodsVolume == null) {
        break missingId;
      }

      id = R.id.et_goods_weight;
      EditText etGoodsWeight = ViewBindings.findChildViewById(rootView, id);
      if (etGoodsWeight == null) {
        break missingId;
      }

      id = R.id.et_pickup_location1;
      TextView etPickupLocation1 = ViewBindings.findChildViewById(rootView, id);
      if (etPickupLocation1 == null) {
        break missingId;
      }

      id = R.id.et_remarks;
      EditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      // Reached only when all nine lookups return non-null views, and the root must be a
      // ScrollView for the cast to succeed.
      return new ActivityEstablishDeliveryBinding((ScrollView) rootView, btnColdChain,
          btnDangerousGoods, btnNormalGoods, btnSubmit, etGoodsInfo, etGoodsVolume, etGoodsWeight,
          etPickupLocation1, etRemarks);
    }
    // For example, if et_goods_weight is missing, the six earlier lookups succeed and id is
    // R.id.et_goods_weight when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
