/*
 * Binds the views of the dia_new_user_unlock layout to typed final fields, so callers reach them
 * without looking each one up again. inflate builds the view tree and hands its root to bind. bind
 * fetches each child by id in a fixed order, then either builds the holder or throws on the first
 * view it cannot find. The root ConstraintLayout is held twice: privately for getRoot and publicly
 * as rootView, and both refer to the same object.
 */
package com.elletor.hoorooplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletor.common.widgets.roundview.RoundTextView;
import com.elletor.hoorooplay.R;
import com.elletor.hoorooplay.widget.MusicNumTextView;

public final class DiaNewUserUnlockBinding implements ViewBinding {
    /**
     * Backs getRoot; bind passes the same root view for this field and for the public rootView
     * field.
     */
    @NonNull
    private final ConstraintLayout rootView_;

    @NonNull
    public final ImageView ivBRImg;

    @NonNull
    public final ImageView ivBottomBg;

    @NonNull
    public final ImageView ivImg;

    @NonNull
    public final TextView ivName;

    @NonNull
    public final MusicNumTextView ivNum;

    @NonNull
    public final LinearLayout llBRImg;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Space ss;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final RoundTextView tvPassText;

    /**
     * Private, so instances come only from bind, after every lookup has returned non-null;
     * rootView and rootView2 are the same object.
     */
    private DiaNewUserUnlockBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBRImg,
            @NonNull ImageView ivBottomBg, @NonNull ImageView ivImg, @NonNull TextView ivName,
            @NonNull MusicNumTextView ivNum, @NonNull LinearLayout llBRImg,
            @NonNull ConstraintLayout rootView2, @NonNull Space ss, @NonNull TextView tvDesc,
            @NonNull RoundTextView tvPassText) {
        this.rootView_ = rootView;
        this.ivBRImg = ivBRImg;
        this.ivBottomBg = ivBottomBg;
        this.ivImg = ivImg;
        this.ivName = ivName;
        this.ivNum = ivNum;
        this.llBRImg = llBRImg;
        this.rootView = rootView2;
        this.ss = ss;
        this.tvDesc = tvDesc;
        this.tvPassText = tvPassText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static DiaNewUserUnlockBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's XML layout parameters are not resolved against any
        // container, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiaNewUserUnlockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false while still giving parent lets the inflater use parent for layout
        // parameters without attaching; attaching here would make inflate return the parent
        // instead of the layout root that bind needs.
        View root = inflater.inflate(R.layout.dia_new_user_unlock, parent, false);
        // When attachToParent is true, parent must be non-null because it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiaNewUserUnlockBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the error names the first missing one.
        int id;
        // Any failed lookup breaks to the error path below with id still holding that view's id;
        // only a full pass through every lookup reaches the return.
        missingId: {
            id = R.id.ivBRImg;
            ImageView ivBRImg = ViewBindings.findChildViewById(rootView, id);
            if (ivBRImg == null) {
                break missingId;
            }

            id = R.id.ivBottomBg;
            ImageView ivBottomBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBottomBg == null) {
                break missingId;
            }

            id = R.id.ivImg;
            ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            id = R.id.ivName;
            TextView ivName = ViewBindings.findChildViewById(rootView, id);
            if (ivName == null) {
                break missingId;
            }

            id = R.id.ivNum;
            MusicNumTextView ivNum = ViewBindings.findChildViewById(rootView, id);
            if (ivNum == null) {
                break missingId;
            }

            id = R.id.llBRImg;
            LinearLayout llBRImg = ViewBindings.findChildViewById(rootView, id);
            if (llBRImg == null) {
                break missingId;
            }

            // The root is cast only after the first six lookups succeed, so a root that is not a
            // ConstraintLayout fails here with ClassCastException rather than with the
            // missing-view error.
            ConstraintLayout rootView2 = (ConstraintLayout) rootView;

            id = R.id.ss;
            Space ss = ViewBindings.findChildViewById(rootView, id);
            if (ss == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvPassText;
            RoundTextView tvPassText = ViewBindings.findChildViewById(rootView, id);
            if (tvPassText == null) {
                break missingId;
            }

            return new DiaNewUserUnlockBinding((ConstraintLayout) rootView, ivBRImg, ivBottomBg, ivImg, ivName,
                    ivNum, llBRImg, rootView2, ss, tvDesc, tvPassText);
        }
        // Turns the numeric id into its resource name for the message; for example, an absent
        // tvDesc is reported by name rather than as an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
