/*
 * Turns the activity_delivery_detail layout, rooted at a ScrollView, into a typed holder of its
 * views. Either inflate overload creates the view tree and hands the root to bind. bind looks up
 * each required child by id in a fixed order, stops at the first one that is missing and throws
 * with that id's resource name; otherwise it passes every found view to the private constructor.
 * The resulting object keeps no state beyond those final view references, so callers read the
 * fields after inflate or bind returns and use getRoot as the content view.
 */
package com.mitator.delivery.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitator.delivery.main.R;

/**
 * Implements ViewBinding so code that accepts any binding can call getRoot without knowing this
 * layout.
 */
public final class ActivityDeliveryDetailBinding implements ViewBinding {
  /**
   * Kept private and typed as ScrollView; outside code reaches it only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public view field is final, and none is null on a built instance, because bind refuses
   * to construct the object when any lookup returns null.
   */
  @NonNull
  public final TextView cancelDispatch;

  @NonNull
  public final TextView confirmDelivery;

  @NonNull
  public final ImageView ivCar;

  @NonNull
  public final LinearLayout llCreateTime;

  @NonNull
  public final LinearLayout llCreator;

  @NonNull
  public final LinearLayout llDispatchOrderNumber;

  @NonNull
  public final LinearLayout llGoodsType;

  @NonNull
  public final LinearLayout llSites;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvArrivalTime;

  @NonNull
  public final TextView tvArrivalTimeHint;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreator;

  @NonNull
  public final TextView tvCurrentPos;

  @NonNull
  public final TextView tvDeliveryNo;

  @NonNull
  public final TextView tvDirector;

  @NonNull
  public final TextView tvGoodsType;

  @NonNull
  public final TextView tvMessageSent;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvPlateNumber;

  @NonNull
  public final TextView tvRemainRange;

  @NonNull
  public final TextView tvRouteInfoHint;

  @NonNull
  public final TextView tvRouteName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Takes the views in the same order bind finds them; many parameters share the type TextView, so
   * swapping two arguments would still compile and silently put views in the wrong fields.
   */
  private ActivityDeliveryDetailBinding(@NonNull ScrollView rootView,
      @NonNull TextView cancelDispatch, @NonNull TextView confirmDelivery,
      @NonNull ImageView ivCar, @NonNull LinearLayout llCreateTime,
      @NonNull LinearLayout llCreator, @NonNull LinearLayout llDispatchOrderNumber,
      @NonNull LinearLayout llGoodsType, @NonNull LinearLayout llSites, @NonNull TextView tvArea,
      @NonNull TextView tvArrivalTime, @NonNull TextView tvArrivalTimeHint,
      @NonNull TextView tvCreateTime, @NonNull TextView tvCreator, @NonNull TextView tvCurrentPos,
      @NonNull TextView tvDeliveryNo, @NonNull TextView tvDirector, @NonNull TextView tvGoodsType,
      @NonNull TextView tvMessageSent, @NonNull TextView tvMobile, @NonNull TextView tvPlateNumber,
      @NonNull TextView tvRemainRange, @NonNull TextView tvRouteInfoHint,
      @NonNull TextView tvRouteName, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.cancelDispatch = cancelDispatch;
    this.confirmDelivery = confirmDelivery;
    this.ivCar = ivCar;
    this.llCreateTime = llCreateTime;
    this.llCreator = llCreator;
    this.llDispatchOrderNumber = llDispatchOrderNumber;
    this.llGoodsType = llGoodsType;
    this.llSites = llSites;
    this.tvArea = tvArea;
    this.tvArrivalTime = tvArrivalTime;
    this.tvArrivalTimeHint = tvArrivalTimeHint;
    this.tvCreateTime = tvCreateTime;
    this.tvCreator = tvCreator;
    this.tvCurrentPos = tvCurrentPos;
    this.tvDeliveryNo = tvDeliveryNo;
    this.tvDirector = tvDirector;
    this.tvGoodsType = tvGoodsType;
    this.tvMessageSent = tvMessageSent;
    this.tvMobile = tvMobile;
    this.tvPlateNumber = tvPlateNumber;
    this.tvRemainRange = tvRemainRange;
    this.tvRouteInfoHint = tvRouteInfoHint;
    this.tvRouteName = tvRouteName;
    this.tvStatus = tvStatus;
  }

  /**
   * Narrows the ViewBinding return type from View to ScrollView so callers can use scrolling
   * methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no layout params for the root, so its layout_
    // attributes from the XML are dropped; this suits setContentView, where the container supplies
    // its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can turn the root's layout_ attributes into params
    // for that parent type; attachToRoot is the literal false, so the returned view is the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_delivery_detail, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing child id fails here even though
    // the view may already sit in parent.
    return bind(root);
  }

  /**
   * Works on any already inflated view, such as one passed to setContentView or an included
   * layout, as long as its root is a ScrollView that holds every required id.
   */
  @NonNull
  public static ActivityDeliveryDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names exactly the view that was not found.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below; a complete
    // run returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.cancel_dispatch;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // returns the first view with that id, or null.
      TextView cancelDispatch = ViewBindings.findChildViewById(rootView, id);
      if (cancelDispatch == null) {
        break missingId;
      }

      id = R.id.confirm_delivery;
      TextView confirmDelivery = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first null, so later ids are never searched; for example, if
      // cancel_dispatch is found but confirm_delivery is not, id still holds R.id.confirm_delivery
      // when the block is left.
      if (confirmDelivery == null) {
        break missingId;
      }

      id = R.id.ivCar;
      ImageView ivCar = ViewBindings.findChildViewById(rootView, id);
      if (ivCar == null) {
        break missingId;
      }

      id = R.id.llCreateTime;
      LinearLayout llCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (llCreateTime == null) {
        break missingId;
      }

      id = R.id.llCreator;
      LinearLayout llCreator = ViewBindings.findChildViewById(rootView, id);
      if (llCreator == null) {
        break missingId;
      }

      id = R.id.llDispatchOrderNumber;
      LinearLayout llDispatchOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (llDispatchOrderNumber == null) {
        break missingId;
      }

      id = R.id.llGoodsType;
      LinearLayout llGoodsType = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsType == null) {
        break missingId;
      }

      id = R.id.llSites;
      LinearLayout llSites = ViewBindings.findChildViewById(rootView, id);
      if (llSites == null) {
        break missingId;
      }

      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvArrivalTime;
      TextView tvArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTime == null) {
        break missingId;
      }

      id = R.id.tvArrivalTimeHint;
      TextView tvArrivalTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTimeHint == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvCreator;
      TextView tvCreator = ViewBindings.findChildViewById(rootView, id);
      if (tvCreator == null) {
        break missingId;
      }

      id = R.id.tvCurrentPos;
      TextView tvCurrentPos = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPos == null) {
        break missingId;
      }

      id = R.id.tvDeliveryNo;
      TextView tvDeliveryNo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryNo == null) {
        break missingId;
      }

      id = R.id.tvDirector;
      TextView tvDirector = ViewBindings.findChildViewById(rootView, id);
      if (tvDirector == null) {
        break missingId;
      }

      id = R.id.tvGoodsType;
      TextView tvGoodsType = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsType == null) {
        break missingId;
      }

      id = R.id.tvMessageSent;
      TextView tvMessageSent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageSent == null) {
        break missingId;
      }

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvPlateNumber;
      TextView tvPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPlateNumber == null) {
        break missingId;
      }

      id = R.id.tvRemainRange;
      TextView tvRemainRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainRange == null) {
        break missingId;
      }

      id = R.id.tvRouteInfoHint;
      TextView tvRouteInfoHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteInfoHint == null) {
        break missingId;
      }

      id = R.id.tvRouteName;
      TextView tvRouteName = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ScrollView; a root of another type passed
      // to bind fails here with a ClassCastException even when every child exists.
      return new ActivityDeliveryDetailBinding((ScrollView) rootView, cancelDispatch,
          confirmDelivery, ivCar, llCreateTime, llCreator, llDispatchOrderNumber, llGoodsType,
          llSites, tvArea, tvArrivalTime, tvArrivalTimeHint, tvCreateTime, tvCreator, tvCurrentPos,
          tvDeliveryNo, tvDirector, tvGoodsType, tvMessageSent, tvMobile, tvPlateNumber,
          tvRemainRange, tvRouteInfoHint, tvRouteName, tvStatus);
    }
    // getResourceName turns the int id into text of the form package:id/entry, so in the example
    // above the message ends with package:id/confirm_delivery.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown instead of returning null, so every caller gets either a fully
    // populated binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
