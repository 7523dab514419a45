/*
 * Holds typed references to the feedback history screen's root LinearLayout and its four required
 * children, looked up once so callers need no findViewById. Either inflate overload creates the
 * layout and passes its root to bind. bind looks up each child by id and builds the binding only
 * when all four are present; otherwise it throws, naming the first id it could not find. The root
 * must be a LinearLayout, or the cast in bind fails.
 */
package com.elletor.hoorooplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletor.common.widgets.StatusBarView;
import com.elletor.hoorooplay.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for ac_feed_back_his (FeedBackHisAc): status bar spacer, back button and title, and the
 * refreshable list.
 */
public final class AcFeedBackHisBinding implements ViewBinding {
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

  private AcFeedBackHisBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBack,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
      @NonNull StatusBarView status) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcFeedBackHisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcFeedBackHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so the parent only supplies layout
    // params. The root is added by hand below. This keeps the value handed to bind the inflated
    // view rather than the parent, which the inflater would return on attach.
    View root = inflater.inflate(R.layout.ac_feed_back_his, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcFeedBackHisBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before the null check, so a break leaves id on the missing
    // view. For example, with flBack present but refreshLayout absent, the message names
    // refreshLayout and the later views are never looked up.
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

      return new AcFeedBackHisBinding((LinearLayout) rootView, flBack, refreshLayout, rvList, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
