/*
 * Holds typed references to the views of the ac_breakthrough_detail_list layout. inflate builds
 * the view tree and passes it to bind, which looks up each required child by id and fails on the
 * first one absent. The resulting object exposes those views as final fields and the root through
 * getRoot.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletor.hoorooplay.R;

public final class AcBreakthroughDetailListBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same view that bind received as its argument.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvContentList;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final View vvFlag;

  @NonNull
  public final ImageView vvTopBg;

  /**
   * Private, so instances come only from bind after every child lookup has succeeded.
   */
  private AcBreakthroughDetailListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivClose,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvContentList,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTopTitle, @NonNull View vvFlag,
      @NonNull ImageView vvTopBg) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ivClose = ivClose;
    this.nestedScrollView = nestedScrollView;
    this.rvContentList = rvContentList;
    this.tvSubTitle = tvSubTitle;
    this.tvTopTitle = tvTopTitle;
    this.vvFlag = vvFlag;
    this.vvTopBg = vvTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcBreakthroughDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot resolve the root's layout_ attributes against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcBreakthroughDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is done separately with addView, so attachToParent true
    // requires a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.ac_breakthrough_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcBreakthroughDetailListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    // Each lookup runs in order and breaks out at the first null, skipping the constructor call so
    // control reaches the throw after the block.
    missingId: {
      id = R.id.clTop;
      // findChildViewById searches the root's descendants, not the root itself.
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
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

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTopTitle;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      id = R.id.vvFlag;
      View vvFlag = ViewBindings.findChildViewById(rootView, id);
      if (vvFlag == null) {
        break missingId;
      }

      id = R.id.vvTopBg;
      ImageView vvTopBg = ViewBindings.findChildViewById(rootView, id);
      if (vvTopBg == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new AcBreakthroughDetailListBinding((ConstraintLayout) rootView, clTop, ivClose,
          nestedScrollView, rvContentList, tvSubTitle, tvTopTitle, vvFlag, vvTopBg);
    }
    // Reached only through a break; getResourceName gives a package:type/entry string, so a
    // missing ivClose yields a message ending in id/ivClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
