/*
 * Gives grid items a left inset of 0 when their layout position puts them in the first column,
 * using the span count fixed at construction.
 */
package com.elletor.common.widgets.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;

    public GridSpaceItemDecoration(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect rect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A spanCount of 0 makes the modulo below throw ArithmeticException.
        int position = parent.getChildLayoutPosition(view);
        //如果是每行的第一个,则左间距设为0
        if(position % spanCount == 0){
            rect.left = 0;
        }

    }
}
