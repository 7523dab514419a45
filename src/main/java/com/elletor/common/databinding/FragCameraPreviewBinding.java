/*
 * View binding for the camera preview screen with its body-outline guide and tip text. inflate
 * builds the layout and passes it to bind, which looks up guide_body and then tv_guide_tips. The
 * first view that is missing makes bind throw a NullPointerException naming that view.
 */
package com.elletor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletor.common.R;

/**
 * Binding for frag_camera_preview (CameraPreviewFragFm): the camera preview area with the body-
 * outline guide and its tip.
 */
public final class FragCameraPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView guideBody;

  @NonNull
  public final TextView tvGuideTips;

  private FragCameraPreviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView guideBody,
      @NonNull TextView tvGuideTips) {
    this.rootView = rootView;
    this.guideBody = guideBody;
    this.tvGuideTips = tvGuideTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCameraPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCameraPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout's own root; a non-null parent is
    // needed when attachToParent is true.
    View root = inflater.inflate(R.layout.frag_camera_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCameraPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in order, and id is updated before each one. If guide_body is found but
      // tv_guide_tips is not, id names tv_guide_tips in the error.
      id = R.id.guide_body;
      ImageView guideBody = ViewBindings.findChildViewById(rootView, id);
      if (guideBody == null) {
        break missingId;
      }

      id = R.id.tv_guide_tips;
      TextView tvGuideTips = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTips == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new FragCameraPreviewBinding((FrameLayout) rootView, guideBody, tvGuideTips);
    }
    // Reached only through a break, with id set to the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
