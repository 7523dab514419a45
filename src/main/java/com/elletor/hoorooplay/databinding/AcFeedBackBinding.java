/*
 * Finds ac_feed_back's seven child views by id and wraps them with the root in one immutable
 * binding. inflate builds the layout, adds it to the parent when attachToParent is true, and hands
 * the root to bind. bind checks each id in turn and throws NullPointerException naming the first
 * one the layout lacks, so a returned binding never holds a null view.
 */
package com.elletor.hoorooplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletor.common.widgets.StatusBarView;
import com.elletor.hoorooplay.R;

/**
 * Binding for ac_feed_back (FeedBackAc): the description and contact fields, the picked images and
 * the submit button.
 */
public final class AcFeedBackBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the root to LinearLayout, so the layout's root must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFeedBack;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivSub;

  /**
   * The RecyclerView with id rvList; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvList;

  /**
   * StatusBarView with id status, typed as the common widget class.
   */
  @NonNull
  public final StatusBarView status;

  /**
   * Reached only from bind once all seven lookups succeed.
   */
  private AcFeedBackBinding(@NonNull LinearLayout rootView, @NonNull EditText etFeedBack,
      @NonNull EditText etPhone, @NonNull FrameLayout flBack, @NonNull ImageView ivHistory,
      @NonNull ImageView ivSub, @NonNull RecyclerView rvList, @NonNull StatusBarView status) {
    this.rootView = rootView;
    this.etFeedBack = etFeedBack;
    this.etPhone = etPhone;
    this.flBack = flBack;
    this.ivHistory = ivHistory;
    this.ivSub = ivSub;
    this.rvList = rvList;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the root is added to the parent at most once, here.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.ac_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcFeedBackBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so breaking out leaves it holding the id that was not
    // found.
    missingId: {
      id = R.id.etFeedBack;
      EditText etFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (etFeedBack == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.flBack;
      FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.ivHistory;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.ivSub;
      ImageView ivSub = ViewBindings.findChildViewById(rootView, id);
      if (ivSub == null) {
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

      // Every view was found; the root is cast to LinearLayout for the constructor.
      return new AcFeedBackBinding((LinearLayout) rootView, etFeedBack, etPhone, flBack, ivHistory, ivSub, rvList, status);
    }
    // The resource name of the missing id goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
