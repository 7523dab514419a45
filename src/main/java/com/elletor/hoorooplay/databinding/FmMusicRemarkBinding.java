/*
 * Holds typed references to the views of the fm_music_remark layout, so callers need no repeated
 * id lookups. Both inflate overloads end in bind, and a tree that is already inflated can also be
 * passed straight to bind. bind looks up all sixteen child views by id in a fixed order. Only when
 * every one is found does it cast the root to ConstraintLayout and build the binding, so each
 * public field is final and non-null. The first id that cannot be found stops the build with a
 * NullPointerException that names that resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elletor.hoorooplay.R;

public final class FmMusicRemarkBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value of getRoot. It is the same object that was passed to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DslTabLayout dslTablayout;

  @NonNull
  public final DslTabLayout dslTablayoutSub;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivMenuBpm;

  @NonNull
  public final ImageView ivMenuHard;

  @NonNull
  public final ImageView ivMenuTime;

  @NonNull
  public final ImageView ivTouping;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvContentList;

  @NonNull
  public final TextView someId;

  @NonNull
  public final TextView tvMenuFive;

  @NonNull
  public final TextView tvMenuFour;

  @NonNull
  public final TextView tvMenuOne;

  @NonNull
  public final TextView tvMenuThree;

  @NonNull
  public final TextView tvMenuTwo;

  @NonNull
  public final TextView tvVip;

  /**
   * Private, so instances come only from bind, after every argument has been found in the tree.
   */
  private FmMusicRemarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull DslTabLayout dslTablayout, @NonNull DslTabLayout dslTablayoutSub,
      @NonNull FrameLayout flTitle, @NonNull ImageView ivMenuBpm, @NonNull ImageView ivMenuHard,
      @NonNull ImageView ivMenuTime, @NonNull ImageView ivTouping,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvContentList,
      @NonNull TextView someId, @NonNull TextView tvMenuFive, @NonNull TextView tvMenuFour,
      @NonNull TextView tvMenuOne, @NonNull TextView tvMenuThree, @NonNull TextView tvMenuTwo,
      @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.dslTablayout = dslTablayout;
    this.dslTablayoutSub = dslTablayoutSub;
    this.flTitle = flTitle;
    this.ivMenuBpm = ivMenuBpm;
    this.ivMenuHard = ivMenuHard;
    this.ivMenuTime = ivMenuTime;
    this.ivTouping = ivTouping;
    this.refreshLayout = refreshLayout;
    this.rvContentList = rvContentList;
    this.someId = someId;
    this.tvMenuFive = tvMenuFive;
    this.tvMenuFour = tvMenuFour;
    this.tvMenuOne = tvMenuOne;
    this.tvMenuThree = tvMenuThree;
    this.tvMenuTwo = tvMenuTwo;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root gets no layout params from a container and is not attached,
   * so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FmMusicRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmMusicRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // that suit parent's type. Attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.fm_music_remark, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the new root in both branches, so a layout that lacks any required id fails
    // here.
    return bind(root);
  }

  @NonNull
  public static FmMusicRemarkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup writes its id into id before searching, so a break carries out exactly the id
    // that failed. For example, if tvMenuOne is absent, the thirteenth lookup breaks with id equal
    // to R.id.tvMenuOne, and the twelve views already found are dropped.
    missingId: {
      id = R.id.dslTablayout;
      // findChildViewById searches the descendants of rootView, so each view may sit at any depth
      // below the root.
      DslTabLayout dslTablayout = ViewBindings.findChildViewById(rootView, id);
      if (dslTablayout == null) {
        break missingId;
      }

      id = R.id.dslTablayoutSub;
      DslTabLayout dslTablayoutSub = ViewBindings.findChildViewById(rootView, id);
      if (dslTablayoutSub == null) {
        break missingId;
      }

      id = R.id.flTitle;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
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

      id = R.id.ivTouping;
      ImageView ivTouping = ViewBindings.findChildViewById(rootView, id);
      if (ivTouping == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvContentList;
      RecyclerView rvContentList = ViewBindings.findChildViewById(rootView, id);
      if (rvContentList == null) {
        break missingId;
      }

      id = R.id.some_id;
      TextView someId = ViewBindings.findChildViewById(rootView, id);
      if (someId == null) {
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

      id = R.id.tvMenuTwo;
      TextView tvMenuTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTwo == null) {
        break missingId;
      }

      id = R.id.tvVip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FmMusicRemarkBinding((ConstraintLayout) rootView, dslTablayout, dslTablayoutSub,
          flTitle, ivMenuBpm, ivMenuHard, ivMenuTime, ivTouping, refreshLayout, rvContentList,
          someId, tvMenuFive, tvMenuFour, tvMenuOne, tvMenuThree, tvMenuTwo, tvVip);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
