package com.ss.union.interactstory.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid: horizontalDp between columns, verticalDp between rows,
 * none on the outer edges.
 */
public class GridSpaceDecoration extends RecyclerView.ItemDecoration {
    private final int horizontal;
    private final int vertical;
    private final int spanCount;

    public GridSpaceDecoration(Context context, int horizontalDp, int verticalDp, int spanCount) {
        this.horizontal = dp(context, horizontalDp);
        this.vertical = dp(context, verticalDp);
        this.spanCount = Math.max(1, spanCount);
    }

    private static int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;
        // Each cell gives up the same total width, so the columns stay equally wide.
        outRect.left = column * horizontal / spanCount;
        outRect.right = horizontal - (column + 1) * horizontal / spanCount;
        outRect.top = position >= spanCount ? vertical : 0;
    }
}
