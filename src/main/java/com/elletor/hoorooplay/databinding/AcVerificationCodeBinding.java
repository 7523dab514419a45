/*
 * Binds the ac_verification_code layout, exposing three text views and a VerificationCodeInputView
 * as typed fields. The root layout appears twice: privately as rootView_, which getRoot returns,
 * and publicly as rootView, and bind sets both to the same object. Callers inflate through the
 * inflate overloads or call bind on an existing root, and bind returns only once every child has
 * been found.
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

import com.elletor.hoorooplay.R;
import com.elletor.hoorooplay.widget.vciv.VerificationCodeInputView;

public final class AcVerificationCodeBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this apart from the public rootView field; both point at the
   * same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * Public alias of the root, so callers can read it as a field as well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvGetCodeUnable;

  @NonNull
  public final TextView tvTitleTips;

  @NonNull
  public final VerificationCodeInputView vcivCode;

  private AcVerificationCodeBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvGetCode,
      @NonNull TextView tvGetCodeUnable, @NonNull TextView tvTitleTips,
      @NonNull VerificationCodeInputView vcivCode) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.tvGetCode = tvGetCode;
    this.tvGetCodeUnable = tvGetCodeUnable;
    this.tvTitleTips = tvTitleTips;
    this.vcivCode = vcivCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static AcVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params here; the root is attached solely
    // through addView below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ac_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcVerificationCodeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits to the throw on the first null lookup, leaving id set to the view
    // that was not found.
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // even when every child exists.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tvGetCode;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tvGetCodeUnable;
      TextView tvGetCodeUnable = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCodeUnable == null) {
        break missingId;
      }

      id = R.id.tvTitleTips;
      TextView tvTitleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTips == null) {
        break missingId;
      }

      id = R.id.vciv_code;
      VerificationCodeInputView vcivCode = ViewBindings.findChildViewById(rootView, id);
      if (vcivCode == null) {
        break missingId;
      }

      // The same root object fills both rootView_ and rootView.
      return new AcVerificationCodeBinding(rootLayout, rootLayout, tvGetCode,
          tvGetCodeUnable, tvTitleTips, vcivCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
