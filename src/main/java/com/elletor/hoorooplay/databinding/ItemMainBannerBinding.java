/*
 * Gives typed access to the views of the item_main_banner layout. It mirrors the fun banner
 * binding but has no clAD or rlContainer. inflate builds the tree and passes the root to bind.
 * bind finds six children by id and uses the root itself as flGameListBanner. It returns a
 * binding, or throws an exception naming the first id that is absent. The root must be a
 * FrameLayout.
 */
package com.elletor.hoorooplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletor.common.widgets.RoundPlayerView;
import com.elletor.hoorooplay.R;

public final class ItemMainBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Refers to the root view itself, not to a separate child; getRoot returns the same object.
   */
  @NonNull
  public final FrameLayout flGameListBanner;

  @NonNull
  public final FrameLayout flPlayerContainer;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final ImageView ivPlayOrPause;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RoundPlayerView videoView;

  private ItemMainBannerBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull FrameLayout flGameListBanner,
      @NonNull FrameLayout flPlayerContainer, @NonNull ImageView ivBg, @NonNull ImageView ivMute,
      @NonNull ImageView ivPlayOrPause, @NonNull ProgressBar loading,
      @NonNull RoundPlayerView videoView) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.flGameListBanner = flGameListBanner;
    this.flPlayerContainer = flPlayerContainer;
    this.ivBg = ivBg;
    this.ivMute = ivMute;
    this.ivPlayOrPause = ivPlayOrPause;
    this.loading = loading;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root detached and without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. A non-null parent only supplies layout params, and
    // addView below does the attaching when requested. A null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.item_main_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first records its id, so a null result breaks out of this block with id naming
    // the missing view. Lookups stop at the first failure.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // Taken from the root with no search. The cast throws ClassCastException for a root of
      // another type.
      FrameLayout flGameListBanner = (FrameLayout) rootView;

      id = R.id.flPlayerContainer;
      FrameLayout flPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPlayerContainer == null) {
        break missingId;
      }

      // The resource id is iv_bg, while the field name is ivBg.
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivMute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.ivPlayOrPause;
      ImageView ivPlayOrPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayOrPause == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.videoView;
      RoundPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // rootView and flGameListBanner are passed as the same object.
      return new ItemMainBannerBinding((FrameLayout) rootView, clContent, flGameListBanner,
          flPlayerContainer, ivBg, ivMute, ivPlayOrPause, loading, videoView);
    }
    // The message uses the resource name, e.g. a missing videoView is reported as
    // package:id/videoView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
