/*
 * Wraps the inflated ac_base_view layout, whose root is a LinearLayout, and holds typed references
 * to its views. Callers either inflate the layout through one of the inflate overloads or hand an
 * existing root to bind. Both paths end in bind, which looks up the one required child and throws
 * a NullPointerException naming its id if it is absent.
 */
package com.elletor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletor.common.R;

public final class AcBaseViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout baseContentView;

  @NonNull
  public final LinearLayout baseRootView;

  private AcBaseViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout baseContentView, @NonNull LinearLayout baseRootView) {
    this.rootView = rootView;
    this.baseContentView = baseContentView;
    this.baseRootView = baseRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcBaseViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not
    // attached; the caller adds getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcBaseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false only lets the inflater build layout params from it.
    // Attaching is done separately below, so a true attachToParent with a null parent makes
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.ac_base_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcBaseViewBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.baseContentView;
      FrameLayout baseContentView = ViewBindings.findChildViewById(rootView, id);
      if (baseContentView == null) {
        break missingId;
      }

      // baseRootView is the root view itself, so it needs no lookup and is the same object that
      // getRoot returns. The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout baseRootView = (LinearLayout) rootView;

      return new AcBaseViewBinding((LinearLayout) rootView, baseContentView, baseRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
