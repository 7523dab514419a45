/*
 * Inflates the fm_game layout and binds six required child views to public final fields: the tab
 * layout, three image views, a text view and a ViewPager2. Both inflate overloads end in bind,
 * which looks up each id in a fixed order. It stops at the first id it cannot find and reports it
 * by resource name; otherwise it builds the binding through the private constructor.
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
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.elletor.hoorooplay.R;

public final class FmGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DslTabLayout dslTablayout;

  @NonNull
  public final ImageView ivGameBtn;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Reached only from bind once all six lookups have returned non-null views.
   */
  private FmGameBinding(@NonNull ConstraintLayout rootView, @NonNull DslTabLayout dslTablayout,
      @NonNull ImageView ivGameBtn, @NonNull ImageView ivTitle, @NonNull ImageView ivTopBg,
      @NonNull TextView tvTime, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.dslTablayout = dslTablayout;
    this.ivGameBtn = ivGameBtn;
    this.ivTitle = ivTitle;
    this.ivTopBg = ivTopBg;
    this.tvTime = tvTime;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is in no hierarchy until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false, so attaching happens only through the explicit addView, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fm_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmGameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving this labelled block by break skips the constructor call; id then holds the failing
    // lookup, so if tvTime is missing the message names tvTime and viewPager2 is never searched.
    missingId: {
      id = R.id.dslTablayout;
      DslTabLayout dslTablayout = ViewBindings.findChildViewById(rootView, id);
      if (dslTablayout == null) {
        break missingId;
      }

      id = R.id.ivGameBtn;
      ImageView ivGameBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivGameBtn == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Casting the root assumes fm_game is rooted in a ConstraintLayout.
      return new FmGameBinding((ConstraintLayout) rootView, dslTablayout, ivGameBtn, ivTitle,
          ivTopBg, tvTime, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
