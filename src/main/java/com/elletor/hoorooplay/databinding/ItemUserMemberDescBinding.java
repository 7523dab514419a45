/*
 * Wraps an inflated item_user_member_desc layout, holding its ConstraintLayout root, a TextView
 * and a RoundTextView. inflate builds the view tree detached, attaches it only when asked, and
 * hands the root to bind. bind looks up tvDesc, then view, and builds the binding only when both
 * exist; otherwise it throws a NullPointerException with the first missing id's resource name.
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

import com.elletor.common.widgets.roundview.RoundTextView;
import com.elletor.hoorooplay.R;

/**
 * item_user_member_desc
 */
public final class ItemUserMemberDescBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final RoundTextView view;

    /**
     * Private; instances come only from bind with both children already found.
     */
    private ItemUserMemberDescBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDesc,
            @NonNull RoundTextView view) {
        this.rootView = rootView;
        this.tvDesc = tvDesc;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemUserMemberDescBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attach; the caller must add the root to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserMemberDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Never attached here, so the inflater returns the layout root, which bind then casts and
        // searches.
        View root = inflater.inflate(R.layout.item_user_member_desc, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserMemberDescBinding bind(@NonNull View rootView) {
        // Keeps the id being searched so the message after the block can name it.
        int id;
        missingId: {
            id = R.id.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.view;
            RoundTextView view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The layout's root must be a ConstraintLayout for this cast to succeed.
            return new ItemUserMemberDescBinding((ConstraintLayout) rootView, tvDesc, view);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
