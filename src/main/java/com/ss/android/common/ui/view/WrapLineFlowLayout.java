/*
 * A layout that places children left to right and starts a new line when a child's measured width
 * exceeds what is left of the current line. onMeasure computes each position into the child's
 * FlowLayoutParams left and top, and onLayout only reads them back, so layout depends on a
 * preceding measure. With justifyLines, each finished line is shifted right by half its leftover
 * width using lineParams, which collects the params of the line in progress. The height is the sum
 * of the line heights, lineSpacing and padding, limited by the height spec.
 */
package com.ss.android.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class WrapLineFlowLayout extends ViewGroup {

    /**
     * When true, each line is centered horizontally within the content width.
     */
    public boolean justifyLines;

    /**
     * Scratch list for the current line, filled only when justifyLines is set and cleared at each
     * measure pass and each wrap.
     */
    public ArrayList<FlowLayoutParams> lineParams = new ArrayList<>();

    public static class FlowLayoutParams extends LayoutParams {

        /**
         * Written by onMeasure in this layout's coordinates, including padding.
         */
        public int left;

        public int top;

        public FlowLayoutParams(int width, int height) {
            super(width, height);
        }

        public FlowLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }
    }

    /**
     * Added only between lines, never after the last one.
     */
    public int lineSpacing;

    /**
     * Added after every child, including the last on a line, and also deducted from the remaining
     * width.
     */
    public int horizontalSpacing;

    protected WrapLineFlowLayout() {
        super(null);
    }

    @Override
    public boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Guarantees the FlowLayoutParams casts in onMeasure and onLayout; other params are
        // converted by generateLayoutParams.
        return p instanceof FlowLayoutParams;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();

        for (int index = 0; index < childCount; index++) {
            View child = getChildAt(index);
            FlowLayoutParams lp = (FlowLayoutParams) child.getLayoutParams();
            int left = lp.left;
            int top = lp.top;

            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int topOfLine = getPaddingTop();
        int leftOfChild = getPaddingLeft();
        int maxHeightOfLine = 0;

        if (widthMode == MeasureSpec.UNSPECIFIED) {
            // With no width limit the content width is not positive (with non-negative padding),
            // so every child goes to the zero-size branch below.
            widthSize = 0;
        }

        int maxWidth = widthSize - getPaddingLeft() - getPaddingRight();
        int remaining = maxWidth;
        int childCount = getChildCount();

        lineParams.clear();

        for (int index = 0; index < childCount; index++) {
            View child = getChildAt(index);
            FlowLayoutParams lp = (FlowLayoutParams) child.getLayoutParams();

            if (maxWidth > 0) {
                int childWidthSpec;
                int childHeightSpec;

                if (lp.width == LayoutParams.WRAP_CONTENT) {
                    // Capped at the full content width, not at what remains, so a wide child may
                    // need a new line.
                    childWidthSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST);
                } else if (lp.width == LayoutParams.MATCH_PARENT) {
                    // MATCH_PARENT takes only what remains of the current line, not the full
                    // width; with nothing left it takes the full width and wraps.
                    childWidthSpec = MeasureSpec.makeMeasureSpec(remaining > 0 ? remaining : maxWidth, MeasureSpec.EXACTLY);
                } else {
                    childWidthSpec = MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY);
                }

                if (lp.height == LayoutParams.WRAP_CONTENT) {
                    childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                } else if (lp.height == LayoutParams.MATCH_PARENT) {
                    childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                } else {
                    childHeightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
                }

                child.measure(childWidthSpec, childHeightSpec);

                int childWidth = child.getMeasuredWidth();

                // Wrap example: maxWidth 300, spacing 10, two children of 120 leave 300 − 260 =
                // 40, so a child of 100 starts a new line. A first child on a line wider than
                // maxWidth also lands here, but with maxHeightOfLine 0 topOfLine does not move.
                if (childWidth > remaining) {
                    if (maxHeightOfLine > 0) {
                        topOfLine += maxHeightOfLine + lineSpacing;
                    }
                    //居中
                    if (justifyLines && remaining > 1 && !lineParams.isEmpty()) {
                        // Half the leftover width; remaining has already had spacing deducted
                        // after each child, e.g. 40 left gives an offset of 20.
                        int offset = remaining / 2;
                        for (FlowLayoutParams fp : lineParams) {
                            fp.left += offset;
                        }
                    }
                    lineParams.clear();
                    leftOfChild = getPaddingLeft();
                    remaining = maxWidth;
                    maxHeightOfLine = 0;
                }

                lp.left = leftOfChild;
                lp.top = topOfLine;
                if (justifyLines) {
                    lineParams.add(lp);
                }
                leftOfChild += child.getMeasuredWidth() + horizontalSpacing;
                remaining -= child.getMeasuredWidth() + horizontalSpacing;

                if (child.getMeasuredHeight() > maxHeightOfLine) {
                    maxHeightOfLine = child.getMeasuredHeight();
                }
            } else {
                // Without a usable width, children are measured as 0 by 0 and all sit at the
                // padding origin.
                child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY));
                lp.left = leftOfChild;
                lp.top = topOfLine;
            }
        }
        //居中
        if (justifyLines && remaining > 1 && !lineParams.isEmpty()) {
            int offset = remaining / 2;
            for (FlowLayoutParams fp : lineParams) {
                fp.left += offset;
            }
        }

        if (maxHeightOfLine > 0) {
            // The last line's height is added without lineSpacing.
            topOfLine += maxHeightOfLine;
        }

        int height;
        // The width always equals the spec size, which is 0 for an unspecified width.
        int width = widthSize;

        if (heightMode == MeasureSpec.UNSPECIFIED) {
            height = topOfLine + getPaddingBottom();
        } else if (heightMode == MeasureSpec.AT_MOST) {
            // AT_MOST uses the content height, clipped to the limit; EXACTLY ignores the content.
            height = Math.min(heightSize, topOfLine + getPaddingBottom());
        } else {
            height = heightSize;
        }

        setMeasuredDimension(width, height);
    }

    @Override
    public FlowLayoutParams generateDefaultLayoutParams() {
        return new FlowLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public FlowLayoutParams generateLayoutParams(AttributeSet attrs) {
        return new FlowLayoutParams(getContext(), attrs);
    }

    @Override
    public FlowLayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Only width and height are carried over; anything else in the source params is dropped.
        return new FlowLayoutParams(p.width, p.height);
    }
}
