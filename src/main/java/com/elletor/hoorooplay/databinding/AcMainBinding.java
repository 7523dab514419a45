/*
 * Holds typed references into the view tree of R.layout.ac_main so callers reach its children
 * without searching. Both inflate overloads feed the new tree to bind, which resolves each child
 * by id in order, fails on the first absent one, and only then builds the instance through the
 * private constructor.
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
import androidx.viewpager2.widget.ViewPager2;

import com.gauravk.bubblenavigation.BubbleNavigationLinearView;
import com.gauravk.bubblenavigation.BubbleToggleView;
import com.opensource.svgaplayer.SVGAImageView;
import com.elletor.hoorooplay.R;

import net.center.blurview.ShapeBlurView;

public final class AcMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as parentView, since both come from casting the
   * view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeBlurView blurview;

  @NonNull
  public final BubbleNavigationLinearView bottomNavigationViewLinear;

  @NonNull
  public final BubbleToggleView lItemHome;

  @NonNull
  public final BubbleToggleView lItemProfileList;

  @NonNull
  public final BubbleToggleView lItemSearch;

  /**
   * Filled with the root view itself, not a child found by id, so it aliases getRoot().
   */
  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final View svgaBg;

  @NonNull
  public final SVGAImageView svgaIv;

  @NonNull
  public final ViewPager2 viewPager;

  private AcMainBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeBlurView blurview,
      @NonNull BubbleNavigationLinearView bottomNavigationViewLinear,
      @NonNull BubbleToggleView lItemHome, @NonNull BubbleToggleView lItemProfileList,
      @NonNull BubbleToggleView lItemSearch, @NonNull ConstraintLayout parentView,
      @NonNull View svgaBg, @NonNull SVGAImageView svgaIv, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.blurview = blurview;
    this.bottomNavigationViewLinear = bottomNavigationViewLinear;
    this.lItemHome = lItemHome;
    this.lItemProfileList = lItemProfileList;
    this.lItemSearch = lItemSearch;
    this.parentView = parentView;
    this.svgaBg = svgaBg;
    this.svgaIv = svgaIv;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the call returns the new root; a non-null parent here only supplies
    // its layout params.
    View root = inflater.inflate(R.layout.ac_main, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it before bind
    // checks the children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of an ac_main tree and must be a ConstraintLayout, or the cast below
   * throws ClassCastException.
   */
  @NonNull
  public static AcMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks to the throw after this block, so the first missing id in the order
    // below is the one named.
    missingId: {
      id = R.id.blurview;
      ShapeBlurView blurview = ViewBindings.findChildViewById(rootView, id);
      if (blurview == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_view_linear;
      BubbleNavigationLinearView bottomNavigationViewLinear = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationViewLinear == null) {
        break missingId;
      }

      id = R.id.l_item_home;
      BubbleToggleView lItemHome = ViewBindings.findChildViewById(rootView, id);
      if (lItemHome == null) {
        break missingId;
      }

      id = R.id.l_item_profile_list;
      BubbleToggleView lItemProfileList = ViewBindings.findChildViewById(rootView, id);
      if (lItemProfileList == null) {
        break missingId;
      }

      id = R.id.l_item_search;
      BubbleToggleView lItemSearch = ViewBindings.findChildViewById(rootView, id);
      if (lItemSearch == null) {
        break missingId;
      }

      // The cast happens after the first five lookups, so a wrong root type is reported only when
      // those children exist.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.svgaBg;
      View svgaBg = ViewBindings.findChildViewById(rootView, id);
      if (svgaBg == null) {
        break missingId;
      }

      id = R.id.svgaIv;
      SVGAImageView svgaIv = ViewBindings.findChildViewById(rootView, id);
      if (svgaIv == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only if every lookup returned a view, so all fields of the new binding are
      // non-null.
      return new AcMainBinding((ConstraintLayout) rootView, blurview, bottomNavigationViewLinear,
          lItemHome, lItemProfileList, lItemSearch, parentView, svgaBg, svgaIv, viewPager);
    }
    // id still holds the id that failed; getResourceName turns it into its full name, such as
    // package:id/svgaIv when svgaIv is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
