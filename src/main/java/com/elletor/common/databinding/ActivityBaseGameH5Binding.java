/*
 * Holds typed references to the views of the activity_base_game_h5 layout. In that layout, each of
 * the loading frame, logo, progress text and three loading images is paired with a matching
 * _portrait view, alongside a camera frame, cancel image, data text and WebView. Callers get an
 * instance through either inflate overload or through bind on an existing root, and every path
 * ends in bind, which resolves sixteen child ids in a fixed order. Construction succeeds only when
 * every id is present. The first absent id stops the lookup with a NullPointerException that names
 * it.
 */
package com.elletor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletor.common.R;
import com.elletor.common.widgets.roundview.RoundFrameLayout;

public final class ActivityBaseGameH5Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that was passed to bind, cast to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final FrameLayout flLoadingPortrait;

  @NonNull
  public final RoundFrameLayout fmCamera;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivLogoPortrait;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvProgressPortrait;

  @NonNull
  public final ImageView vvLoadingHulu;

  @NonNull
  public final ImageView vvLoadingHuluPortrait;

  @NonNull
  public final ImageView vvLoadingOne;

  @NonNull
  public final ImageView vvLoadingOnePortrait;

  @NonNull
  public final ImageView vvLoadingTwo;

  @NonNull
  public final ImageView vvLoadingTwoPortrait;

  @NonNull
  public final WebView wbCommon;

  /**
   * Private, so instances come only from bind after all sixteen lookups have succeeded, which is
   * what lets every field be marked NonNull.
   */
  private ActivityBaseGameH5Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flLoading, @NonNull FrameLayout flLoadingPortrait,
      @NonNull RoundFrameLayout fmCamera, @NonNull ImageView ivCancel, @NonNull ImageView ivLogo,
      @NonNull ImageView ivLogoPortrait, @NonNull TextView tvData, @NonNull TextView tvProgress,
      @NonNull TextView tvProgressPortrait, @NonNull ImageView vvLoadingHulu,
      @NonNull ImageView vvLoadingHuluPortrait, @NonNull ImageView vvLoadingOne,
      @NonNull ImageView vvLoadingOnePortrait, @NonNull ImageView vvLoadingTwo,
      @NonNull ImageView vvLoadingTwoPortrait, @NonNull WebView wbCommon) {
    this.rootView = rootView;
    this.flLoading = flLoading;
    this.flLoadingPortrait = flLoadingPortrait;
    this.fmCamera = fmCamera;
    this.ivCancel = ivCancel;
    this.ivLogo = ivLogo;
    this.ivLogoPortrait = ivLogoPortrait;
    this.tvData = tvData;
    this.tvProgress = tvProgress;
    this.tvProgressPortrait = tvProgressPortrait;
    this.vvLoadingHulu = vvLoadingHulu;
    this.vvLoadingHuluPortrait = vvLoadingHuluPortrait;
    this.vvLoadingOne = vvLoadingOne;
    this.vvLoadingOnePortrait = vvLoadingOnePortrait;
    this.vvLoadingTwo = vvLoadingTwo;
    this.vvLoadingTwoPortrait = vvLoadingTwoPortrait;
    this.wbCommon = wbCommon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseGameH5Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseGameH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the inflater only uses
    // parent for layout params and attaching happens separately. With attachToParent true and a
    // null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_base_game_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBaseGameH5Binding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Every lookup sets id before searching and leaves the block on the first null, so the code
    // below reports exactly one id, the earliest missing one in this order. If only
    // vv_loading_one_portrait and wb_common were absent, the message would name
    // vv_loading_one_portrait.
    missingId: {
      id = R.id.fl_loading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      // Each non-portrait view is followed by its _portrait counterpart, and both are required. A
      // layout that omits either variant fails here rather than when the field is later used.
      id = R.id.fl_loading_portrait;
      FrameLayout flLoadingPortrait = ViewBindings.findChildViewById(rootView, id);
      if (flLoadingPortrait == null) {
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

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_logo_portrait;
      ImageView ivLogoPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoPortrait == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_progress_portrait;
      TextView tvProgressPortrait = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressPortrait == null) {
        break missingId;
      }

      id = R.id.vv_loading_hulu;
      ImageView vvLoadingHulu = ViewBindings.findChildViewById(rootView, id);
      if (vvLoadingHulu == null) {
        break missingId;
      }

      id = R.id.vv_loading_hulu_portrait;
      ImageView vvLoadingHuluPortrait = ViewBindings.findChildViewById(rootView, id);
      if (vvLoadingHuluPortrait == null) {
        break missingId;
      }

      id = R.id.vv_loading_one;
      ImageView vvLoadingOne = ViewBindings.findChildViewById(rootView, id);
      if (vvLoadingOne == null) {
        break missingId;
      }

      id = R.id.vv_loading_one_portrait;
      ImageView vvLoadingOnePortrait = ViewBindings.findChildViewById(rootView, id);
      if (vvLoadingOnePortrait == null) {
        break missingId;
      }

      id = R.id.vv_loading_two;
      ImageView vvLoadingTwo = ViewBindings.findChildViewById(rootView, id);
      if (vvLoadingTwo == null) {
        break missingId;
      }

      id = R.id.vv_loading_two_portrait;
      ImageView vvLoadingTwoPortrait = ViewBindings.findChildViewById(rootView, id);
      if (vvLoadingTwoPortrait == null) {
        break missingId;
      }

      id = R.id.wb_common;
      WebView wbCommon = ViewBindings.findChildViewById(rootView, id);
      if (wbCommon == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type throws ClassCastException
      // instead of the missing-view error.
      return new ActivityBaseGameH5Binding((FrameLayout) rootView, flLoading, flLoadingPortrait,
          fmCamera, ivCancel, ivLogo, ivLogoPortrait, tvData, tvProgress, tvProgressPortrait,
          vvLoadingHulu, vvLoadingHuluPortrait, vvLoadingOne, vvLoadingOnePortrait, vvLoadingTwo,
          vvLoadingTwoPortrait, wbCommon);
    }
    // Only reached through a break, so id holds the first missing view's id, and getResourceName
    // converts it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
