/*
 * Binds the item_notify_detail_gift layout, a ConstraintLayout root with a gift image and a gift
 * status image, to two final fields. inflate builds the tree and bind finds both images by id,
 * constructing the binding only when both exist and otherwise throwing a NullPointerException
 * naming the first missing id.
 */
package com.elletor.hoorooplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletor.hoorooplay.R;

public final class ItemNotifyDetailGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivGiftStatus;

  private ItemNotifyDetailGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGift,
      @NonNull ImageView ivGiftStatus) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.ivGiftStatus = ivGiftStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotifyDetailGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotifyDetailGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the item root, not the parent, which is the
    // view bind requires.
    View root = inflater.inflate(R.layout.item_notify_detail_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotifyDetailGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // ivGift is looked up first, so if both views are missing the error names ivGift.
    missingId: {
      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivGiftStatus;
      ImageView ivGiftStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftStatus == null) {
        break missingId;
      }

      // Both lookups succeeded; the root cast expects a ConstraintLayout and throws
      // ClassCastException for any other root.
      return new ItemNotifyDetailGiftBinding((ConstraintLayout) rootView, ivGift, ivGiftStatus);
    }
    // getResourceName turns the int id into a readable name such as <package>:id/ivGiftStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
