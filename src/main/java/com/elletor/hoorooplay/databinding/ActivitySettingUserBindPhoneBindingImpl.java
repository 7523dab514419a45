/*
 * Concrete data binding for activity_setting_user_bind_phone that only resolves views, since it
 * has no variables or observed fields to update. mapBindings walks the root into an array of 8
 * slots: slot 0 is read as the root LinearLayout and slots 1 to 7 as the ids in sViewsWithIds. The
 * private constructor hands those slots to the abstract parent. mDirtyFlags then drives one
 * rebind, and executeBindings simply clears it.
 */
package com.elletor.hoorooplay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elletor.hoorooplay.R;

public class ActivitySettingUserBindPhoneBindingImpl extends ActivitySettingUserBindPhoneBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; the numbers must match the indexes
        // read in the private constructor, e.g. R.id.tv_login_verify_btn goes to slot 6, which
        // becomes tvLoginVerifyBtn.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.bg_login_phone_input, 2);
        sViewsWithIds.put(R.id.et_login_phone_input, 3);
        sViewsWithIds.put(R.id.bg_login_verify_input, 4);
        sViewsWithIds.put(R.id.et_login_verify_input, 5);
        sViewsWithIds.put(R.id.tv_login_verify_btn, 6);
        sViewsWithIds.put(R.id.tv_login_phone_input_next, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySettingUserBindPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots are needed: slot 0 plus the seven ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySettingUserBindPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.elletor.common.widgets.roundview.RoundFrameLayout) bindings[2]
            , (com.elletor.common.widgets.roundview.RoundFrameLayout) bindings[4]
            , (com.elletor.hoorooplay.widget.SeparatorPhoneClearEditView) bindings[3]
            , (com.elletor.hoorooplay.widget.ClearEditText) bindings[5]
            , (com.elletor.common.widgets.TitleView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag on the slot 0 view is cleared once mapping is done, and setRootTag then stores
        // this binding on root so it can be looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once before the
        // views are first drawn.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; the field starts with every bit set, so a pending state
                // exists until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag means executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No variable or field feeds any view, so a pass only resets the flags to zero.
            mDirtyFlags = 0;
        }
    }
    /**
     * Read and written under synchronized(this) in invalidateAll, hasPendingBindings and
     * executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
