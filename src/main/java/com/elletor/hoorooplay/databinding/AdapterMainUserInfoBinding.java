/*
 * Binds the adapter_main_user_info layout, exposing fourteen typed children of its
 * ConstraintLayout root. These are six TextViews, four ImageViews, a ProgressBar, a
 * CircleImageView, a RoundFrameLayout and an SVGAImageView from the SVGA player library. Both
 * inflate overloads create the root unattached and delegate to bind. bind resolves the children
 * one at a time, in the same order as the constructor parameters, and aborts on the first id it
 * cannot find. All fields are final and set once, so a returned holder never has an unresolved
 * view.
 */
package com.elletor.hoorooplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.elletor.common.widgets.CircleImageView;
import com.elletor.common.widgets.roundview.RoundFrameLayout;
import com.elletor.hoorooplay.R;

public final class AdapterMainUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civHead;

  @NonNull
  public final RoundFrameLayout flRightDesc;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final SVGAImageView svgaIv;

  @NonNull
  public final TextView tvLeftDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgressText;

  @NonNull
  public final TextView tvRightDesc;

  @NonNull
  public final TextView tvRightEmpty;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final ImageView vvLeft;

  @NonNull
  public final ImageView vvLeftHeadBg;

  @NonNull
  public final ImageView vvRight;

  @NonNull
  public final ImageView vvRightIcon;

  /**
   * Takes the root plus fourteen children and assigns each to the public field of the same name;
   * bind passes them in the order it finds them.
   */
  private AdapterMainUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civHead, @NonNull RoundFrameLayout flRightDesc,
      @NonNull ProgressBar pbProgress, @NonNull SVGAImageView svgaIv,
      @NonNull TextView tvLeftDesc, @NonNull TextView tvName, @NonNull TextView tvProgressText,
      @NonNull TextView tvRightDesc, @NonNull TextView tvRightEmpty, @NonNull TextView tvTask,
      @NonNull ImageView vvLeft, @NonNull ImageView vvLeftHeadBg, @NonNull ImageView vvRight,
      @NonNull ImageView vvRightIcon) {
    this.rootView = rootView;
    this.civHead = civHead;
    this.flRightDesc = flRightDesc;
    this.pbProgress = pbProgress;
    this.svgaIv = svgaIv;
    this.tvLeftDesc = tvLeftDesc;
    this.tvName = tvName;
    this.tvProgressText = tvProgressText;
    this.tvRightDesc = tvRightDesc;
    this.tvRightEmpty = tvRightEmpty;
    this.tvTask = tvTask;
    this.vvLeft = vvLeft;
    this.vvLeftHeadBg = vvLeftHeadBg;
    this.vvRight = vvRight;
    this.vvRightIcon = vvRightIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMainUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMainUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards means bind gets the layout root
    // rather than parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_main_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMainUserInfoBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block and reports its id.
    int id;
    // id always holds the id being searched, so after a break it names the first missing view;
    // e.g. if civHead and flRightDesc are found but pbProgress is not, the eleven later ids are
    // never checked and the message names R.id.pbProgress.
    missingId: {
      id = R.id.civHead;
      // findChildViewById returns null when no view with this id is found, which triggers the
      // break.
      CircleImageView civHead = ViewBindings.findChildViewById(rootView, id);
      if (civHead == null) {
        break missingId;
      }

      id = R.id.flRightDesc;
      RoundFrameLayout flRightDesc = ViewBindings.findChildViewById(rootView, id);
      if (flRightDesc == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.svgaIv;
      // The target type is inferred from the local variable, so a view with this id of another
      // class throws ClassCastException here, not the missing-view error.
      SVGAImageView svgaIv = ViewBindings.findChildViewById(rootView, id);
      if (svgaIv == null) {
        break missingId;
      }

      id = R.id.tvLeftDesc;
      TextView tvLeftDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvProgressText;
      TextView tvProgressText = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressText == null) {
        break missingId;
      }

      id = R.id.tvRightDesc;
      TextView tvRightDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRightDesc == null) {
        break missingId;
      }

      id = R.id.tvRightEmpty;
      TextView tvRightEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvRightEmpty == null) {
        break missingId;
      }

      id = R.id.tvTask;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.vvLeft;
      ImageView vvLeft = ViewBindings.findChildViewById(rootView, id);
      if (vvLeft == null) {
        break missingId;
      }

      id = R.id.vvLeftHeadBg;
      ImageView vvLeftHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (vvLeftHeadBg == null) {
        break missingId;
      }

      id = R.id.vvRight;
      ImageView vvRight = ViewBindings.findChildViewById(rootView, id);
      if (vvRight == null) {
        break missingId;
      }

      id = R.id.vvRightIcon;
      ImageView vvRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (vvRightIcon == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root must be a ConstraintLayout or
      // the cast throws.
      return new AdapterMainUserInfoBinding((ConstraintLayout) rootView, civHead, flRightDesc,
          pbProgress, svgaIv, tvLeftDesc, tvName, tvProgressText, tvRightDesc, tvRightEmpty, tvTask,
          vvLeft, vvLeftHeadBg, vvRight, vvRightIcon);
    }
    // getResourceName gives the readable name of the missing id; an id unknown to these resources
    // makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
