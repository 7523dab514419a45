/*
 * Binds a layout rooted in a LinearLayout to ten required children: two FrameLayout, three
 * ImageView, one LinearLayout, one RoundTextView and three TextView fields. Both inflate methods
 * build the tree from R.layout.view_task_progress_top_layout and pass it to bind. bind looks each
 * child up by id in declaration order and returns a binding only when all ten exist; otherwise it
 * throws a NullPointerException naming the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletor.common.widgets.roundview.RoundTextView;
import com.elletor.hoorooplay.R;

public final class ViewTaskProgressTopLayoutBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so any other root type makes bind throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flNoFinishBg;

  @NonNull
  public final FrameLayout flTakedBg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivNoFinishIcon;

  @NonNull
  public final ImageView ivTakedIcon;

  @NonNull
  public final LinearLayout llBg;

  @NonNull
  public final RoundTextView rtvDot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNoFinishContent;

  @NonNull
  public final TextView tvTakedContent;

  private ViewTaskProgressTopLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flNoFinishBg, @NonNull FrameLayout flTakedBg,
      @NonNull ImageView ivIcon, @NonNull ImageView ivNoFinishIcon,
      @NonNull ImageView ivTakedIcon, @NonNull LinearLayout llBg,
      @NonNull RoundTextView rtvDot, @NonNull TextView tvContent,
      @NonNull TextView tvNoFinishContent, @NonNull TextView tvTakedContent) {
    this.rootView = rootView;
    this.flNoFinishBg = flNoFinishBg;
    this.flTakedBg = flTakedBg;
    this.ivIcon = ivIcon;
    this.ivNoFinishIcon = ivNoFinishIcon;
    this.ivTakedIcon = ivTakedIcon;
    this.llBg = llBg;
    this.rtvDot = rtvDot;
    this.tvContent = tvContent;
    this.tvNoFinishContent = tvNoFinishContent;
    this.tvTakedContent = tvTakedContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskProgressTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes get no parent to build layout params
    // against and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskProgressTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_task_progress_top_layout, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflating with attachToRoot false means parent must be non-null
      // whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskProgressTopLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups share one exit: any null breaks out of this block with id left at that view's
    // id, skipping the remaining lookups.
    missingId: {
      id = R.id.flNoFinishBg;
      FrameLayout flNoFinishBg = ViewBindings.findChildViewById(rootView, id);
      if (flNoFinishBg == null) {
        break missingId;
      }

      id = R.id.flTakedBg;
      FrameLayout flTakedBg = ViewBindings.findChildViewById(rootView, id);
      if (flTakedBg == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivNoFinishIcon;
      ImageView ivNoFinishIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNoFinishIcon == null) {
        break missingId;
      }

      id = R.id.ivTakedIcon;
      ImageView ivTakedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTakedIcon == null) {
        break missingId;
      }

      id = R.id.llBg;
      // llBg has the root's type but is a separate lookup, so the layout needs a LinearLayout with
      // this id below its root.
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.rtvDot;
      RoundTextView rtvDot = ViewBindings.findChildViewById(rootView, id);
      if (rtvDot == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNoFinishContent;
      TextView tvNoFinishContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFinishContent == null) {
        break missingId;
      }

      id = R.id.tvTakedContent;
      TextView tvTakedContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTakedContent == null) {
        break missingId;
      }

      // Only reached when all ten views were found; the root is cast here, not looked up.
      return new ViewTaskProgressTopLayoutBinding((LinearLayout) rootView, flNoFinishBg, flTakedBg,
          ivIcon, ivNoFinishIcon, ivTakedIcon, llBg, rtvDot, tvContent, tvNoFinishContent,
          tvTakedContent);
    }
    // If rtvDot is the only missing child, id holds R.id.rtvDot here, so the message ends with
    // that resource's name and the three TextView lookups after it never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
