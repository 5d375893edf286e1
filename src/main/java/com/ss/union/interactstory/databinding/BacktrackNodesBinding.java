/*
 * Declares the view holder for one backtrack node item. It keeps final references to the
 * background, cover image, icon, root layout and title views, plus the StoryNode item that a
 * subclass renders through setItem. The static inflate entry point first lets PatchProxy answer.
 * Otherwise it falls back to the data binding library, which inflates
 * is_item_interactive_video_backtrack_nodes and returns the binding built for it.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.RoundedConstraintLayout;
import com.ss.union.model.interactivevideo.StoryNode;

public abstract class BacktrackNodesBinding extends ViewDataBinding {
    public static ChangeQuickRedirect quickRedirect;
    public final View background;
    public final SimpleDraweeView coverImage;
    public final ImageView icon;
    protected StoryNode item;
    public final RoundedConstraintLayout rootLayout;
    public final TextView titleText;

    /**
     * Subclasses store the node in item and schedule a rebind; until this is called, item stays
     * null.
     */
    public abstract void setItem(StoryNode storyNode);


    public BacktrackNodesBinding(Object _bindingComponent, View _root, int _localFieldCount, View background, ImageView icon, SimpleDraweeView coverImage, RoundedConstraintLayout rootLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.icon = icon;
        this.coverImage = coverImage;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }


    public static BacktrackNodesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // A loaded hotfix patch may supply the result instead.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 4629);
        // attachToRoot is boxed as a Byte because PatchProxy takes an Object array. When a patch
        // handles the call, its result is returned as is and nothing is inflated here.
        if (result.isSupported) {
            return (BacktrackNodesBinding) result.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Passes the given component to inflateInternal, which inflates the layout by resource id and
     * casts the binding built for it. The three-argument overload supplies DataBindingUtil's
     * default component instead, which is null when none has been set.
     */
    @Deprecated
    public static BacktrackNodesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (BacktrackNodesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.is_item_interactive_video_backtrack_nodes, root, attachToRoot, component);
    }
}
