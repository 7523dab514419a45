/*
 * Binds the ac_webview layout, whose ConstraintLayout root is exposed both through getRoot and as
 * the public layoutBase field, alongside a TitleView, a TextView and a NestedScrollWebView. The
 * inflate overloads inflate the layout and defer to bind, which finds each child in turn and
 * throws on the first one that is absent, so a returned instance has every field set.
 */
package com.elletor.hoorooplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletor.common.widgets.TitleView;
import com.elletor.hoorooplay.R;
import com.elletor.hoorooplay.widget.NestedScrollWebView;

public final class AcWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the private root; bind assigns the one cast root to both fields.
   */
  @NonNull
  public final ConstraintLayout layoutBase;

  @NonNull
  public final TitleView titleRoot;

  @NonNull
  public final TextView tvMyMatchRecord;

  @NonNull
  public final NestedScrollWebView wbCommon;

  private AcWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutBase, @NonNull TitleView titleRoot,
      @NonNull TextView tvMyMatchRecord, @NonNull NestedScrollWebView wbCommon) {
    this.rootView = rootView;
    this.layoutBase = layoutBase;
    this.titleRoot = titleRoot;
    this.tvMyMatchRecord = tvMyMatchRecord;
    this.wbCommon = wbCommon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params; addView attaches the
    // root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.ac_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks to the throw with id naming the view not found; titleRoot is checked
    // first and wb_common last.
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException ahead of the missing-view check.
      ConstraintLayout layoutBase = (ConstraintLayout) rootView;

      id = R.id.titleRoot;
      TitleView titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.tv_my_match_record;
      TextView tvMyMatchRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvMyMatchRecord == null) {
        break missingId;
      }

      id = R.id.wb_common;
      NestedScrollWebView wbCommon = ViewBindings.findChildViewById(rootView, id);
      if (wbCommon == null) {
        break missingId;
      }

      // Casts rootView again rather than reusing layoutBase; both resolve to the same reference.
      return new AcWebviewBinding(((ConstraintLayout) rootView), layoutBase, titleRoot,
          tvMyMatchRecord, wbCommon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
