/*
 * Binds dialog_game_play_report, a ConstraintLayout root containing a rating bar, a feedback text
 * field, two linear containers, a RecyclerView, five text views, an icon image and a plain view.
 * inflate always goes through bind. bind looks up all twelve children one after another and
 * returns a binding only when every one exists; otherwise it throws naming the first missing id.
 * The fields are public and final, so callers read them directly and never see one of them null
 * after bind returns.
 */
package com.elletor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletor.common.R;

public final class DialogGamePlayReportBinding implements ViewBinding {
  /**
   * The root handed to bind and returned by getRoot, distinct from the two LinearLayout containers
   * inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RatingBar crbStart;

  @NonNull
  public final EditText etFeedBack;

  @NonNull
  public final LinearLayout llContentBottom;

  @NonNull
  public final LinearLayout llContentParent;

  @NonNull
  public final RecyclerView rvGameReport;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTextCount;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView vvIcon;

  /**
   * Typed as plain View, so any view class under this id passes the lookup, and only View methods
   * are available on it.
   */
  @NonNull
  public final View vvIconBottom;

  /**
   * The constructor is private, so bind is the only way to build an instance, and the null checks
   * there cover every argument.
   */
  private DialogGamePlayReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull RatingBar crbStart, @NonNull EditText etFeedBack,
      @NonNull LinearLayout llContentBottom, @NonNull LinearLayout llContentParent,
      @NonNull RecyclerView rvGameReport, @NonNull TextView tvDefault, @NonNull TextView tvResult,
      @NonNull TextView tvSubmit, @NonNull TextView tvTextCount, @NonNull TextView tvTitle,
      @NonNull ImageView vvIcon, @NonNull View vvIconBottom) {
    this.rootView = rootView;
    this.crbStart = crbStart;
    this.etFeedBack = etFeedBack;
    this.llContentBottom = llContentBottom;
    this.llContentParent = llContentParent;
    this.rvGameReport = rvGameReport;
    this.tvDefault = tvDefault;
    this.tvResult = tvResult;
    this.tvSubmit = tvSubmit;
    this.tvTextCount = tvTextCount;
    this.tvTitle = tvTitle;
    this.vvIcon = vvIcon;
    this.vvIconBottom = vvIconBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGamePlayReportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_width and layout_height are not applied until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGamePlayReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true throws at addView; a non-null parent with false only
    // shapes the layout params.
    View root = inflater.inflate(R.layout.dialog_game_play_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGamePlayReportBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out with that id for the error below.
    int id;
    missingId: {
      id = R.id.crbStart;
      // findChildViewById is generic, so if the view under R.id.crbStart is not a RatingBar, the
      // assignment throws ClassCastException instead of yielding null.
      RatingBar crbStart = ViewBindings.findChildViewById(rootView, id);
      if (crbStart == null) {
        break missingId;
      }

      id = R.id.etFeedBack;
      EditText etFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (etFeedBack == null) {
        break missingId;
      }

      id = R.id.llContentBottom;
      LinearLayout llContentBottom = ViewBindings.findChildViewById(rootView, id);
      if (llContentBottom == null) {
        break missingId;
      }

      id = R.id.llContentParent;
      LinearLayout llContentParent = ViewBindings.findChildViewById(rootView, id);
      if (llContentParent == null) {
        break missingId;
      }

      id = R.id.rvGameReport;
      RecyclerView rvGameReport = ViewBindings.findChildViewById(rootView, id);
      if (rvGameReport == null) {
        break missingId;
      }

      id = R.id.tvDefault;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvTextCount;
      TextView tvTextCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vvIcon;
      ImageView vvIcon = ViewBindings.findChildViewById(rootView, id);
      if (vvIcon == null) {
        break missingId;
      }

      // This is the last lookup: control reaches the constructor only when vvIconBottom is also
      // present. If it is missing, id is left at R.id.vvIconBottom for the error.
      id = R.id.vvIconBottom;
      View vvIconBottom = ViewBindings.findChildViewById(rootView, id);
      if (vvIconBottom == null) {
        break missingId;
      }

      return new DialogGamePlayReportBinding((ConstraintLayout) rootView, crbStart, etFeedBack,
          llContentBottom, llContentParent, rvGameReport, tvDefault, tvResult, tvSubmit, tvTextCount,
          tvTitle, vvIcon, vvIconBottom);
    }
    // Example: a layout lacking tvSubmit makes the message end with the resource name of
    // R.id.tvSubmit, even if later ids such as tvTitle are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
