/*
 * Gives typed access to the views of the item_fit_list layout. The two inflate methods build the
 * view tree with a LayoutInflater and pass its root to bind. bind looks up each of the eight
 * required children by id and returns a binding that holds them, or throws an exception naming the
 * first id it could not find. Every field is final and set only in the private constructor, so
 * instances come only from inflate or bind.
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

import com.elletor.common.widgets.roundview.RoundTextView;
import com.elletor.hoorooplay.R;

public final class ItemFitListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBBg;

  @NonNull
  public final ImageView ivHard;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvBpm;

  @NonNull
  public final TextView tvMusicTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RoundTextView tvType;

  @NonNull
  public final RoundTextView tvWatch;

  private ItemFitListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBBg,
      @NonNull ImageView ivHard, @NonNull ImageView ivImg, @NonNull TextView tvBpm,
      @NonNull TextView tvMusicTime, @NonNull TextView tvTitle, @NonNull RoundTextView tvType,
      @NonNull RoundTextView tvWatch) {
    this.rootView = rootView;
    this.ivBBg = ivBBg;
    this.ivHard = ivHard;
    this.ivImg = ivImg;
    this.tvBpm = tvBpm;
    this.tvMusicTime = tvMusicTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvWatch = tvWatch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the object that bind cast from its argument, which is the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static ItemFitListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached, with no layout params taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFitListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to the inflater. Inflating with false still lets a non-null
    // parent supply layout params, and the view is added to it by hand below. When attachToParent
    // is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_fit_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFitListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before looking it up. When a lookup returns null, control leaves the
    // labelled block with id still holding the missing view's id for the message below. Lookups
    // run in field order and stop at the first one that fails.
    missingId: {
      id = R.id.ivBBg;
      ImageView ivBBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBBg == null) {
        break missingId;
      }

      id = R.id.ivHard;
      ImageView ivHard = ViewBindings.findChildViewById(rootView, id);
      if (ivHard == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvType;
      RoundTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvWatch;
      RoundTextView tvWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvWatch == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view passed in is not a ConstraintLayout.
      return new ItemFitListBinding((ConstraintLayout) rootView, ivBBg, ivHard, ivImg, tvBpm,
          tvMusicTime, tvTitle, tvType, tvWatch);
    }
    // getResourceName turns the numeric id into its package:id/name form, so a missing tvBpm is
    // reported by name rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
