/*
 * Inflates the fm_fit_sub layout and gives callers typed access to ten of its descendant views
 * through public final fields. Both inflate overloads end in bind, which does all the lookups and
 * builds the instance through the private constructor. bind stops at the first id it cannot find
 * and throws a NullPointerException naming it, so removing or retyping one of these views in the
 * layout fails as soon as the screen inflates.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elletor.hoorooplay.R;

public final class FmFitSubBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DslTabLayout dslTablayoutSub;

  @NonNull
  public final ImageView ivMenuBpm;

  @NonNull
  public final ImageView ivMenuHard;

  @NonNull
  public final ImageView ivMenuTime;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvMenuFive;

  @NonNull
  public final TextView tvMenuFour;

  @NonNull
  public final TextView tvMenuOne;

  @NonNull
  public final TextView tvMenuThree;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is set once to a
   * non-null view.
   */
  private FmFitSubBinding(@NonNull ConstraintLayout rootView, @NonNull DslTabLayout dslTablayoutSub,
      @NonNull ImageView ivMenuBpm, @NonNull ImageView ivMenuHard, @NonNull ImageView ivMenuTime,
      @NonNull RecyclerView rvContent, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvMenuFive, @NonNull TextView tvMenuFour, @NonNull TextView tvMenuOne,
      @NonNull TextView tvMenuThree) {
    this.rootView = rootView;
    this.dslTablayoutSub = dslTablayoutSub;
    this.ivMenuBpm = ivMenuBpm;
    this.ivMenuHard = ivMenuHard;
    this.ivMenuTime = ivMenuTime;
    this.rvContent = rvContent;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvMenuFive = tvMenuFive;
    this.tvMenuFour = tvMenuFour;
    this.tvMenuOne = tvMenuOne;
    this.tvMenuThree = tvMenuThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmFitSubBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root is returned detached and gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmFitSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so inflation can build layout params for it, but attach is always false
    // here; the only attach is the addView below, so attachToParent true with a null parent fails
    // at that call.
    View root = inflater.inflate(R.layout.fm_fit_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmFitSubBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the missing view; if
    // ivMenuHard is absent, the first two lookups succeed, id equals R.id.ivMenuHard, and the
    // later seven are never tried.
    missingId: {
      id = R.id.dslTablayoutSub;
      DslTabLayout dslTablayoutSub = ViewBindings.findChildViewById(rootView, id);
      if (dslTablayoutSub == null) {
        break missingId;
      }

      id = R.id.ivMenuBpm;
      ImageView ivMenuBpm = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuBpm == null) {
        break missingId;
      }

      id = R.id.ivMenuHard;
      ImageView ivMenuHard = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuHard == null) {
        break missingId;
      }

      id = R.id.ivMenuTime;
      ImageView ivMenuTime = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuTime == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvMenuFive;
      TextView tvMenuFive = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuFive == null) {
        break missingId;
      }

      id = R.id.tvMenuFour;
      TextView tvMenuFour = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuFour == null) {
        break missingId;
      }

      id = R.id.tvMenuOne;
      TextView tvMenuOne = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuOne == null) {
        break missingId;
      }

      id = R.id.tvMenuThree;
      TextView tvMenuThree = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuThree == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new FmFitSubBinding((ConstraintLayout) rootView, dslTablayoutSub, ivMenuBpm,
          ivMenuHard, ivMenuTime, rvContent, smartRefreshLayout, tvMenuFive, tvMenuFour, tvMenuOne,
          tvMenuThree);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
