/*
 * Inflates the fm_main layout and binds eight required descendants to public final fields, among
 * them a nested ConstraintLayout, the refresh layout, its footer and the RecyclerView. Both
 * inflate overloads route through bind, the only caller of the private constructor. bind tries the
 * ids in a fixed order, and the first miss aborts with a NullPointerException that names the
 * resource. Removing or renaming any of these views in the layout therefore fails as soon as the
 * screen inflates.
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

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elletor.hoorooplay.R;

public final class FmMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClassicsFooter cfFooter;

  /**
   * Typed as ConstraintLayout like the root, but it is a separate descendant found by id, not the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout flTitle;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Bound from the id some_id; the field name is that id in camel case.
   */
  @NonNull
  public final ImageView someId;

  @NonNull
  public final TextView tvUnRead;

  /**
   * Stores the views that bind has already checked; each field is assigned once and is never null.
   */
  private FmMainBinding(@NonNull ConstraintLayout rootView, @NonNull ClassicsFooter cfFooter,
      @NonNull ConstraintLayout flTitle, @NonNull ImageView ivMessage, @NonNull ImageView ivSetting,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvContent,
      @NonNull ImageView someId, @NonNull TextView tvUnRead) {
    this.rootView = rootView;
    this.cfFooter = cfFooter;
    this.flTitle = flTitle;
    this.ivMessage = ivMessage;
    this.ivSetting = ivSetting;
    this.refreshLayout = refreshLayout;
    this.rvContent = rvContent;
    this.someId = someId;
    this.tvUnRead = tvUnRead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false, so the only attach is the explicit addView; passing attachToParent true
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.fm_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each id assignment comes before its search, so a break leaves id on the missing view; if
    // some_id is absent, six lookups have passed, tvUnRead is skipped, and the message names
    // some_id.
    missingId: {
      id = R.id.cfFooter;
      ClassicsFooter cfFooter = ViewBindings.findChildViewById(rootView, id);
      if (cfFooter == null) {
        break missingId;
      }

      id = R.id.flTitle;
      ConstraintLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.some_id;
      ImageView someId = ViewBindings.findChildViewById(rootView, id);
      if (someId == null) {
        break missingId;
      }

      id = R.id.tvUnRead;
      TextView tvUnRead = ViewBindings.findChildViewById(rootView, id);
      if (tvUnRead == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new FmMainBinding((ConstraintLayout) rootView, cfFooter, flTitle, ivMessage, ivSetting,
          refreshLayout, rvContent, someId, tvUnRead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
