/*
 * Wraps the ac_tutorial layout so callers reach its fifteen child views through typed final fields
 * instead of repeated lookups. Callers either go through one of the two inflate overloads, which
 * both end in bind, or pass an already inflated root straight to bind. bind resolves every child
 * in a fixed order and builds the object only when all of them are found, so a constructed
 * instance never holds a null view. The root must be a ConstraintLayout, because bind casts it
 * when constructing.
 */
package com.elletor.hoorooplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;
import com.elletor.hoorooplay.R;

public final class AcTutorialBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which fulfils the ViewBinding contract; it is
   * the same view that was handed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout conLive;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivOneLine;

  @NonNull
  public final ImageView ivThree;

  @NonNull
  public final ImageView ivThreeLine;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final ImageView ivTwoLine;

  @NonNull
  public final SmartRefreshHorizontal rvContentParent;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Holds a RecyclerView, not a ViewPager2; bind fills it from the view_pager2 id, so the layout
   * must put that id on a RecyclerView or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RecyclerView viewPager2;

  @NonNull
  public final ImageView vvBottomArrow;

  @NonNull
  public final View vvBottomBg;

  @NonNull
  public final View vvBottomSmallBg;

  @NonNull
  public final ImageView vvBottomTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null; the
   * argument order must match the order bind passes them.
   */
  private AcTutorialBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout conLive,
      @NonNull ImageView ivGift, @NonNull ImageView ivOne, @NonNull ImageView ivOneLine,
      @NonNull ImageView ivThree, @NonNull ImageView ivThreeLine, @NonNull ImageView ivTwo,
      @NonNull ImageView ivTwoLine, @NonNull SmartRefreshHorizontal rvContentParent,
      @NonNull ViewPager2 viewPager, @NonNull RecyclerView viewPager2,
      @NonNull ImageView vvBottomArrow, @NonNull View vvBottomBg, @NonNull View vvBottomSmallBg,
      @NonNull ImageView vvBottomTitle) {
    this.rootView = rootView;
    this.conLive = conLive;
    this.ivGift = ivGift;
    this.ivOne = ivOne;
    this.ivOneLine = ivOneLine;
    this.ivThree = ivThree;
    this.ivThreeLine = ivThreeLine;
    this.ivTwo = ivTwo;
    this.ivTwoLine = ivTwoLine;
    this.rvContentParent = rvContentParent;
    this.viewPager = viewPager;
    this.viewPager2 = viewPager2;
    this.vvBottomArrow = vvBottomArrow;
    this.vvBottomBg = vvBottomBg;
    this.vvBottomSmallBg = vvBottomSmallBg;
    this.vvBottomTitle = vvBottomTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is returned detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static AcTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater with attachToRoot false lets the parent supply layout params,
   * and the root is added with addView only when asked; parent must therefore be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static AcTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root inflated from ac_tutorial, whether by the inflate overloads above or
   * elsewhere.
   */
  @NonNull
  public static AcTutorialBinding bind(@NonNull View rootView) {
    // id always holds the identifier currently being looked up, so when a lookup fails and control
    // breaks out of the labeled block it still names the view that was missing.
    int id;
    // Each break missingId skips the return and lands on the throw below; the checks run top to
    // bottom, so if both iv_one and iv_two are absent the error names iv_one.
    missingId: {
      id = R.id.conLive;
      FrameLayout conLive = ViewBindings.findChildViewById(rootView, id);
      if (conLive == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.iv_one;
      ImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_one_line;
      ImageView ivOneLine = ViewBindings.findChildViewById(rootView, id);
      if (ivOneLine == null) {
        break missingId;
      }

      id = R.id.iv_three;
      ImageView ivThree = ViewBindings.findChildViewById(rootView, id);
      if (ivThree == null) {
        break missingId;
      }

      id = R.id.iv_three_line;
      ImageView ivThreeLine = ViewBindings.findChildViewById(rootView, id);
      if (ivThreeLine == null) {
        break missingId;
      }

      id = R.id.iv_two;
      ImageView ivTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.iv_two_line;
      ImageView ivTwoLine = ViewBindings.findChildViewById(rootView, id);
      if (ivTwoLine == null) {
        break missingId;
      }

      id = R.id.rvContentParent;
      SmartRefreshHorizontal rvContentParent = ViewBindings.findChildViewById(rootView, id);
      if (rvContentParent == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      RecyclerView viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      id = R.id.vvBottomArrow;
      ImageView vvBottomArrow = ViewBindings.findChildViewById(rootView, id);
      if (vvBottomArrow == null) {
        break missingId;
      }

      id = R.id.vvBottomBg;
      View vvBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (vvBottomBg == null) {
        break missingId;
      }

      id = R.id.vvBottomSmallBg;
      View vvBottomSmallBg = ViewBindings.findChildViewById(rootView, id);
      if (vvBottomSmallBg == null) {
        break missingId;
      }

      id = R.id.vvBottomTitle;
      ImageView vvBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (vvBottomTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a layout whose root is not a
      // ConstraintLayout fails with ClassCastException instead of the missing-view error.
      return new AcTutorialBinding((ConstraintLayout) rootView, conLive, ivGift, ivOne, ivOneLine,
          ivThree, ivThreeLine, ivTwo, ivTwoLine, rvContentParent, viewPager, viewPager2,
          vvBottomArrow, vvBottomBg, vvBottomSmallBg, vvBottomTitle);
    }
    // Reached only after a break; getResourceName turns the numeric id into its package:type/entry
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means no caller ever receives a binding with an
    // unset @NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
