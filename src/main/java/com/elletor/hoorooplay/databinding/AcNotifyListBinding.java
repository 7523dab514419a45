/*
 * Inflates ac_notify_list and binds five descendant views, under a LinearLayout root, into final
 * public fields. The one-argument inflate delegates to the three-argument form, which inflates
 * unattached, optionally adds the root to the parent, and then calls bind; bind can also be called
 * on a view that is already inflated. A missing view stops construction with a
 * NullPointerException naming it, so a returned binding always has every field set.
 */
package com.elletor.hoorooplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elletor.common.widgets.StatusBarView;
import com.elletor.hoorooplay.R;

public final class AcNotifyListBinding implements ViewBinding {
  /**
   * Private so the root is read only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final StatusBarView status;

  @NonNull
  public final TextView tvTitle;

  private AcNotifyListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBack,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
      @NonNull StatusBarView status, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.status = status;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcNotifyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcNotifyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout root rather than the parent;
    // with attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.ac_notify_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcNotifyListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run flBack, refreshLayout, rvList, status, tvTitle; the first null breaks out here
    // leaving its id for the error, so only one missing view is ever reported per call.
    missingId: {
      id = R.id.flBack;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.status;
      StatusBarView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting assumes the layout root is a LinearLayout; a different root type throws
      // ClassCastException here.
      return new AcNotifyListBinding((LinearLayout) rootView, flBack, refreshLayout, rvList, status,
          tvTitle);
    }
    // Reached only through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
