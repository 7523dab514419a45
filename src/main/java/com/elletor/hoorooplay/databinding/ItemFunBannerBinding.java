/*
 * Gives typed access to the views of the item_fit_list layout's banner counterpart,
 * item_fun_banner. inflate builds the tree and hands the root to bind. bind resolves nine child
 * views by id and takes the tenth, flGameListBanner, from the root itself. It then returns a
 * binding holding all of them, or throws an exception naming the first missing id. Callers must
 * pass a root whose type is FrameLayout.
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

import com.elletor.common.widgets.RoundClipRelativeLayout;
import com.elletor.common.widgets.RoundPlayerView;
import com.elletor.hoorooplay.R;

public final class ItemFunBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clAD;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Not looked up by id: bind sets it to the root view, so it is the same object that getRoot
   * returns.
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
  public final RoundClipRelativeLayout rlContainer;

  @NonNull
  public final RoundPlayerView videoView;

  private ItemFunBannerBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clAD,
      @NonNull ConstraintLayout clContent, @NonNull FrameLayout flGameListBanner,
      @NonNull FrameLayout flPlayerContainer, @NonNull ImageView ivBg, @NonNull ImageView ivMute,
      @NonNull ImageView ivPlayOrPause, @NonNull ProgressBar loading,
      @NonNull RoundClipRelativeLayout rlContainer, @NonNull RoundPlayerView videoView) {
    this.rootView = rootView;
    this.clAD = clAD;
    this.clContent = clContent;
    this.flGameListBanner = flGameListBanner;
    this.flPlayerContainer = flPlayerContainer;
    this.ivBg = ivBg;
    this.ivMute = ivMute;
    this.ivPlayOrPause = ivPlayOrPause;
    this.loading = loading;
    this.rlContainer = rlContainer;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFunBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is returned detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFunBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false; attaching is done by addView only when asked. Passing true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_fun_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFunBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup, so breaking out of this block leaves id set to the child
    // that returned null. The exception below relies on that.
    missingId: {
      id = R.id.clAD;
      ConstraintLayout clAD = ViewBindings.findChildViewById(rootView, id);
      if (clAD == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // The root itself is the flGameListBanner view, so no search is made. The cast throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout flGameListBanner = (FrameLayout) rootView;

      id = R.id.flPlayerContainer;
      FrameLayout flPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPlayerContainer == null) {
        break missingId;
      }

      // The layout id is iv_bg, while the field is ivBg. Renaming either one means the other must
      // match.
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

      id = R.id.rlContainer;
      RoundClipRelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.videoView;
      RoundPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Both the first and fourth arguments refer to the same root object.
      return new ItemFunBannerBinding((FrameLayout) rootView, clAD, clContent, flGameListBanner,
          flPlayerContainer, ivBg, ivMute, ivPlayOrPause, loading, rlContainer, videoView);
    }
    // Converts the failed id to its resource name for the message, e.g. a missing ivMute is
    // reported by its package:id/ivMute name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
