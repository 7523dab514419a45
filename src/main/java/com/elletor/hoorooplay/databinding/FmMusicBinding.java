/*
 * Inflates the fm_music layout and binds six views to public final fields: its tab layout, a
 * FrameLayout, an image view, two text views and a ViewPager2. Both inflate overloads end in bind,
 * which searches the ids in order. bind either builds the binding through the private constructor
 * or throws a NullPointerException naming the first id it could not find.
 */
package com.elletor.hoorooplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.elletor.hoorooplay.R;

public final class FmMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DslTabLayout dslTablayout;

  /**
   * Here flTitle is a FrameLayout, unlike the ConstraintLayout of the same name in FmMainBinding,
   * matching the type that bind looks up.
   */
  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivTouping;

  @NonNull
  public final TextView someId;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Only bind calls this, after all six lookups have succeeded.
   */
  private FmMusicBinding(@NonNull ConstraintLayout rootView, @NonNull DslTabLayout dslTablayout,
      @NonNull FrameLayout flTitle, @NonNull ImageView ivTouping, @NonNull TextView someId,
      @NonNull TextView tvVip, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.dslTablayout = dslTablayout;
    this.flTitle = flTitle;
    this.ivTouping = ivTouping;
    this.someId = someId;
    this.tvVip = tvVip;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false and addView performs the attach, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fm_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmMusicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id tracks the lookup in progress, so the message after the block names the view that broke
    // out; if flTitle is missing, only dslTablayout has been found and the four later ids are
    // never searched.
    missingId: {
      id = R.id.dslTablayout;
      DslTabLayout dslTablayout = ViewBindings.findChildViewById(rootView, id);
      if (dslTablayout == null) {
        break missingId;
      }

      id = R.id.flTitle;
      FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.ivTouping;
      ImageView ivTouping = ViewBindings.findChildViewById(rootView, id);
      if (ivTouping == null) {
        break missingId;
      }

      id = R.id.some_id;
      TextView someId = ViewBindings.findChildViewById(rootView, id);
      if (someId == null) {
        break missingId;
      }

      id = R.id.tvVip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast assumes fm_music is rooted in a ConstraintLayout.
      return new FmMusicBinding((ConstraintLayout) rootView, dslTablayout, flTitle, ivTouping,
          someId, tvVip, viewPager2);
    }
    // getResourceName maps the numeric id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
