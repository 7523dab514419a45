/*
 * A LinearLayout styled by a RoundViewDelegate. The delegate may square it on measure and give it
 * corners of half its height once laid out.
 */
package com.elletor.common.widgets.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.elletor.common.R;

/**
 * A LinearLayout with the rounded background of its rv_* attributes (see RoundViewDelegate).
 */
public class RoundLinearLayout extends LinearLayout {
    /**
     * Shared with callers through getDelegate so styling can change later.
     */
    private final RoundViewDelegate delegate;

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads the RoundLinearLayout styleable.
        delegate = new RoundViewDelegate(this, context, attrs, R.styleable.RoundLinearLayout);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Squaring applies only after a layout has given non-zero sizes. A 200x40 view then
        // measures as exactly 200x200.
        if (delegate.isWidthHeightEqual() && getWidth() > 0 && getHeight() > 0) {
            int spec = MeasureSpec.makeMeasureSpec(Math.max(getWidth(), getHeight()), MeasureSpec.EXACTLY);
            super.onMeasure(spec, spec);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Reapplied only when bounds change; a 40 px height gives a radius of 20, a pill shape.
        if (changed && delegate.isRadiusHalfHeight()) {
            delegate.setCornerRadius(getHeight() / 2);
        }
    }
}
