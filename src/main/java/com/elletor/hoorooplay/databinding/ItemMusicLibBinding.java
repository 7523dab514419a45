/*
 * Binds the views of the item_music_lib layout, a ConstraintLayout root with a video player, lock
 * and score views, to final fields so callers can reach them without repeated lookups. Both
 * inflate overloads build the view tree and hand it to bind. bind finds each required child by id
 * in a fixed order and calls the private constructor only once every lookup has succeeded, so a
 * returned binding never holds a null view. If the layout lacks any of the ids, bind stops at the
 * first one missing and throws a NullPointerException that names it.
 */
package com.elletor.hoorooplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletor.hoorooplay.R;
import com.elletor.hoorooplay.widget.TopRoundPlayerView;

/**
 * Instances cannot change: every field is final and set once in the private constructor, so the
 * only ways to get one are inflate and bind.
 */
public final class ItemMusicLibBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, typed as ConstraintLayout because bind casts the given
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blurview;

  @NonNull
  public final ConstraintLayout clPlayerContainer;

  @NonNull
  public final FrameLayout flPlayerContainer;

  @NonNull
  public final ImageView ivHard;

  @NonNull
  public final ImageView ivLockBg;

  @NonNull
  public final ImageView ivLockBtn;

  @NonNull
  public final ImageView ivLockIcon;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView ivSnapshot;

  @NonNull
  public final ImageView ivTopMute;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final TextView tvBpm;

  @NonNull
  public final TextView tvMusicTime;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScorePre;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TopRoundPlayerView videoView;

  /**
   * Private so that only bind, after checking every lookup, can build an instance; it stores the
   * references and does no checks of its own.
   */
  private ItemMusicLibBinding(@NonNull ConstraintLayout rootView, @NonNull View blurview,
      @NonNull ConstraintLayout clPlayerContainer, @NonNull FrameLayout flPlayerContainer,
      @NonNull ImageView ivHard, @NonNull ImageView ivLockBg, @NonNull ImageView ivLockBtn,
      @NonNull ImageView ivLockIcon, @NonNull ImageView ivNew, @NonNull ImageView ivSnapshot,
      @NonNull ImageView ivTopMute, @NonNull LinearLayout llScore, @NonNull TextView tvBpm,
      @NonNull TextView tvMusicTime, @NonNull TextView tvScore, @NonNull TextView tvScorePre,
      @NonNull TextView tvTitle, @NonNull TextView tvType, @NonNull TopRoundPlayerView videoView) {
    this.rootView = rootView;
    this.blurview = blurview;
    this.clPlayerContainer = clPlayerContainer;
    this.flPlayerContainer = flPlayerContainer;
    this.ivHard = ivHard;
    this.ivLockBg = ivLockBg;
    this.ivLockBtn = ivLockBtn;
    this.ivLockIcon = ivLockIcon;
    this.ivNew = ivNew;
    this.ivSnapshot = ivSnapshot;
    this.ivTopMute = ivTopMute;
    this.llScore = llScore;
    this.tvBpm = tvBpm;
    this.tvMusicTime = tvMusicTime;
    this.tvScore = tvScore;
    this.tvScorePre = tvScorePre;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicLibBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so LayoutInflater has no parent from which to build
    // layout params, and the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that it can still create layout params for
    // the root from its layout_ attributes, while inflate returns the item root itself rather than
    // the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.item_music_lib, parent, false);
    // Attaching adds the root to parent, so a caller passing true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree is bound the same way whether it was attached or not.
    return bind(root);
  }

  @NonNull
  public static ItemMusicLibBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order. For example, if ivHard is absent, the blurview,
    // clPlayerContainer and flPlayerContainer lookups succeed, id is left at R.id.ivHard, and the
    // break skips the remaining lookups and the constructor.
    missingId: {
      id = R.id.blurview;
      // findChildViewById searches the views below rootView and returns null when the id is not
      // among them; the result is cast to the local's declared type, so a view of another class
      // under this id fails with ClassCastException instead.
      View blurview = ViewBindings.findChildViewById(rootView, id);
      if (blurview == null) {
        break missingId;
      }

      id = R.id.clPlayerContainer;
      ConstraintLayout clPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPlayerContainer == null) {
        break missingId;
      }

      id = R.id.flPlayerContainer;
      FrameLayout flPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPlayerContainer == null) {
        break missingId;
      }

      id = R.id.ivHard;
      ImageView ivHard = ViewBindings.findChildViewById(rootView, id);
      if (ivHard == null) {
        break missingId;
      }

      id = R.id.ivLockBg;
      ImageView ivLockBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLockBg == null) {
        break missingId;
      }

      id = R.id.ivLockBtn;
      ImageView ivLockBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivLockBtn == null) {
        break missingId;
      }

      id = R.id.ivLockIcon;
      ImageView ivLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLockIcon == null) {
        break missingId;
      }

      id = R.id.ivNew;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.ivSnapshot;
      ImageView ivSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (ivSnapshot == null) {
        break missingId;
      }

      id = R.id.ivTopMute;
      ImageView ivTopMute = ViewBindings.findChildViewById(rootView, id);
      if (ivTopMute == null) {
        break missingId;
      }

      id = R.id.llScore;
      LinearLayout llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.tvBpm;
      TextView tvBpm = ViewBindings.findChildViewById(rootView, id);
      if (tvBpm == null) {
        break missingId;
      }

      id = R.id.tvMusicTime;
      TextView tvMusicTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicTime == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tvScorePre;
      TextView tvScorePre = ViewBindings.findChildViewById(rootView, id);
      if (tvScorePre == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.videoView;
      TopRoundPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root cast expects the layout's top view to be a ConstraintLayout; any other root
      // throws ClassCastException here, after all the lookups have passed.
      return new ItemMusicLibBinding((ConstraintLayout) rootView, blurview, clPlayerContainer,
          flPlayerContainer, ivHard, ivLockBg, ivLockBtn, ivLockIcon, ivNew, ivSnapshot, ivTopMute,
          llScore, tvBpm, tvMusicTime, tvScore, tvScorePre, tvTitle, tvType, videoView);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name, such as <package>:id/ivHard, so the message names the missing view; an id unknown to
    // these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's NonNull contract, so the layout must contain
    // every id that this class looks up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
