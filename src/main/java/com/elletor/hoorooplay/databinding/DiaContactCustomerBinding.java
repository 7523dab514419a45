/*
 * Gives the contact dialog typed access to its root LinearLayout, the ivCode image and the tvJump
 * and tvSave text views. Callers inflate through either inflate overload or wrap an existing view
 * with bind. Both paths end in the same checks, which throw a NullPointerException naming the
 * first child that is missing.
 */
package com.elletor.hoorooplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletor.hoorooplay.R;

/**
 * Binding for dia_contact_customer (ContactCustomerDia): the contact code image and its two
 * actions.
 */
public final class DiaContactCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvSave;

  private DiaContactCustomerBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCode,
      @NonNull TextView tvJump, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.ivCode = ivCode;
    this.tvJump = tvJump;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaContactCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaContactCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView gives the same tree as attaching
    // directly, while keeping root as the returned view. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.dia_contact_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaContactCustomerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup and only read after a break. The error therefore names
    // ivCode, tvJump or tvSave, whichever was first absent when checked in that order.
    missingId: {
      id = R.id.ivCode;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.tvJump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new DiaContactCustomerBinding((LinearLayout) rootView, ivCode, tvJump, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
