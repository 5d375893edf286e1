/*
 * Wraps the plot node layout's views for data binding: mapBindings collects the eight id-tagged
 * views into a nine-slot array, and the private constructor hands them to the base class. The
 * dirty flag only tracks whether the first rebind has run, and since no expression reads the node,
 * executeBindings just clears it.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.union.interactstory.R;
import com.ss.union.interactstory.model.plot.PlotNode;
import com.ss.union.interactstory.ui.NiceImageView;

/**
 * Binding for layout/is_plot_node_view_layout: the views with ids take slots 1 to 8. No expression
 * reads the node, so it binds nothing and only marks the root.
 */
public class PlotNodeViewLayoutBindingImpl extends IsPlotNodeViewLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is not listed.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover, 1);
        sViewsWithIds.put(R.id.node_frame, 2);
        sViewsWithIds.put(R.id.chapter_background, 3);
        sViewsWithIds.put(R.id.chapter_num, 4);
        sViewsWithIds.put(R.id.number_layout, 5);
        sViewsWithIds.put(R.id.number_text, 6);
        sViewsWithIds.put(R.id.end_tag, 7);
        sViewsWithIds.put(R.id.lock_icon, 8);
    }

    private long dirtyFlags = -1L;

    public PlotNodeViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots, 0 to 8, one for each view cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PlotNodeViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, which runs alphabetically by id rather
        // than by slot: chapter_background is slot 3 but comes first, and cover is slot 1 but
        // comes third.
        super(bindingComponent, root, 0
                , (View) bindings[3]
                , (TextView) bindings[4]
                , (NiceImageView) bindings[1]
                , (TextView) bindings[7]
                , (ImageView) bindings[8]
                , (View) bindings[2]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[6]
        );
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, so the node reaches this binding only through setNode.
        return false;
    }

    @Override
    public void setNode(PlotNode node) {
        // Stores the node without setting dirtyFlags or calling requestRebind, so setting it
        // schedules no rebind.
        this.mNode = node;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
