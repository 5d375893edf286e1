/*
 * Abstract binding that exposes six views of the is_view_interactive_video_backtrack_info layout:
 * two RecyclerViews, a ConstraintLayout Group, an image and two text views. Its three-argument
 * inflate first offers the call to PatchProxy. Otherwise it forwards to the four-argument overload
 * with the default binding component, which inflates the layout through
 * ViewDataBinding.inflateInternal. The constructor only stores the views it is given.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public abstract class InteractiveVideoBacktrackInfoBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RecyclerView recyclerView;
    public final Group group;
    public final ImageView imageView;
    public final RecyclerView secondaryRecyclerView;
    public final TextView titleView;
    public final TextView subtitleView;

    public InteractiveVideoBacktrackInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, Group group, ImageView imageView, RecyclerView secondaryRecyclerView
        , TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.group = group;
        this.imageView = imageView;
        this.secondaryRecyclerView = secondaryRecyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public static InteractiveVideoBacktrackInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot is boxed as a Byte, 1 for true and 0 for false, because the argument array
        // holds objects.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 4939);
        if (proxyResult.isSupported) {
            return (InteractiveVideoBacktrackInfoBinding) proxyResult.result;
        }
        // This line is reached only when PatchProxy does not support the call.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InteractiveVideoBacktrackInfoBinding inflate(LayoutInflater inflater,
                                                               ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the inflated views are added to root; with false, root only
        // supplies layout parameters and the caller attaches the views.
        return (InteractiveVideoBacktrackInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.is_view_interactive_video_backtrack_info, root, attachToRoot, component);
    }
}
