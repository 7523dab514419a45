/*
 * Inflates or wraps the item_break_main layout and keeps typed references to its root
 * ConstraintLayout and thirteen child views. Both inflate overloads build the view tree and pass
 * it to bind. bind finds every child by id and only then calls the private constructor, so every
 * instance a caller receives has all fields non-null. bind can also wrap a tree inflated
 * elsewhere, provided its root is a ConstraintLayout and all thirteen ids are present under it.
 */
package com.elletor.hoorooplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletor.hoorooplay.R;

public final class ItemBreakMainBinding
    implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it with its concrete ConstraintLayout
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPlayerContainer;

  @NonNull
  public final FrameLayout flFinishBg;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivImgBg;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView otherThumb;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView vvProgress;

  @NonNull
  public final ImageView zeroThumb;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. It stores the
   * references without checking them again.
   */
  private ItemBreakMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPlayerContainer, @NonNull FrameLayout flFinishBg,
      @NonNull FrameLayout flProgress, @NonNull ImageView ivImg, @NonNull ImageView ivImgBg,
      @NonNull ImageView ivMore, @NonNull ImageView otherThumb, @NonNull Space space,
      @NonNull TextView tvName, @NonNull TextView tvProgress, @NonNull TextView tvTitle,
      @NonNull ImageView vvProgress, @NonNull ImageView zeroThumb) {
    this.rootView = rootView;
    this.clPlayerContainer = clPlayerContainer;
    this.flFinishBg = flFinishBg;
    this.flProgress = flProgress;
    this.ivImg = ivImg;
    this.ivImgBg = ivImgBg;
    this.ivMore = ivMore;
    this.otherThumb = otherThumb;
    this.space = space;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
    this.tvTitle = tvTitle;
    this.vvProgress = vvProgress;
    this.zeroThumb = zeroThumb;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBreakMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the layout's root layout_* attributes get no
    // parent to build params from, and the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBreakMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root. The
    // inflater's own attach flag is always false because attaching is done separately below.
    View root = inflater.inflate(R.layout.item_break_main, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBreakMainBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Each failed lookup breaks to the statements after this labelled block, skipping the return.
    // id still holds the id that failed. For example, if tvName is absent, the block exits with id
    // equal to R.id.tvName, and that name appears in the exception.
    missingId: {
      id = R.id.clPlayerContainer;
      ConstraintLayout clPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPlayerContainer == null) {
        break missingId;
      }

      id = R.id.flFinishBg;
      FrameLayout flFinishBg = ViewBindings.findChildViewById(rootView, id);
      if (flFinishBg == null) {
        break missingId;
      }

      id = R.id.flProgress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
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

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.otherThumb;
      ImageView otherThumb = ViewBindings.findChildViewById(rootView, id);
      if (otherThumb == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vvProgress;
      ImageView vvProgress = ViewBindings.findChildViewById(rootView, id);
      if (vvProgress == null) {
        break missingId;
      }

      id = R.id.zeroThumb;
      ImageView zeroThumb = ViewBindings.findChildViewById(rootView, id);
      if (zeroThumb == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new ItemBreakMainBinding((ConstraintLayout) rootView, clPlayerContainer, flFinishBg,
          flProgress, ivImg, ivImgBg, ivMore, otherThumb, space, tvName, tvProgress, tvTitle,
          vvProgress, zeroThumb);
    }
    // Turns the numeric id into its full package:type/name form so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
