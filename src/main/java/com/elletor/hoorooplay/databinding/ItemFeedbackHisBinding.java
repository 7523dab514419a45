/*
 * Wraps the item_feedback_his layout: a LinearLayout root with one RecyclerView and two TextViews.
 * inflate creates the tree and passes it to bind. bind resolves the three children in order and
 * builds the binding only when all are found. The RecyclerView is only located here; nothing in
 * this class sets its adapter or layout manager.
 */
package com.elletor.hoorooplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletor.hoorooplay.R;

public final class ItemFeedbackHisBinding implements ViewBinding {
    /**
     * Private and returned by getRoot with its LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Only the reference is held; its adapter and layout manager must be set by whoever uses the
     * binding.
     */
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTime;

    /**
     * Private, so instances exist only after bind has found every child.
     */
    private ItemFeedbackHisBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList, @NonNull TextView tvContent, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.rvList = rvList;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeedbackHisBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedbackHisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent gives layout params only. Attaching happens below through addView.
        View root = inflater.inflate(R.layout.item_feedback_his, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeedbackHisBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its id.
        int id;
        // Each failed lookup exits this labelled block before the return, keeping its id. For
        // example, a missing tvTime means rvList and tvContent were found, and the exception names
        // tvTime.
        missingId: {
            id = R.id.rvList;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout, even when all
            // three children exist.
            return new ItemFeedbackHisBinding((LinearLayout) rootView, rvList, tvContent, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
