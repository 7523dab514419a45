/*
 * Inflates the ac_notify_detail layout and holds typed references to nine of its descendant views,
 * failing fast if any is absent. Both inflate overloads funnel into bind, which looks up each id
 * in a fixed order beneath the root, stops at the first one it cannot find, and otherwise passes
 * every view to the private constructor. Instances are only made through bind, so every public
 * field is non-null and fixed for the binding's life. getRoot hands back the root ConstraintLayout
 * so the caller can place it in a window or container.
 */
package com.elletor.hoorooplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletor.common.widgets.TitleView;
import com.elletor.common.widgets.roundview.RoundConstraintLayout;
import com.elletor.common.widgets.roundview.RoundLinearLayout;
import com.elletor.hoorooplay.R;
import com.elletor.hoorooplay.widget.NonScalableWebView;

public final class AcNotifyDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundLinearLayout flWeb;

  @NonNull
  public final ImageView ivBottomShadow;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final RoundConstraintLayout rclBottom;

  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final Space spView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvTopTips;

  @NonNull
  public final NonScalableWebView wbCommon;

  private AcNotifyDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundLinearLayout flWeb, @NonNull ImageView ivBottomShadow,
      @NonNull ImageView ivBtn, @NonNull RoundConstraintLayout rclBottom,
      @NonNull RecyclerView rvGift, @NonNull Space spView, @NonNull TitleView titleView,
      @NonNull TextView tvTopTips, @NonNull NonScalableWebView wbCommon) {
    this.rootView = rootView;
    this.flWeb = flWeb;
    this.ivBottomShadow = ivBottomShadow;
    this.ivBtn = ivBtn;
    this.rclBottom = rclBottom;
    this.rvGift = rvGift;
    this.spView = spView;
    this.titleView = titleView;
    this.tvTopTips = tvTopTips;
    this.wbCommon = wbCommon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcNotifyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is not
    // attached, so the caller adds getRoot() itself, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcNotifyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent, which bind needs; attaching is then done by hand. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.ac_notify_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcNotifyDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding that view's id;
    // only when all nine are found does the return inside run, so control reaches the throw below
    // solely on a miss. Lookups go in the order written, so if both rvGift and wbCommon were
    // absent the error would name rvGift.
    missingId: {
      id = R.id.flWeb;
      RoundLinearLayout flWeb = ViewBindings.findChildViewById(rootView, id);
      if (flWeb == null) {
        break missingId;
      }

      id = R.id.ivBottomShadow;
      ImageView ivBottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomShadow == null) {
        break missingId;
      }

      id = R.id.ivBtn;
      ImageView ivBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.rclBottom;
      RoundConstraintLayout rclBottom = ViewBindings.findChildViewById(rootView, id);
      if (rclBottom == null) {
        break missingId;
      }

      id = R.id.rvGift;
      RecyclerView rvGift = ViewBindings.findChildViewById(rootView, id);
      if (rvGift == null) {
        break missingId;
      }

      id = R.id.spView;
      Space spView = ViewBindings.findChildViewById(rootView, id);
      if (spView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvTopTips;
      TextView tvTopTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTips == null) {
        break missingId;
      }

      id = R.id.wbCommon;
      NonScalableWebView wbCommon = ViewBindings.findChildViewById(rootView, id);
      if (wbCommon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new AcNotifyDetailBinding((ConstraintLayout) rootView, flWeb, ivBottomShadow, ivBtn,
          rclBottom, rvGift, spView, titleView, tvTopTips, wbCommon);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the message points at the missing view by name rather than by integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
