/*
 * Binds the item_notice_index layout, a ConstraintLayout root with a notice icon, an unread badge,
 * name and update-time texts and a bottom line view, to final fields. inflate builds the tree and
 * calls bind, which finds the five children by id in order and constructs the binding only when
 * all are present. The first missing id aborts the binding with a NullPointerException naming that
 * resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletor.common.widgets.roundview.RoundTextView;
import com.elletor.hoorooplay.R;

/**
 * Fields are final and set only by the private constructor, so each view is fixed for the life of
 * the binding.
 */
public final class ItemNoticeIndexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoticeIcon;

  @NonNull
  public final RoundTextView rtvNoticeUnread;

  @NonNull
  public final TextView tvNoticeName;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final View vvBottomLine;

  private ItemNoticeIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNoticeIcon, @NonNull RoundTextView rtvNoticeUnread,
      @NonNull TextView tvNoticeName, @NonNull TextView tvUpdateTime, @NonNull View vvBottomLine) {
    this.rootView = rootView;
    this.ivNoticeIcon = ivNoticeIcon;
    this.rtvNoticeUnread = rtvNoticeUnread;
    this.tvNoticeName = tvNoticeName;
    this.tvUpdateTime = tvUpdateTime;
    this.vvBottomLine = vvBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item root itself; the parent, if given,
    // still supplies layout params, and attaching happens below only when asked.
    View root = inflater.inflate(R.layout.item_notice_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeIndexBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order, stopping at the first missing view; for example, if tvUpdateTime
    // is absent, id holds R.id.tvUpdateTime at the break.
    missingId: {
      id = R.id.ivNoticeIcon;
      ImageView ivNoticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeIcon == null) {
        break missingId;
      }

      // The layout's id is written in snake case, while the field takes the camel-case name
      // rtvNoticeUnread, so a search for the field's name will not find this id.
      id = R.id.rtv_notice_unread;
      RoundTextView rtvNoticeUnread = ViewBindings.findChildViewById(rootView, id);
      if (rtvNoticeUnread == null) {
        break missingId;
      }

      id = R.id.tvNoticeName;
      TextView tvNoticeName = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeName == null) {
        break missingId;
      }

      id = R.id.tvUpdateTime;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.vvBottomLine;
      View vvBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vvBottomLine == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ItemNoticeIndexBinding((ConstraintLayout) rootView, ivNoticeIcon, rtvNoticeUnread,
          tvNoticeName, tvUpdateTime, vvBottomLine);
    }
    // getResourceName yields the package:type/entry name, so a missing badge reports
    // <package>:id/rtv_notice_unread, with the id's snake-case spelling.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
