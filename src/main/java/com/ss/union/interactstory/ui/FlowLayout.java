/*
 * Measures and places children in rows. onMeasure adds up child widths, margins included, until
 * the next child would pass the content width, then starts a new row as tall as its tallest child.
 * onLayout repeats the same wrapping with real coordinates and records how many children went into
 * each row. Those counts exist only after a layout pass, and each pass rebuilds them. GONE
 * children are skipped in both passes and are never counted.
 */
package com.ss.union.interactstory.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its children out left to right and wraps to a new row when a child no longer fits.
 * The number of children on each row is known after layout (getChildCountForRow).
 */
public class FlowLayout extends ViewGroup {
    /**
     * One entry per row, cleared and refilled by every onLayout.
     */
    private final List<Integer> rowCounts = new ArrayList<>();

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit, every child stays on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against the parent's whole spec, with nothing subtracted for
            // the width the row already uses.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            // The cast relies on the layout-params overrides at the end, which give every child
            // MarginLayoutParams.
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 check means a child wider than maxWidth gets a row of its own
            // instead of leaving an empty row before it. For example, with maxWidth 300 and
            // children 120 wide, the third gives 240 + 120 > 300, so the rows hold 2 and 1
            // children and usedWidth is 240.
            if (lineWidth > 0 && lineWidth + childWidth > maxWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // The last row is never closed inside the loop, so its width and height are added here.
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;
        // EXACTLY takes the given width; otherwise the widest row plus padding is used, clamped to
        // the limit under AT_MOST.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : usedWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        // resolveSize fits the summed row heights plus padding to the height spec.
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        rowCounts.clear();
        // This is the right edge in the view's own coordinates; left already includes the left
        // padding, so the space per row matches the content width used in onMeasure.
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        int rowCount = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The same wrap rule as onMeasure, so the rows match the measured height while the
            // width stays the same.
            if (rowCount > 0 && left + childWidth > maxRight) {
                rowCounts.add(rowCount);
                rowCount = 0;
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
            }
            // Margins move the child inside its slot, but the slot width includes them, so the
            // next child starts after the right margin.
            int childLeft = left + lp.leftMargin;
            int childTop = top + lp.topMargin;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            left += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            rowCount++;
        }
        // Closes the final row; with no visible children, rowCounts stays empty.
        if (rowCount > 0) {
            rowCounts.add(rowCount);
        }
    }

    /** Children laid out on the given row (0 = first), or 0 before layout or past the last row. */
    public int getChildCountForRow(int row) {
        // A negative row, a row past the last one, or any call before the first layout gives 0.
        if (row < 0 || row >= rowCounts.size()) {
            return 0;
        }
        return rowCounts.get(row);
    }

    public int getLineChildCount(int line) {
        // Gives the same result as getChildCountForRow.
        return getChildCountForRow(line);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Rejecting other params types makes the framework convert them through
        // generateLayoutParams, so the MarginLayoutParams casts above hold.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params get wrap-content size and zero margins.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Margins are copied when the given params have them; otherwise they start at zero.
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }
}
