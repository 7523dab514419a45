/*
 * Gives typed access to the four required children of the ac_tutorial_next layout: an image, a
 * RecyclerView and two plain views. The inflate overloads inflate the layout and defer to bind,
 * which looks up each child in turn and throws on the first one it cannot find, so a returned
 * instance always has all four fields set.
 */
package com.elletor.hoorooplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletor.hoorooplay.R;

public final class AcTutorialNextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTake;

  @NonNull
  public final RecyclerView rvMusic;

  @NonNull
  public final View vvBottomBg;

  @NonNull
  public final View vvBottomSmallBg;

  /**
   * Reached only from bind, once all four lookups have returned non-null views.
   */
  private AcTutorialNextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTake,
      @NonNull RecyclerView rvMusic, @NonNull View vvBottomBg, @NonNull View vvBottomSmallBg) {
    this.rootView = rootView;
    this.ivTake = ivTake;
    this.rvMusic = rvMusic;
    this.vvBottomBg = vvBottomBg;
    this.vvBottomSmallBg = vvBottomSmallBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcTutorialNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcTutorialNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params; the
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.ac_tutorial_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcTutorialNextBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw with id still set to that view's identifier; ivTake is
    // checked first, so it is the one reported when several views are missing.
    missingId: {
      id = R.id.ivTake;
      ImageView ivTake = ViewBindings.findChildViewById(rootView, id);
      if (ivTake == null) {
        break missingId;
      }

      id = R.id.rvMusic;
      RecyclerView rvMusic = ViewBindings.findChildViewById(rootView, id);
      if (rvMusic == null) {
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

      // The root cast happens after the lookups, so a root that is not a ConstraintLayout raises
      // ClassCastException here rather than the missing-view error.
      return new AcTutorialNextBinding((ConstraintLayout) rootView, ivTake, rvMusic, vvBottomBg,
          vvBottomSmallBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
