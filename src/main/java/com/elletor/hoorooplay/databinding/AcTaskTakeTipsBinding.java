/*
 * Inflates ac_task_take_tips and binds its ConstraintLayout root and six descendant views,
 * including a LottieAnimationView, into final public fields. The inflate overloads and direct bind
 * calls all end in bind, which resolves ids in a fixed order and throws naming the first missing
 * one. Field names do not always follow view types: ivTitle is declared as a TextView, not an
 * ImageView, so callers use it through the TextView API.
 */
package com.elletor.hoorooplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.elletor.hoorooplay.R;

public final class AcTaskTakeTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView ivAni;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView ivTitle;

  @NonNull
  public final ImageView ivTitleTop;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvOk;

  private AcTaskTakeTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView ivAni, @NonNull ImageView ivGift, @NonNull TextView ivTitle,
      @NonNull ImageView ivTitleTop, @NonNull TextView tvGift, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.ivAni = ivAni;
    this.ivGift = ivGift;
    this.ivTitle = ivTitle;
    this.ivTitleTop = ivTitleTop;
    this.tvGift = tvGift;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcTaskTakeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the caller is responsible for placing getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcTaskTakeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflating so that the inflater returns the root for bind;
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.ac_task_take_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcTaskTakeTipsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each miss breaks here with id still set to the missing view; on success the return below
    // means the throw is skipped. Order is ivAni, ivGift, ivTitle, ivTitleTop, tvGift, tvOk, so
    // with both ivGift and tvOk absent the error names ivGift.
    missingId: {
      id = R.id.ivAni;
      LottieAnimationView ivAni = ViewBindings.findChildViewById(rootView, id);
      if (ivAni == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      TextView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ivTitleTop;
      ImageView ivTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleTop == null) {
        break missingId;
      }

      id = R.id.tvGift;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, throwing ClassCastException for any other root type.
      return new AcTaskTakeTipsBinding((ConstraintLayout) rootView, ivAni, ivGift, ivTitle,
          ivTitleTop, tvGift, tvOk);
    }
    // Converts the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
