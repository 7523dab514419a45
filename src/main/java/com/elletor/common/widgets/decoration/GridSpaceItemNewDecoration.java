package com.elletor.common.widgets.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid, none on its outer edges: rowSpacing between rows,
 * columnSpacing between columns, shared out so every column keeps the same width.
 */
public class GridSpaceItemNewDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int rowSpacing;
    private final int columnSpacing;

    public GridSpaceItemNewDecoration(int spanCount, int rowSpacing, int columnSpacing) {
        this.spanCount = spanCount;
        this.rowSpacing = rowSpacing;
        this.columnSpacing = columnSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Columns are counted by position, so every item must take exactly one span.
        int column = position % spanCount;
        // With 3 columns and spacing 30, left/right are 0/20, 10/10 and 20/0, so every cell gives
        // up 20.
        outRect.left = column * columnSpacing / spanCount;
        outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount;
        // The first row gets no top gap.
        if (position >= spanCount) {
            outRect.top = rowSpacing;
        }
    }
}
