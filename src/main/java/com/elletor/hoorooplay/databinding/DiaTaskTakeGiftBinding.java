/*
 * Binds the views of the dia_task_take_gift layout to typed fields: a gift image and four text
 * views. inflate creates the tree and passes its root to bind. bind looks up each child by id and
 * either builds the holder or throws on the first absent view. The root ConstraintLayout is stored
 * twice, for getRoot and as the public rootView.
 */
package com.elletor.hoorooplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletor.hoorooplay.R;

public final class DiaTaskTakeGiftBinding implements ViewBinding {
    /**
     * Value returned by getRoot; it refers to the same view as rootView.
     */
    @NonNull
    private final ConstraintLayout rootView_;

    @NonNull
    public final ImageView ivGift;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvGift;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTake;

    /**
     * Private, so only bind creates instances, and only once every view is found; the first and
     * third arguments are the same root.
     */
    private DiaTaskTakeGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGift,
            @NonNull ConstraintLayout rootView2, @NonNull TextView tvCancel, @NonNull TextView tvGift,
            @NonNull TextView tvSubTitle, @NonNull TextView tvTake) {
        this.rootView_ = rootView;
        this.ivGift = ivGift;
        this.rootView = rootView2;
        this.tvCancel = tvCancel;
        this.tvGift = tvGift;
        this.tvSubTitle = tvSubTitle;
        this.tvTake = tvTake;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static DiaTaskTakeGiftBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root's XML layout parameters are not resolved.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiaTaskTakeGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout root; parent, when
        // given, only supplies layout parameters.
        View root = inflater.inflate(R.layout.dia_task_take_gift, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiaTaskTakeGiftBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the error names the first missing one.
        int id;
        // A null lookup breaks out with id still set to that view's id; only when all five lookups
        // succeed does control reach the return.
        missingId: {
            id = R.id.ivGift;
            ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
            if (ivGift == null) {
                break missingId;
            }

            // Cast right after ivGift is found; a root that is not a ConstraintLayout throws
            // ClassCastException here rather than the missing-view error.
            ConstraintLayout rootView2 = (ConstraintLayout) rootView;

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvGift;
            TextView tvGift = ViewBindings.findChildViewById(rootView, id);
            if (tvGift == null) {
                break missingId;
            }

            id = R.id.tvSubTitle;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tvTake;
            TextView tvTake = ViewBindings.findChildViewById(rootView, id);
            if (tvTake == null) {
                break missingId;
            }

            return new DiaTaskTakeGiftBinding((ConstraintLayout) rootView, ivGift, rootView2, tvCancel, tvGift,
                    tvSubTitle, tvTake);
        }
        // Converts the id to its resource name, so the exception names the view, for example
        // tvTake, rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
