/*
 * Wraps the list_no_data layout, which exposes no child views, only its LinearLayout root. inflate
 * inflates it detached, adds it to the parent on request and passes it to bind, which checks for
 * null and casts it.
 */
package com.elletor.hoorooplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elletor.hoorooplay.R;

/**
 * list_no_data
 */
public final class ListNoDataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ListNoDataBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListNoDataBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // When attachToParent is true, parent must not be null, or addView on the next lines
        // throws.
        View root = inflater.inflate(R.layout.list_no_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListNoDataBinding bind(@NonNull View rootView) {
        // With no child lookups, this is the only check, and it names the argument instead of a
        // view id.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast requires the view to be a LinearLayout; any other type throws
        // ClassCastException.
        return new ListNoDataBinding((LinearLayout) rootView);
    }
}
