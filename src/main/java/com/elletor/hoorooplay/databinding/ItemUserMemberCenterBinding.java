/*
 * Wraps an inflated item_user_member_center layout, holding its ConstraintLayout root and three
 * ImageViews. The inflate overloads inflate the layout without attaching, optionally add it to the
 * parent, and pass the root to bind. bind finds ivImage, ivSelect and ivSle in that order and
 * throws a NullPointerException naming the first missing id, so a returned binding holds all three
 * views.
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

/**
 * item_user_member_center
 */
public final class ItemUserMemberCenterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final ImageView ivSle;

    /**
     * Private; only bind creates instances, after all three lookups succeed.
     */
    private ItemUserMemberCenterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
            @NonNull ImageView ivSelect, @NonNull ImageView ivSle) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.ivSelect = ivSelect;
        this.ivSle = ivSle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is left unattached and gets its layout params from
        // whichever container later adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserMemberCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so the returned view is the layout's own root; attaching, when asked
        // for, is done on the next lines.
        View root = inflater.inflate(R.layout.item_user_member_center, parent, false);
        // A true attachToParent with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserMemberCenterBinding bind(@NonNull View rootView) {
        // Last attempted id, read after the block to build the error message.
        int id;
        missingId: {
            id = R.id.ivImage;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.ivSelect;
            ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.ivSle;
            ImageView ivSle = ViewBindings.findChildViewById(rootView, id);
            if (ivSle == null) {
                break missingId;
            }

            // Casting the root requires the layout's top element to be a ConstraintLayout;
            // otherwise ClassCastException is thrown.
            return new ItemUserMemberCenterBinding((ConstraintLayout) rootView, ivImage, ivSelect, ivSle);
        }
        // Turns the failing id into its package:type/entry name, such as
        // com.elletor.hoorooplay:id/ivSle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
