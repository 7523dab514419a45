/*
 * Wraps the adapter_main_banner layout, holding its ConstraintLayout root with a
 * RoundClipFrameLayout, an SmAutoRecyclerView and a second RecyclerView. Either inflate overload
 * creates the root unattached and passes it to bind. bind looks up each child by id in the order
 * flTopBanner, rvBanner, rvIndicator and stops at the first one missing. The holder's fields are
 * final and set once by the private constructor.
 */
package com.elletor.hoorooplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletor.common.widgets.RoundClipFrameLayout;
import com.elletor.hoorooplay.R;
import com.elletor.hoorooplay.widget.looper.SmAutoRecyclerView;

public final class AdapterMainBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundClipFrameLayout flTopBanner;

  @NonNull
  public final SmAutoRecyclerView rvBanner;

  @NonNull
  public final RecyclerView rvIndicator;

  private AdapterMainBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundClipFrameLayout flTopBanner, @NonNull SmAutoRecyclerView rvBanner,
      @NonNull RecyclerView rvIndicator) {
    this.rootView = rootView;
    this.flTopBanner = flTopBanner;
    this.rvBanner = rvBanner;
    this.rvIndicator = rvIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMainBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMainBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps bind working on the layout's own root;
    // a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.adapter_main_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMainBannerBinding bind(@NonNull View rootView) {
    // A missing required child breaks out of the block and reports its id.
    int id;
    // id is reassigned before every lookup so that, after a break, it still names the view that
    // was not found; e.g. if rvBanner is absent the message carries the name of R.id.rvBanner and
    // rvIndicator is never searched.
    missingId: {
      id = R.id.flTopBanner;
      RoundClipFrameLayout flTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (flTopBanner == null) {
        break missingId;
      }

      id = R.id.rvBanner;
      // The view's class is taken from the local variable's type, so a view with this id but
      // another class throws ClassCastException instead of the missing-view error.
      SmAutoRecyclerView rvBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvBanner == null) {
        break missingId;
      }

      id = R.id.rvIndicator;
      RecyclerView rvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rvIndicator == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a ConstraintLayout for the
      // cast.
      return new AdapterMainBannerBinding((ConstraintLayout) rootView, flTopBanner, rvBanner,
          rvIndicator);
    }
    // getResourceName gives the package, type and name of the id; an id unknown to these resources
    // makes it throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
