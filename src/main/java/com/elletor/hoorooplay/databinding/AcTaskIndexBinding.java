/*
 * Inflates ac_task_index and binds its ConstraintLayout root and eleven descendant views, among
 * them a ProgressBar, a RecyclerView and a nested ConstraintLayout, into final public fields. Both
 * inflate overloads end in bind, which resolves each id in a fixed order and returns a fully
 * populated binding or throws naming the first view it could not find. The binding holds
 * references only and sets no values on the views, so anything shown in them is up to the caller.
 */
package com.elletor.hoorooplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletor.common.widgets.StatusBarView;
import com.elletor.common.widgets.roundview.RoundTextView;
import com.elletor.hoorooplay.R;

public final class AcTaskIndexBinding implements ViewBinding {
  /**
   * Kept private so the root is read only through getRoot, whose return type is ConstraintLayout;
   * clTop is a separate field looked up by id under this root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView ivTake;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final StatusBarView status;

  @NonNull
  public final TextView tvPbText;

  @NonNull
  public final RoundTextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private AcTaskIndexBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clTop,
      @NonNull FrameLayout flBack, @NonNull FrameLayout flProgress, @NonNull FrameLayout flTop,
      @NonNull ImageView ivTake, @NonNull ProgressBar pbProgress, @NonNull RecyclerView rvList,
      @NonNull StatusBarView status, @NonNull TextView tvPbText, @NonNull RoundTextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.flBack = flBack;
    this.flProgress = flProgress;
    this.flTop = flTop;
    this.ivTake = ivTake;
    this.pbProgress = pbProgress;
    this.rvList = rvList;
    this.status = status;
    this.tvPbText = tvPbText;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcTaskIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot() in the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcTaskIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout root instead of parent, which bind
    // expects; the manual addView then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ac_task_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcTaskIndexBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The labeled block lets any failed lookup jump past the return to the throw, with id left at
    // that view's id. Lookups run clTop, flBack, flProgress, flTop, ivTake, pbProgress, rvList,
    // status, tvPbText, tvTime, tvTitle; with pbProgress absent, the last five are never searched
    // and the error names pbProgress.
    missingId: {
      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.flBack;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.flProgress;
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      id = R.id.flTop;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.ivTake;
      ImageView ivTake = ViewBindings.findChildViewById(rootView, id);
      if (ivTake == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.status;
      StatusBarView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tvPbText;
      TextView tvPbText = ViewBindings.findChildViewById(rootView, id);
      if (tvPbText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      RoundTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must match the private constructor; the cast fails with ClassCastException
      // if the root is another type.
      return new AcTaskIndexBinding((ConstraintLayout) rootView, clTop, flBack, flProgress, flTop,
          ivTake, pbProgress, rvList, status, tvPbText, tvTime, tvTitle);
    }
    // getResourceName gives the full name for id, so the message identifies the view rather than
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
