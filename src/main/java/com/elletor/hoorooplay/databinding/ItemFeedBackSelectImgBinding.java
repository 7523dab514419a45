/*
 * Wraps the item_feed_back_select_img layout: a ConstraintLayout root and three required
 * ImageViews. It is structured like ItemFeedBackHisImgBinding but bound to its own layout
 * resource. Both inflate overloads funnel into bind. bind checks the ids in a fixed order and
 * throws on the first absent one, so a returned instance never has a null field.
 */
package com.elletor.hoorooplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletor.hoorooplay.R;

public final class ItemFeedBackSelectImgBinding implements ViewBinding {
    /**
     * Private and returned by getRoot typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivDel;
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final ImageView ivVideo;

    /**
     * Private, so only bind, after every lookup has succeeded, can create an instance.
     */
    private ItemFeedBackSelectImgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDel, @NonNull ImageView ivSelect, @NonNull ImageView ivVideo) {
        this.rootView = rootView;
        this.ivDel = ivDel;
        this.ivSelect = ivSelect;
        this.ivVideo = ivVideo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeedBackSelectImgBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attach, so the result is detached and its root layout params are
        // not taken from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedBackSelectImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater's own attach is always false. parent is used only for layout params.
        View root = inflater.inflate(R.layout.item_feed_back_select_img, parent, false);
        // Requires a non-null parent when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeedBackSelectImgBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its id.
        int id;
        // A break carries control past the return to the throw, leaving id at the failed lookup.
        // For example, if ivDel is missing, neither ivSelect nor ivVideo is looked up, and ivDel
        // is named.
        missingId: {
            id = R.id.ivDel;
            ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
            if (ivDel == null) {
                break missingId;
            }

            id = R.id.ivSelect;
            ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.ivVideo;
            ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivVideo == null) {
                break missingId;
            }

            // Runs only when all three lookups returned non-null. The cast throws
            // ClassCastException for a root of another type.
            return new ItemFeedBackSelectImgBinding((ConstraintLayout) rootView, ivDel, ivSelect,
                    ivVideo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
