/*
 * Binds a layout rooted in a RoundLinearLayout to six required child views, among them a RulerView
 * and two DescTextView fields. Both inflate methods inflate R.layout.mine_day_cal_dia and hand the
 * result to bind, which looks up each child by id in a fixed order. All six must be present, or
 * bind throws a NullPointerException naming the first one missing; the root is cast, so another
 * root type throws ClassCastException.
 */
package com.elletor.hoorooplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletor.common.widgets.roundview.RoundLinearLayout;
import com.elletor.common.widgets.roundview.RoundTextView;
import com.elletor.hoorooplay.R;
import com.elletor.hoorooplay.widget.DescTextView;
import com.elletor.hoorooplay.widget.RulerView;

public final class MineDayCalDiaBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ConstraintLayout clKcalContainer;

  @NonNull
  public final RoundTextView rtvDec;

  @NonNull
  public final RulerView rulerWeight;

  @NonNull
  public final DescTextView tvCal;

  @NonNull
  public final RoundTextView tvNext;

  @NonNull
  public final DescTextView weight;

  private MineDayCalDiaBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ConstraintLayout clKcalContainer, @NonNull RoundTextView rtvDec,
      @NonNull RulerView rulerWeight, @NonNull DescTextView tvCal, @NonNull RoundTextView tvNext,
      @NonNull DescTextView weight) {
    this.rootView = rootView;
    this.clKcalContainer = clKcalContainer;
    this.rtvDec = rtvDec;
    this.rulerWeight = rulerWeight;
    this.tvCal = tvCal;
    this.tvNext = tvNext;
    this.weight = weight;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDayCalDiaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDayCalDiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses parent for layout params; addView below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_day_cal_dia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDayCalDiaBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id at the failing view; for example,
    // if cl_kcal_container is found but rtv_dec is not, id equals R.id.rtv_dec and the four later
    // lookups never run.
    missingId: {
      id = R.id.cl_kcal_container;
      ConstraintLayout clKcalContainer = ViewBindings.findChildViewById(rootView, id);
      if (clKcalContainer == null) {
        break missingId;
      }

      id = R.id.rtv_dec;
      RoundTextView rtvDec = ViewBindings.findChildViewById(rootView, id);
      if (rtvDec == null) {
        break missingId;
      }

      id = R.id.ruler_weight;
      RulerView rulerWeight = ViewBindings.findChildViewById(rootView, id);
      if (rulerWeight == null) {
        break missingId;
      }

      id = R.id.tvCal;
      DescTextView tvCal = ViewBindings.findChildViewById(rootView, id);
      if (tvCal == null) {
        break missingId;
      }

      id = R.id.tv_next;
      RoundTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.weight;
      DescTextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so each @NonNull field really holds a
      // view.
      return new MineDayCalDiaBinding((RoundLinearLayout) rootView, clKcalContainer, rtvDec,
          rulerWeight, tvCal, tvNext, weight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the prefix joined to the resource name, such as the full name of R.id.weight
    // when only that view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
