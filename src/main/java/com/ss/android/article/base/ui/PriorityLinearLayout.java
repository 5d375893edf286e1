/*
 * Lays children out in a single horizontal row and drops those that do not fit, choosing by
 * priority. rebuildOrder sorts the children into two lists, measureOrder by measurePriority and
 * layoutOrder by layoutOrder. It runs in onFinishInflate and must be run again after children
 * change. measureByPriority walks measureOrder from the highest priority down, measures children
 * while width remains, and sets flag bit 1 on each child it measures. onLayout then walks
 * layoutOrder left to right, places only the flagged children and collapses the rest to zero size.
 * So measurement decides which children show, and layout decides their order.
 */
package com.ss.android.article.base.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.uiview.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 有优先级的LinearLayout，宽度不足时优先测量高优先级的子View，
 * 放不下的低优先级子View不显示
 * 子View需设置优先级（包括测量优先级与布局顺序）
 */
public class PriorityLinearLayout extends ViewGroup {
    /**
     * Both lists hold the same children in ascending key order. Children added after the last
     * rebuildOrder are in neither list, so they are never measured or laid out.
     */
    public ArrayList<View> measureOrder = new ArrayList<View>();
    public ArrayList<View> layoutOrder = new ArrayList<View>();
    /**
     * Any value other than 0 makes onMeasure skip all work, including setMeasuredDimension.
     */
    public int measurePass;

    protected PriorityLinearLayout() {
        super(null);
    }

    /**
     * 按测量优先级与布局顺序排列子View，新增子View后要重新排列
     */
    public void rebuildOrder() {
        measureOrder.clear();

        layoutOrder.clear();
        for (int i = 0, count = getChildCount(); i < count; ++i) {
            View child = getChildAt(i);
            // Order 0 sorts by measurePriority and order 1 by layoutOrder. Each insertion keeps
            // its list sorted as children are added one by one.
            measureOrder.add(findInsertIndex(child, measureOrder, 0), child);
            layoutOrder.add(findInsertIndex(child, layoutOrder, 1), child);
        }
    }

    @Override
    public boolean checkLayoutParams(LayoutParams p) {
        // The casts in onLayout, measureByPriority and findInsertIndex rely on every child
        // carrying PriorityLayoutParams.
        return p instanceof PriorityLayoutParams;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        rebuildOrder();
    }

    /**
     * 按布局顺序在一行内依次布局子View，竖直位置由gravity决定
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        final int count = layoutOrder.size();
        int left = getPaddingLeft();
        for (int i = 0; i < count; ++i) {
            View child = layoutOrder.get(i);
            if (child.getVisibility() == GONE) {
                continue;
            }

            PriorityLayoutParams lp = (PriorityLayoutParams) child.getLayoutParams();
            // Flag bit 1 marks a view that fit and was measured.
            if ((PriorityLayoutParams.getFlags(lp) & 1) == 0) {
                // The view was not chosen and measured in onMeasure.
                child.layout(0, 0, 0, 0);
                continue;
            }

            left += lp.leftMargin;
            int top;
            // gravityTop takes precedence if both flags are set. The centered case ignores padding
            // and margins. For example, height 100 and a child 40 high give a top of 30.
            if(lp.gravityTop){
                top = paddingTop + lp.topMargin;
            }else if(lp.gravityBottom){
                top = height - paddingBottom - lp.bottomMargin - child.getMeasuredHeight();
            }else{
                top = (height - child.getMeasuredHeight()) / 2;
            }
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            // The cursor moves past the child's width and right margin. The left margin was added
            // before placement, so margins never overlap.
            left += child.getMeasuredWidth() + lp.rightMargin;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(measurePass==0){
            measureByPriority(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }

    @Override
    public PriorityLayoutParams generateDefaultLayoutParams() {
        return new PriorityLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public PriorityLayoutParams generateLayoutParams(AttributeSet attrs) {
        return new PriorityLayoutParams(getContext(), attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(LayoutParams p) {
        return new PriorityLayoutParams(p);
    }

    /**
     * Returns the index that keeps the candidates ascending. It checks both ends first, then
     * binary-searches the middle, recursing on subList views and adding half when it descends into
     * the upper part. Example with keys [1,3,5,7] and key 4: half is 1 and 4 is above 3, so it
     * recurses into [3,5,7]. There 4 is below 5, so it recurses into [3], which returns 1. The
     * total is 1+1=2, giving [1,3,4,5,7]. A key equal to the first or last element goes before or
     * after it respectively.
     */
    public static int findInsertIndex(View view, List<View> candidates, int order) {
        if (candidates.size() == 0) {
            return 0;
        }

        PriorityLayoutParams lp = (PriorityLayoutParams) view.getLayoutParams();
        // Always compare to both ends first.
        final int last = candidates.size() - 1;
        if (compareByPriority(lp, (PriorityLayoutParams) candidates.get(0).getLayoutParams(), order) <= 0) {
            return 0;
        } else if (compareByPriority(lp, (PriorityLayoutParams) candidates.get(last).getLayoutParams(), order) >= 0) {
            return last + 1;
        }

        // With two elements and a key strictly between them, the only slot left is index 1.
        if (1 == last) {
            return last;
        }

        int half = last / 2;
        final int result = compareByPriority(lp, (PriorityLayoutParams) candidates.get(half).getLayoutParams(), order);
        if (0 == result) {
            return half;
        } else if (result < 0) {
            return findInsertIndex(view, candidates.subList(0, half), order);
        } else {
            return half + findInsertIndex(view, candidates.subList(half, last + 1), order);
        }
    }

    public static class PriorityLayoutParams extends MarginLayoutParams {
        /**
         * Bit 1 marks a child measured in the last pass. Updates use OR and AND-NOT, so other bits
         * are preserved.
         */
        public int flags;

        public boolean gravityTop = false;

        /**
         * Higher measurePriority is measured first, and lower layoutOrder is placed further left.
         * Both default to 0 unless set from XML attributes.
         */
        public int measurePriority;
        public int layoutOrder;

        public boolean gravityBottom;

        public static int getFlags(PriorityLayoutParams lp) {
            return lp.flags;
        }

        public static int setFlags(PriorityLayoutParams lp, int flags) {
            return lp.flags = flags;
        }

        public PriorityLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);

            TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.PriorityLinearLayout);
            measurePriority = a.getInt(R.styleable.PriorityLinearLayout_pll_measure_priority, 0);
            layoutOrder = a.getInt(R.styleable.PriorityLinearLayout_pll_layout_order, 0);
            gravityTop = a.getBoolean(R.styleable.PriorityLinearLayout_pll_gravity_top, false);
            gravityBottom = a.getBoolean(R.styleable.PriorityLinearLayout_pll_gravity_bottom, false);
            a.recycle();
        }

        public PriorityLayoutParams(ViewGroup.LayoutParams p) {
            super(p);
        }

        public PriorityLayoutParams(int width, int height) {
            super(width, height);
        }
    }

    public static int compareByPriority(PriorityLayoutParams lp1, PriorityLayoutParams lp2, int order) {
        // Returns the difference of the chosen keys, so its sign gives the order and 0 means a
        // tie.
        return 0 == order ? lp1.measurePriority - lp2.measurePriority : lp1.layoutOrder - lp2.layoutOrder;
    }

    public final void measureByPriority(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
    	int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // left starts at the total horizontal padding and grows by each measured child's margins
        // and width. It ends as the used width.
        int left = getPaddingLeft() + getPaddingRight();
        int totalBottom = getPaddingBottom() + getPaddingTop();

        int maxHeight = totalBottom;
        int count = measureOrder.size();

        int index;
        // measureOrder is ascending, so walking it from the end visits the highest priority first.
        // The loop also stops once the used width reaches widthSize.
        for (index = count - 1; index >= 0 && left < widthSize; --index) {
            // Always display those with the highest priority firstly.
            View child = measureOrder.get(index);
            if (child.getVisibility() == GONE) {
                // Any GONE view need not be included.
                continue;
            }
            PriorityLayoutParams lp = (PriorityLayoutParams) child.getLayoutParams();
            // The check adds the declared lp.width, which is negative for WRAP_CONTENT or
            // MATCH_PARENT. For example, with used width 90, margins 4, width 20 and available
            // 100, the total of 114 overflows. The loop breaks rather than skips, so every
            // lower-priority child is dropped too, even a smaller one.
            if (left + lp.leftMargin + lp.rightMargin + lp.width > widthSize) {
            	break;
            }
            left += lp.leftMargin + lp.rightMargin;
            // Passing the used width as padding limits the child to the remaining width. The
            // vertical padding plus the child's margins bound its height.
            child.measure(getChildMeasureSpec(widthMeasureSpec, left, lp.width), getChildMeasureSpec(heightMeasureSpec, totalBottom + lp.topMargin + lp.bottomMargin, lp.height));
            PriorityLayoutParams.setFlags(lp, PriorityLayoutParams.getFlags(lp) | 1);
            left += child.getMeasuredWidth();
            maxHeight = Math.max(child.getMeasuredHeight() + totalBottom + lp.topMargin + lp.bottomMargin, maxHeight);
        }
        // Clear the flag of the views that did not fit.
        for (; index >= 0; --index) {
            View child = measureOrder.get(index);
            if (child.getVisibility() == GONE) {
                continue;
            }
            PriorityLayoutParams lp = (PriorityLayoutParams) child.getLayoutParams();
            PriorityLayoutParams.setFlags(lp, PriorityLayoutParams.getFlags(lp) & ~1);
        }
        // The width is the used width including padding, but no less than the minimum. resolveSize
        // then fits both sizes to the parent's specs.
        int measuredWidth = Math.max(left, getSuggestedMinimumWidth());
        int measuredHeight = Math.max(maxHeight, getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSize(measuredWidth, widthMeasureSpec), resolveSize(measuredHeight, heightMeasureSpec));
    }
}
