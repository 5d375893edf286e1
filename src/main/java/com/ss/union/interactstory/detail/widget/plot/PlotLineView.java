/*
 * Lays out a scrollable grid of plot nodes and draws the lines that link them. setPlotNodes takes
 * a map keyed by numeric node id, creates one PlotNodeView child per node tagged with its
 * PlotNode, and derives the grid and content size. onLayout places each child by its x column and
 * y row, and onDraw links every node to the ids in its next-node list. Dragging scrolls the view
 * itself: both touch handlers pass deltas to clampScrollBy, which keeps the scroll inside the
 * content. On release, FlingRunnable keeps moving through the same clamp.
 */
package com.ss.union.interactstory.detail.widget.plot;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.OverScroller;

import com.bytedance.common.utility.Logger;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.model.plot.PlotNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 剧情线
 */
public class PlotLineView extends ViewGroup {
    /**
     * Quintic ease-out for flings: f(t) = (t−1)^5 + 1, so f(0)=0, f(1)=1 and f(0.5)=0.96875, which
     * covers most of the distance early.
     */
    public final Interpolator scrollInterpolator =
            t -> {
                t -= 1.0f;
                return t * t * t * t * t + 1.0f;
            };
    /**
     * Scrollable size in pixels, set to at least the viewport size in setPlotNodes and
     * onSizeChanged.
     */
    public float contentWidth;
    public float contentHeight;
    //列宽
    public int columnWidth = 0;
    //行高
    public int rowHeight = 0;
    //边距
    public int marginRight = 0, marginLeft = 0, marginBottom = 0, marginTop = 0;
    public Paint linePaint;
    public Path linePath;
    public NodeClickCallback clickCallBack;
    /**
     * Row count after setPlotNodes (highest y plus one); used with rowHeight for contentHeight and
     * the grid.
     */
    public int maxRow;
    public float lastTouchX;
    public float lastTouchY;
    /**
     * True once the finger has moved the touch slop from the down point. Returning it from
     * onInterceptTouchEvent lets this view take the gesture away from a node child.
     */
    public boolean isDragging;
    public VelocityTracker velocityTracker;
    public int maxFlingVelocity;
    public int minFlingVelocity;
    public FlingRunnable flingRunnable;
    public Map<String, PlotNode> plotNodes;
    public int viewportHeight;
    public int viewportWidth;
    /**
     * Column count after setPlotNodes (highest x plus one); used with columnWidth for contentWidth
     * and the grid.
     */
    public int maxColumn;
    public float downX;
    public float downY;
    public int paddingY;
    public int paddingX;
    public int unachievedInset;
    public boolean showGrid = false;
    public Paint gridPaint;
    public int nodeWidth;
    public int nodeHeight;
    /**
     * Reused on every draw; holds links whose two ends are both achieved, so they can be drawn
     * last.
     */
    public List<Pair<PlotNode, PlotNode>> reachedSegments = new ArrayList<>();
    /**
     * Set by setPlotNodes: 1 switches to larger node sizes, and 2 changes where lines meet
     * unachieved nodes.
     */
    public int mode;

    public PlotLineView(Context context) {
        this(context, null);
    }

    public PlotLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlotLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
        this.setBackgroundColor(0x00000000);
    }

    public final void init(Context context) {
        Logger.d("PlotLineView", "init");
        // A ViewGroup skips onDraw by default; without this flag the lines and grid would never
        // appear.
        setWillNotDraw(false);
        maxFlingVelocity = ViewConfiguration.get(getContext()).getScaledMaximumFlingVelocity();
        minFlingVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();

        paddingX = context.getResources().getDimensionPixelSize(R.dimen.is_dimen_16_dp);
        paddingY = context.getResources().getDimensionPixelSize(R.dimen.is_dimen_16_dp);
        marginLeft = marginRight = context.getResources().getDimensionPixelSize(R.dimen.is_dimen_4_dp);
        marginTop = marginBottom = context.getResources().getDimensionPixelSize(R.dimen.is_dimen_4_dp);
        nodeHeight = getContext().getResources().getDimensionPixelSize(R.dimen.is_dimen_72_dp);
        nodeWidth = getContext().getResources().getDimensionPixelSize(R.dimen.is_dimen_128_dp);
//        下划线内嵌
        unachievedInset = getContext().getResources().getDimensionPixelSize(R.dimen.is_dimen_36_dp);
        // A column is a node width plus paddingX on both sides: 128dp + 2×16dp = 160dp. A row is
        // 94dp + 32dp = 126dp, taller than the 72dp node.
        columnWidth = context.getResources().getDimensionPixelSize(R.dimen.is_dimen_128_dp) + paddingX * 2;
        rowHeight = context.getResources().getDimensionPixelSize(R.dimen.is_dimen_94_dp) + paddingY * 2;

        //初始化画笔
        linePaint = new Paint();
        linePaint.setColor(getResources().getColor(R.color.is_plot_un_reach_line_color));
        linePaint.setStrokeWidth(context.getResources().getDimensionPixelSize(R.dimen.is_dimen_1_dp));
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePath = new Path();

        gridPaint = new Paint();
        gridPaint.setColor(0xffffffff);
        gridPaint.setAlpha(40);
        // Built here so the touch handlers can call stop without a null check.
        flingRunnable = new FlingRunnable(getContext());
    }

    public void setClickCallBack(NodeClickCallback callback) {
        this.clickCallBack = callback;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Logger.d("PlotLineView", "onDraw：" + hashCode() + "type:" + mode);
        drawGrid(canvas);
        // With no nodes, only the optional grid is drawn.
        if (plotNodes == null) {
            return;
        }
        reachedSegments.clear();
        // The colour is reset on each pass because the previous pass ended with the reached-line
        // colour.
        linePaint.setColor(getResources().getColor(R.color.is_plot_un_reach_line_color));
        for (Map.Entry<String, PlotNode> entry : plotNodes.entrySet()) {
            PlotNode chapterNode = entry.getValue();
            if (chapterNode == null) {
                continue;
            }
            List<Integer> nextPlotNodeIds = chapterNode.getNextPlotNodeIds();
            if (nextPlotNodeIds == null || nextPlotNodeIds.isEmpty()) {
                continue;
            }
            for (int nextPlotNodeId : nextPlotNodeIds) {
                // Next ids are looked up by their decimal string, so map keys must be plain
                // numbers; ids with no entry are skipped.
                PlotNode nextPlotNode = plotNodes.get(String.valueOf(nextPlotNodeId));
                if (nextPlotNode == null) {
                    continue;
                }
                // 如果两个节点都已达成则等全部线画完再画，以覆盖未达成线
                if (chapterNode.isAchieved() && nextPlotNode.isAchieved()) {
                    reachedSegments.add(Pair.create(chapterNode, nextPlotNode));
                } else {
                    drawLineSegment(canvas, chapterNode, nextPlotNode);
                }
            }
        }

        linePaint.setColor(getResources().getColor(R.color.is_plot_reach_line_color));
        for (Pair<PlotNode, PlotNode> segment : reachedSegments) {
            drawLineSegment(canvas, segment.first, segment.second);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // This only decides whether to take the gesture; while it returns false, the child under
        // the finger keeps getting the events.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                lastTouchY = event.getY();
//                记录一下起始位置
                downX = event.getX();
                downY = event.getY();
                // A new touch halts any running fling at once.
                flingRunnable.stop();
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(downX - event.getX()) >= ViewConfiguration.get(getContext()).getScaledTouchSlop()
                        || Math.abs(downY - event.getY()) >= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    isDragging = true;
                } else {
                    isDragging = false;
                }
                // The grid scrolls here even below the slop, so small moves over a child already
                // shift the content while the child still receives the events.
                handleDrag(event);
                Logger.d("PlotLineView", "type:" + mode + ",onInterceptTouchEvent:ACTION_MOVE:" + event.getX() + ",:" + event.getY());
                break;
            case MotionEvent.ACTION_UP:
                isDragging = false;
                break;
            default:
                break;
        }
        return isDragging;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        if (childCount <= 0) {
            return;
        }
        for (int i = 0; i < childCount; ++i) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Only children carrying a PlotNode tag, as set in setPlotNodes, are positioned here.
            PlotNode chapterNode = (PlotNode) child.getTag();
            if (chapterNode != null) {
                Logger.d("PlotLineView", "chapterNode:" + chapterNode.getX() + "，y：" + chapterNode.getY());
                layoutChild(child, chapterNode.getX(), chapterNode.getY());
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0, childCount = getChildCount(); i < childCount; i++) {
            // Children are measured against this view's own specs, but their bounds come from
            // layoutChild.
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewportWidth = w;
        viewportHeight = h;
        // Same formula as at the end of setPlotNodes, repeated because nodes may be set before the
        // view has a size, while viewportWidth is still 0.
        contentWidth = Math.max(columnWidth * maxColumn + marginLeft + marginRight, viewportWidth);
        contentHeight = Math.max(rowHeight * maxRow + marginTop + marginBottom, viewportHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true here still keeps the gesture in this view, so it is consumed without
        // scrolling.
        if (!hasScrollableContent()) {
//内容未超屏幕
            return true;
        }

        // The tracker is obtained lazily for each gesture and recycled on ACTION_UP.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastTouchX = event.getX();
            lastTouchY = event.getY();

            flingRunnable.stop();
        } else if (MotionEvent.ACTION_MOVE == event.getAction()) {
            handleDrag(event);
        } else if (MotionEvent.ACTION_UP == event.getAction()) {
            // The velocity is in pixels per second, capped at the system's maximum fling speed.
            velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
            int xVelocity = (int) velocityTracker.getXVelocity();
            int yVelocity = (int) velocityTracker.getYVelocity();
            // Either axis above the system minimum starts a fling on both axes. For example, x 50
            // and y 2000 px/s flings with exactly those speeds.
            if (Math.abs(xVelocity) > minFlingVelocity || Math.abs(yVelocity) > minFlingVelocity) {
                flingRunnable.fling(xVelocity, yVelocity);
            }
            if (velocityTracker != null) {
                velocityTracker.recycle();
                velocityTracker = null;
            }
        }
        return true;

    }

    /**
     * True when the content is at least as wide, or at least as tall, as the viewport.
     */
    public final boolean hasScrollableContent() {
        return !(contentWidth < viewportWidth) || !(contentHeight < viewportHeight);
    }

    public final void handleDrag(MotionEvent event) {
        if (!hasScrollableContent()) {
            return;
        }
        // The delta is the last position minus the current one. A finger moving left by 30px gives
        // dx = +30, which scrolls toward the content's right edge. Updating the last position
        // afterwards makes each MOVE apply only its own step.
        clampScrollBy((int) (lastTouchX - event.getX()), (int) (lastTouchY - event.getY()));
        lastTouchX = event.getX();
        lastTouchY = event.getY();
    }

    /**
     * 约束滑动范围
     */
    public final void clampScrollBy(int dx, int dy) {

        //        滑到右边缘
        if (contentWidth - getScrollX() - dx < viewportWidth) {
            // Keeps the viewport's right edge at or before contentWidth. With contentWidth 1000,
            // viewportWidth 400, scrollX 550 and dx 100, dx becomes 50 and scrollX ends at 600.
            dx = (int) (contentWidth - getScrollX() - viewportWidth);
        }
        //        滑到左边缘
        if (getScrollX() + dx < 0) {
            // For example, scrollX 30 with dx −50 becomes dx −30, stopping exactly at 0.
            dx = -getScrollX();
        }
        //        滑到上边缘
        if (getScrollY() + dy < 0) {
            dy = -getScrollY();
        }
        //        滑到下边缘
        if (contentHeight - getScrollY() - dy < viewportHeight) {
            // Keeps scrollY at or below contentHeight − viewportHeight.
            dy = (int) (contentHeight - getScrollY() - viewportHeight);
        }
        Logger.d("PlotLineView", "type:" + mode + ",getScrollY:" + getScrollY() + ",dx:" + dx + ",dy:" + dy);
        // scrollBy shifts both the drawing and the children, so all positions here are in content
        // coordinates.
        scrollBy(dx, dy);
    }

    public final void drawElbowLine(Canvas canvas, PlotNode parentNode, PlotNode childNode) {
        // This is the node's right edge: its left, columnWidth·x + paddingX + marginLeft, plus
        // nodeWidth. That equals this value because columnWidth is nodeWidth plus two paddings.
        int parentNodeX = columnWidth * (parentNode.getX() + 1) - paddingX + marginLeft;
        // The vertical centre of the node within its row.
        int parentNodeY = rowHeight * parentNode.getY() + paddingY + nodeHeight / 2 + marginTop;
        int childNodeX = columnWidth * childNode.getX() + paddingX + marginLeft;

        int offsetY = childNode.getY() - parentNode.getY();
//下一层节点向上折
        boolean lineUp = parentNode.getY() > childNode.getY();
        // All rows share one height, so moving |offsetY| rows lands on the child's centre line.
        // For example, parent row 1 and child row 3 give a drop of 2·rowHeight, downward.
        int mid = Math.abs(offsetY) * rowHeight;
        int toNextLineY = lineUp ? parentNodeY - mid : parentNodeY + mid;

        int endNodeStartX = parentNodeX;
        int endNodeEndX = childNodeX;

        if (mode == 2) {
            // With the default 128dp width and the 36dp inset, each unachieved end moves 46dp into
            // its node.
            if (!parentNode.isAchieved()) {
//当前节点未达成，下划线从中点开始
                endNodeStartX = parentNodeX - (nodeWidth - unachievedInset) / 2;
            }

            if (!childNode.isAchieved()) {
//下一个节点未达成，下划线从中点开始
                endNodeEndX = endNodeEndX + (nodeWidth - unachievedInset) / 2;
            }
        }
        int strokeWidth = getContext().getResources().getDimensionPixelSize(R.dimen.is_dimen_1_dp);
        linePath.reset();
        // Starts two stroke widths inside the parent's edge and ends one stroke past the child's
        // edge, so the line meets the nodes without a gap.
        linePath.moveTo(endNodeStartX - strokeWidth * 2, parentNodeY);
        // The bend sits on the column boundary, paddingX to the right of the parent node, in the
        // gap between columns.
        linePath.lineTo(marginLeft + columnWidth * (parentNode.getX() + 1), parentNodeY);
        linePath.lineTo(marginLeft + columnWidth * (parentNode.getX() + 1), toNextLineY);
        linePath.lineTo(endNodeEndX + strokeWidth, toNextLineY);
        canvas.drawPath(linePath, linePaint);
    }

    public final void drawFlatLine(Canvas canvas, PlotNode chapterNode, PlotNode nextNode) {
        int parentNodeX = columnWidth * (chapterNode.getX() + 1) - paddingX + marginLeft;
        int parentNodeY = rowHeight * chapterNode.getY() + paddingY + nodeHeight / 2 + marginTop;
        int childNodeX = columnWidth * nextNode.getX() + paddingX + marginLeft;

        int endNodeStartX = parentNodeX;
        int endNodeEndX = childNodeX;

        if (mode == 2) {
            if (!chapterNode.isAchieved()) {
//当前节点未达成，下划线从中点开始
                endNodeStartX = parentNodeX - (nodeWidth - unachievedInset) / 2;
            }
            if (!nextNode.isAchieved()) {
//下一个节点未达成，下划线从中点开始
                endNodeEndX = endNodeEndX + (nodeWidth - unachievedInset) / 2;
            }
        }
        int strokeWidth = getContext().getResources().getDimensionPixelSize(R.dimen.is_dimen_1_dp);
        // Same end offsets as the elbow path, drawn along the shared centre line of the row.
        canvas.drawLine(endNodeStartX - strokeWidth * 2, parentNodeY, endNodeEndX + strokeWidth, parentNodeY, linePaint);
    }

    /**
     * 节点所在矩形
     */
    public RectF getNodeRect(PlotNode chapterNode) {
        // The left edge matches the node's left edge, but the top adds 48dp, and the rectangle
        // spans one node rather than one cell.
        int left = columnWidth * chapterNode.getX() + paddingX + marginLeft;
        int top = rowHeight * chapterNode.getY() + paddingY + marginTop + getResources().getDimensionPixelSize(R.dimen.is_dimen_48_dp);
        return new RectF(left, top, left + nodeWidth, top + nodeHeight);
    }

    public int getNodeTop(PlotNode plotNode) {
        if (plotNode == null) {
            return 0;
        }
        // The row's grid origin, without padding or margin; a null node gives 0.
        return rowHeight * plotNode.getY();
    }

    public int getNodeLeft(PlotNode plotNode) {
        if (plotNode == null) {
            return 0;
        }
        return columnWidth * plotNode.getX();
    }

    public void setPlotNodes(Map<String, PlotNode> plotNodes, int mode) {
        // A null or empty map leaves the current nodes, mode, sizes and scroll as they are.
        if (plotNodes == null || plotNodes.isEmpty()) {
            return;
        }
        // Old node views are removed and the scroll is reset to the origin before rebuilding.
        removeAllViews();
        setScrollX(0);
        setScrollY(0);
        // Only mode 1 changes sizes: columns become 160dp + 32dp = 192dp and rows 90dp + 32dp =
        // 122dp. Other modes keep whatever sizes are current.
        if (mode == 1) {
            nodeHeight = getResources().getDimensionPixelSize(R.dimen.is_dimen_90_dp);
            nodeWidth = getResources().getDimensionPixelSize(R.dimen.is_dimen_160_dp);
            columnWidth = getResources().getDimensionPixelSize(R.dimen.is_dimen_160_dp) + paddingX * 2;
            rowHeight = getResources().getDimensionPixelSize(R.dimen.is_dimen_90_dp) + paddingY * 2;
        }
        maxRow = 0;
        maxColumn = 0;
        contentHeight = 0;
        contentWidth = 0;
        if (flingRunnable != null) {
            flingRunnable.stop();
        }
        this.mode = mode;
        this.plotNodes = plotNodes;
        for (Map.Entry<String, PlotNode> entry : plotNodes.entrySet()) {
            int storyId = 0;
            try {
                // A key that fails to parse, or parses to 0 or less, leaves storyId at 0 or below,
                // so the entry gets no view, although onDraw may still draw its lines.
                storyId = Integer.parseInt(entry.getKey());
            } catch (Exception e) {
                Logger.d("PlotLineView", "drawChapterNodes:" + Log.getStackTraceString(e));
            }
            PlotNode chapterNode = entry.getValue();
            if (storyId <= 0 || chapterNode == null) {
                continue;
            }

            if (chapterNode.getY() > maxRow) {
                maxRow = chapterNode.getY();
            }

            if (chapterNode.getX() > maxColumn) {
                maxColumn = chapterNode.getX();
            }

            PlotNodeView plotNodeView = new PlotNodeView(getContext());

            if (chapterNode.getX() == 0 && chapterNode.getY() == 0) {
                // The node at column 0, row 0 is raised above its siblings.
                plotNodeView.setZ(10);
            }
            plotNodeView.bindNode(chapterNode, mode);
            plotNodeView.setClickCallBack(new NodeClickCallback() {
                @Override
                public void onNodeClick(PlotNode chapterNode) {
                    // The outer callback is read at click time, so a callback set after
                    // setPlotNodes still receives clicks.
                    if (getClickCallBack(PlotLineView.this) != null) {
                        getClickCallBack(PlotLineView.this).onNodeClick(chapterNode);
                    }
                }
            });

            if ("START".equalsIgnoreCase(chapterNode.getType())) {
//                起始节点
                if (clickCallBack != null) {
                    clickCallBack.onStartNode(chapterNode);
                }
            }

            plotNodeView.setTag(chapterNode);
            addView(plotNodeView);
        }
//因为是从 0 开始的，所以宽和高需要加一
        maxColumn++;
        // For example, a highest x of 2 becomes 3 columns, so contentWidth is 3·columnWidth plus
        // both margins.
        maxRow++;
        // Before the first layout viewportWidth is 0, so this gives the bare content size;
        // onSizeChanged recomputes it.
        contentWidth = Math.max(columnWidth * maxColumn + marginLeft + marginRight, viewportWidth);
        contentHeight = Math.max(rowHeight * maxRow + marginTop + marginBottom, viewportHeight);
    }

    public final void layoutChild(View child, int x, int y) {
        // Each child gets a full cell's width and height from the node's padded corner, so its box
        // reaches paddingX and paddingY into the next cell.
        int left = columnWidth * x + paddingX + marginLeft;
        int top = rowHeight * y + paddingY + marginTop;
        int right = left + columnWidth;
        int bottom = top + rowHeight;
        child.layout(left, top, right, bottom);
    }

    public final void drawGrid(Canvas canvas) {
        if (!showGrid) {
            return;
        }
        //绘制列线
        for (int i = 0; i <= maxColumn; i++) {
            // maxColumn + 1 vertical lines mark every column boundary, each as tall as all rows
            // plus margins.
            int x = columnWidth * i + marginLeft;
            int stopY = rowHeight * maxRow + marginTop + marginBottom;
            canvas.drawLine(x, 0, x, stopY, gridPaint);
        }
        //绘制行线
        for (int i = 0; i <= maxRow; i++) {
            // maxRow + 1 horizontal lines, each as wide as all columns plus margins.
            int y = rowHeight * i + marginTop;
            int stopX = columnWidth * maxColumn + marginLeft + marginRight;
            canvas.drawLine(0, y, stopX, y, gridPaint);
        }

    }

    /**
     * 惯性滑动
     */
    public class FlingRunnable implements Runnable {
        public OverScroller scroller;
        public int lastFlingY = 0;
        public int lastFlingX = 0;

        public FlingRunnable(Context context) {
            scroller = new OverScroller(context, scrollInterpolator);
        }

        /**
         * Any running fling is abandoned, so the new velocity starts from rest.
         */
        public void fling(int velocityX, int velocityY) {
            if (!scroller.isFinished()) {
                scroller.abortAnimation();
            }
            lastFlingY = 0;
            lastFlingX = 0;
            // The scroller runs from (0,0) with unbounded limits. run turns its positions into
            // deltas, and clampScrollBy enforces the real edges.
            scroller.fling(0, 0, velocityX, velocityY, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
            post(this);
        }

        @Override
        public void run() {
            // After the scroller finishes, or after abortAnimation, this returns false and the
            // self-posting loop ends.
            if (!scroller.computeScrollOffset()) {
                return;
            }
//y 是负的时候是上滑
            int newY = -scroller.getCurrY();
            int dy = newY - lastFlingY;
            lastFlingY = newY;

            int newX = -scroller.getCurrX();
            int dx = newX - lastFlingX;
            lastFlingX = newX;
            applyScroll(PlotLineView.this, dx, dy);
            // Posted again each frame until the scroller finishes, even while the clamp holds the
            // view at an edge.
            post(this);
        }

        public void stop() {
            if (!scroller.isFinished()) {
                scroller.abortAnimation();
            }
        }
    }

    /**
     * onNodeClick must be implemented; onStartNode is optional and is called from setPlotNodes for
     * a node whose type is START.
     */
    public static abstract class NodeClickCallback {
        public abstract void onNodeClick(PlotNode chapterNode);

        public void onStartNode(PlotNode startPlotNode) {

        }
    }

    /**
     * A static accessor the inner click listener uses to reach this instance's callback.
     */
    public static NodeClickCallback getClickCallBack(PlotLineView plotLineView) {
        return plotLineView.clickCallBack;
    }

    public static Interpolator getScrollInterpolator(PlotLineView plotLineView) {
        return plotLineView.scrollInterpolator;
    }

    public static void applyScroll(PlotLineView plotLineView, int dx, int dy) {
        plotLineView.clampScrollBy(dx, dy);
    }

    public final void drawLineSegment(Canvas canvas, PlotNode node1, PlotNode node2) {
        if (node1 == null || node2 == null) {
            return;
        }
        // Nodes on the same row get a straight line; any row difference uses the elbow path.
        if (node1.getY() == node2.getY()) {
//            同一行画水平线
            drawFlatLine(canvas, node1, node2);
        } else {
            drawElbowLine(canvas, node1, node2);
        }
    }
}
