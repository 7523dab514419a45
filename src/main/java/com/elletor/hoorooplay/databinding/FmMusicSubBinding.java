/*
 * Binds the fm_music_sub layout to eleven typed, final fields. The inflate overloads create the
 * view tree and delegate to bind. bind resolves each view by id in declaration order and
 * constructs the binding only when none is missing. A missing view ends bind with a
 * NullPointerException that carries the resource name of the first id not found.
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

public final class FmMusicSubBinding implements ViewBinding {
  /**
   * The view given to bind, kept as a ConstraintLayout and exposed through getRoot.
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
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvContentList;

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

  /**
   * Reachable only through bind, which passes views it has already checked for null.
   */
  private FmMusicSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull DslTabLayout dslTablayoutSub, @NonNull ImageView ivMenuBpm,
      @NonNull ImageView ivMenuHard, @NonNull ImageView ivMenuTime,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvContentList,
      @NonNull TextView tvMenuFive, @NonNull TextView tvMenuFour, @NonNull TextView tvMenuOne,
      @NonNull TextView tvMenuThree, @NonNull TextView tvMenuTwo) {
    this.rootView = rootView;
    this.dslTablayoutSub = dslTablayoutSub;
    this.ivMenuBpm = ivMenuBpm;
    this.ivMenuHard = ivMenuHard;
    this.ivMenuTime = ivMenuTime;
    this.refreshLayout = refreshLayout;
    this.rvContentList = rvContentList;
    this.tvMenuFive = tvMenuFive;
    this.tvMenuFour = tvMenuFour;
    this.tvMenuOne = tvMenuOne;
    this.tvMenuThree = tvMenuThree;
    this.tvMenuTwo = tvMenuTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the result's root stands alone until
   * the caller places it.
   */
  @NonNull
  public static FmMusicSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmMusicSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent only shapes the root's layout params, and
    // attaching happens in the addView call below.
    View root = inflater.inflate(R.layout.fm_music_sub, parent, false);
    // addView on a null parent throws NullPointerException, so attachToParent true needs a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmMusicSubBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the failing id. If refreshLayout is missing, the fifth lookup breaks, and the
    // message names refreshLayout's resource.
    missingId: {
      id = R.id.dslTablayoutSub;
      // The lookup covers every descendant of rootView, not only its direct children.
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

      // Every local here is non-null. A root that is not a ConstraintLayout fails this cast with
      // ClassCastException.
      return new FmMusicSubBinding((ConstraintLayout) rootView, dslTablayoutSub, ivMenuBpm,
          ivMenuHard, ivMenuTime, refreshLayout, rvContentList, tvMenuFive, tvMenuFour, tvMenuOne,
          tvMenuThree, tvMenuTwo);
    }
    // Converts the failing numeric id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
