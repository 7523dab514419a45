/*
 * Exposes typed references into the view tree of R.layout.ac_notice_list, whose root is a
 * LinearLayout. It has the same fields and lookup order as AcNoticeIndexBinding but inflates its
 * own layout. bind resolves each child by id and throws on the first absent one, so a returned
 * binding has no null fields.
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

public final class AcNoticeListBinding implements ViewBinding {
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

  /**
   * Private, so instances come only from bind, after every argument was found non-null.
   */
  private AcNoticeListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBack,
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
  public static AcNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root; a given parent only supplies its
    // layout params.
    View root = inflater.inflate(R.layout.ac_notice_list, parent, false);
    // attachToParent true requires a non-null parent, and the view is added before bind checks its
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout containing all five ids below, or this throws
   * NullPointerException or ClassCastException.
   */
  @NonNull
  public static AcNoticeListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks straight to the throw, so the first missing id in the order below is
    // the one named.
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

      // The root is cast only here, after every child lookup succeeded.
      return new AcNoticeListBinding((LinearLayout) rootView, flBack, refreshLayout, rvList,
          status, tvTitle);
    }
    // id holds the failed id; for an absent status view the message ends with that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
