/*
 * Binds a single plot node view. It keeps eight views, covering the chapter background and number,
 * the cover, the end tag, the lock icon, the frame and the number badge, together with the
 * PlotNode they show. A subclass implements setNode to store the node and update the views, and
 * getNode reads the stored value back. Instances come from inflate, which inflates
 * is_plot_node_view_layout, or from bind on a view already inflated from it. Both use the default
 * component.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ss.union.interactstory.R;
import com.ss.union.interactstory.model.plot.PlotNode;
import com.ss.union.interactstory.ui.NiceImageView;

/**
 * Base binding for layout/is_plot_node_view_layout: the node cover and its badges, with the bound
 * PlotNode.
 */
public abstract class IsPlotNodeViewLayoutBinding extends ViewDataBinding {
    public final View chapterBackground;
    public final TextView chapterNum;
    public final NiceImageView cover;
    public final TextView endTag;
    public final ImageView lockIcon;
    public final View nodeFrame;
    public final LinearLayout numberLayout;
    public final TextView numberText;

    /**
     * Protected so that the subclass's setNode can store the node here. It stays null until a node
     * is stored.
     */
    protected PlotNode mNode;

    protected IsPlotNodeViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View chapterBackground, TextView chapterNum, NiceImageView cover, TextView endTag,
            ImageView lockIcon, View nodeFrame, LinearLayout numberLayout, TextView numberText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chapterBackground = chapterBackground;
        this.chapterNum = chapterNum;
        this.cover = cover;
        this.endTag = endTag;
        this.lockIcon = lockIcon;
        this.nodeFrame = nodeFrame;
        this.numberLayout = numberLayout;
        this.numberText = numberText;
    }

    /**
     * The subclass defines how the node is stored and what rebind follows.
     */
    public abstract void setNode(PlotNode node);

    public PlotNode getNode() {
        return mNode;
    }

    /**
     * Always uses the default component. attachToRoot decides whether the inflated view is added
     * to root.
     */
    public static IsPlotNodeViewLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (IsPlotNodeViewLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.is_plot_node_view_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects a view inflated from is_plot_node_view_layout. The layout id selects the binding
     * class, which is why the result can be cast to this type.
     */
    public static IsPlotNodeViewLayoutBinding bind(View view) {
        return (IsPlotNodeViewLayoutBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.is_plot_node_view_layout);
    }
}
