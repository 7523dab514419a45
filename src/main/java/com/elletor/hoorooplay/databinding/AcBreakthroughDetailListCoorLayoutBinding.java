/*
 * Binds the views of the ac_breakthrough_detail_list_coor_layout layout, which has an app bar,
 * collapsing toolbar, toolbar, three top images and SVGA views around a scrolling list. The
 * inflate overloads produce the root view and pass it to bind. bind resolves twelve children by id
 * in a fixed order and only then calls the private constructor, so every view field of a returned
 * binding is non-null.
 */
package com.elletor.hoorooplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.elletor.hoorooplay.R;

public final class AcBreakthroughDetailListCoorLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot as the same ConstraintLayout that bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView ivTop1;

  @NonNull
  public final ImageView ivTop2;

  @NonNull
  public final ImageView ivTop3;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvContentList;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View svgaBg;

  @NonNull
  public final SVGAImageView svgaIv;

  /**
   * This is the platform android.widget.Toolbar; if the layout declares a different Toolbar class,
   * the assignment from findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarRightIv;

  @NonNull
  public final ImageView vvTopBg;

  /**
   * Private; the only caller is bind, after all lookups have returned non-null views.
   */
  private AcBreakthroughDetailListCoorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ImageView ivTop1, @NonNull ImageView ivTop2, @NonNull ImageView ivTop3,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvContentList,
      @NonNull View svgaBg, @NonNull SVGAImageView svgaIv, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarRightIv, @NonNull ImageView vvTopBg) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.ivTop1 = ivTop1;
    this.ivTop2 = ivTop2;
    this.ivTop3 = ivTop3;
    this.nestedScrollView = nestedScrollView;
    this.rvContentList = rvContentList;
    this.svgaBg = svgaBg;
    this.svgaIv = svgaIv;
    this.toolbar = toolbar;
    this.toolbarRightIv = toolbarRightIv;
    this.vvTopBg = vvTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcBreakthroughDetailListCoorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the returned root is not in any
    // view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcBreakthroughDetailListCoorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView after inflation, so passing true with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.ac_breakthrough_detail_list_coor_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcBreakthroughDetailListCoorLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    // Example: if both svgaIv and toolbar are missing, the break happens at svgaIv, so the error
    // names only svgaIv; once that is fixed, binding again reports the next missing id.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // The XML id is collapsing_toolbar_layout; only the field name is camelCase, so the lookup
      // must use the R.id name as written.
      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.ivTop1;
      ImageView ivTop1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTop1 == null) {
        break missingId;
      }

      id = R.id.ivTop2;
      ImageView ivTop2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTop2 == null) {
        break missingId;
      }

      id = R.id.ivTop3;
      ImageView ivTop3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTop3 == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rvContentList;
      RecyclerView rvContentList = ViewBindings.findChildViewById(rootView, id);
      if (rvContentList == null) {
        break missingId;
      }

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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_rightIv;
      ImageView toolbarRightIv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightIv == null) {
        break missingId;
      }

      id = R.id.vvTopBg;
      ImageView vvTopBg = ViewBindings.findChildViewById(rootView, id);
      if (vvTopBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; fields are passed in the same order as
      // they were looked up.
      return new AcBreakthroughDetailListCoorLayoutBinding((ConstraintLayout) rootView, appbar,
          collapsingToolbarLayout, ivTop1, ivTop2, ivTop3, nestedScrollView, rvContentList, svgaBg,
          svgaIv, toolbar, toolbarRightIv, vvTopBg);
    }
    // Only a break reaches here, with id left at the view that was null; getResourceName turns it
    // into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
