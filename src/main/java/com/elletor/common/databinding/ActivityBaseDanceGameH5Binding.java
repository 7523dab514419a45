/*
 * Holds typed references to the views of the activity_base_dance_game_h5 layout: a
 * ConstraintLayout, a RoundFrameLayout, three image views, a progress bar, six text views and a
 * WebView under a FrameLayout root. Both inflate overloads funnel into bind, which resolves
 * thirteen child ids in a fixed order. It builds the binding only when every one is found. The
 * fields are final and set once in the private constructor, so a binding reflects the view tree as
 * it was when bind ran.
 */
package com.elletor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletor.common.R;
import com.elletor.common.widgets.roundview.RoundFrameLayout;

public final class ActivityBaseDanceGameH5Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout flLoading;

  @NonNull
  public final RoundFrameLayout fmCamera;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivImgBg;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvBpm;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvHard;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final WebView wbCommon;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; that is what backs
   * the NonNull marking on each field.
   */
  private ActivityBaseDanceGameH5Binding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout flLoading, @NonNull RoundFrameLayout fmCamera,
      @NonNull ImageView ivCancel, @NonNull ImageView ivImg, @NonNull ImageView ivImgBg,
      @NonNull ProgressBar pbProgress, @NonNull TextView tvBpm, @NonNull TextView tvData,
      @NonNull TextView tvHard, @NonNull TextView tvName, @NonNull TextView tvProgress,
      @NonNull TextView tvTime, @NonNull WebView wbCommon) {
    this.rootView = rootView;
    this.flLoading = flLoading;
    this.fmCamera = fmCamera;
    this.ivCancel = ivCancel;
    this.ivImg = ivImg;
    this.ivImgBg = ivImgBg;
    this.pbProgress = pbProgress;
    this.tvBpm = tvBpm;
    this.tvData = tvData;
    this.tvHard = tvHard;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.tvTime = tvTime;
    this.wbCommon = wbCommon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseDanceGameH5Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the returned root has no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseDanceGameH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated from it, and attaching
    // is left to addView below. When attachToParent is true, parent must not be null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_base_dance_game_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws even though the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBaseDanceGameH5Binding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Each lookup assigns id before searching and breaks out of this block on null, so the code
    // after the block sees the id of the first missing view and later ids are not checked. For
    // example, if fl_loading is found but fmCamera is not, the message names fmCamera even if
    // tvTime is also absent.
    missingId: {
      id = R.id.fl_loading;
      ConstraintLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.fmCamera;
      RoundFrameLayout fmCamera = ViewBindings.findChildViewById(rootView, id);
      if (fmCamera == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivImgBg;
      ImageView ivImgBg = ViewBindings.findChildViewById(rootView, id);
      if (ivImgBg == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tvBpm;
      TextView tvBpm = ViewBindings.findChildViewById(rootView, id);
      if (tvBpm == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tvHard;
      TextView tvHard = ViewBindings.findChildViewById(rootView, id);
      if (tvHard == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.wb_common;
      WebView wbCommon = ViewBindings.findChildViewById(rootView, id);
      if (wbCommon == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root is cast rather than looked up,
      // so a layout whose root is not a FrameLayout throws ClassCastException instead of the
      // missing-view error.
      return new ActivityBaseDanceGameH5Binding((FrameLayout) rootView, flLoading, fmCamera,
          ivCancel, ivImg, ivImgBg, pbProgress, tvBpm, tvData, tvHard, tvName, tvProgress, tvTime,
          wbCommon);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
