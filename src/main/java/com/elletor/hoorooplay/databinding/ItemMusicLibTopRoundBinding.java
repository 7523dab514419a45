/*
 * Binds the item_music_lib_top_round layout, a ConstraintLayout root holding a ShapeBlurView, a
 * RoundPlayerView, a snapshot image and title, time, bpm and difficulty texts, to final fields.
 * inflate builds the tree and passes it to bind, which finds each child by id and builds the
 * binding only when none is missing. The first absent id stops the lookups and becomes the subject
 * of a NullPointerException.
 */
package com.elletor.hoorooplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletor.common.widgets.roundview.RoundTextView;
import com.elletor.hoorooplay.R;
import com.elletor.hoorooplay.widget.RoundPlayerView;

import net.center.blurview.ShapeBlurView;

/**
 * All fields are final and set only by the private constructor, which bind calls once every lookup
 * has returned a view.
 */
public final class ItemMusicLibTopRoundBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeBlurView blurview;

  @NonNull
  public final View blurview11;

  @NonNull
  public final View blurview22;

  @NonNull
  public final ConstraintLayout clPlayerContainer;

  @NonNull
  public final FrameLayout flPlayerContainer;

  @NonNull
  public final ImageView ivSnapshot;

  @NonNull
  public final TextView tvBpm;

  @NonNull
  public final RoundTextView tvHard;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RoundPlayerView videoView;

  private ItemMusicLibTopRoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeBlurView blurview, @NonNull View blurview11, @NonNull View blurview22,
      @NonNull ConstraintLayout clPlayerContainer, @NonNull FrameLayout flPlayerContainer,
      @NonNull ImageView ivSnapshot, @NonNull TextView tvBpm, @NonNull RoundTextView tvHard,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull RoundPlayerView videoView) {
    this.rootView = rootView;
    this.blurview = blurview;
    this.blurview11 = blurview11;
    this.blurview22 = blurview22;
    this.clPlayerContainer = clPlayerContainer;
    this.flPlayerContainer = flPlayerContainer;
    this.ivSnapshot = ivSnapshot;
    this.tvBpm = tvBpm;
    this.tvHard = tvHard;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicLibTopRoundBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, so its layout_ attributes
    // take no effect until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicLibTopRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the item root for bind, while the parent,
    // when given, still supplies layout params; attaching is done below only on request and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_music_lib_top_round, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicLibTopRoundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run from blurview down to videoView; for example, if tvHard is absent, the first
    // seven succeed, id is left at R.id.tvHard, and the break skips to the throw.
    missingId: {
      id = R.id.blurview;
      // The found view is cast to the local's type, so a view under this id that is not a
      // ShapeBlurView throws ClassCastException instead of breaking out.
      ShapeBlurView blurview = ViewBindings.findChildViewById(rootView, id);
      if (blurview == null) {
        break missingId;
      }

      id = R.id.blurview11;
      View blurview11 = ViewBindings.findChildViewById(rootView, id);
      if (blurview11 == null) {
        break missingId;
      }

      id = R.id.blurview22;
      View blurview22 = ViewBindings.findChildViewById(rootView, id);
      if (blurview22 == null) {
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

      id = R.id.ivSnapshot;
      ImageView ivSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (ivSnapshot == null) {
        break missingId;
      }

      id = R.id.tvBpm;
      TextView tvBpm = ViewBindings.findChildViewById(rootView, id);
      if (tvBpm == null) {
        break missingId;
      }

      id = R.id.tvHard;
      RoundTextView tvHard = ViewBindings.findChildViewById(rootView, id);
      if (tvHard == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.videoView;
      RoundPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views; the root cast throws
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ItemMusicLibTopRoundBinding((ConstraintLayout) rootView, blurview, blurview11,
          blurview22, clPlayerContainer, flPlayerContainer, ivSnapshot, tvBpm, tvHard, tvTime,
          tvTitle, videoView);
    }
    // getResourceName gives the id's package:type/entry form, such as <package>:id/tvHard, so the
    // message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
