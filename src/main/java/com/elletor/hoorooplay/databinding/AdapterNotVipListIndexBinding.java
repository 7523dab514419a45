/*
 * Collects the typed views of one adapter_not_vip_list_index row: the ConstraintLayout root, the
 * title icon, the title text and the nested list. inflate creates the row, optionally adds it to a
 * parent, then hands it to bind. bind resolves the three children and fails fast if one is absent.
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

import com.elletor.hoorooplay.R;

/**
 * Binding for adapter_not_vip_list_index: a section title with its icon above a horizontal list.
 */
public final class AdapterNotVipListIndexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTitleIcon;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvTitle;

  private AdapterNotVipListIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTitleIcon, @NonNull RecyclerView rvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTitleIcon = ivTitleIcon;
    this.rvContent = rvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNotVipListIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNotVipListIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets inflation use its layout params, while false keeps the returned view as
    // the row itself, which bind needs as its root.
    View root = inflater.inflate(R.layout.adapter_not_vip_list_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNotVipListIndexBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ivTitleIcon, rvContent, tvTitle and stop at the first null. id then
    // still holds that view's id and is turned into a resource name for the exception message.
    missingId: {
      id = R.id.ivTitleIcon;
      ImageView ivTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleIcon == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all three views were found. A layout whose root is not a
      // ConstraintLayout fails here with a ClassCastException.
      return new AdapterNotVipListIndexBinding((ConstraintLayout) rootView, ivTitleIcon, rvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
