/*
 * Abstract binding for a circle follow screen. It holds a RecyclerView inside a
 * SmartRefreshLayout, a FrameLayout root and five included state layouts: network error, loading,
 * no login, no follow and no post. The constructor stores each view and registers every included
 * binding as contained, so their changes reach this parent. The static inflate methods build the
 * binding from the is_fragment_circle_follow layout, and the three-argument form supplies
 * DataBindingUtil's default component.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public abstract class CircleFollowBinding extends ViewDataBinding
{
    /**
     * Read by the static inflate method, which passes a null receiver to PatchProxy.
     */
    public static ChangeQuickRedirect patchRedirect;

    public final NetworkErrorBinding networkErrorLayout;

    public final ProgressBinding commonLoadingLayout;

    public final LoginErrorBinding noLoginLayout;

    public final GoErrorBinding noFollowLayout;

    public final ErrorGoBinding noPostLayout;

    public final RecyclerView recyclerView;

    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final android.widget.FrameLayout rootLayout;

    public CircleFollowBinding(Object bindingComponent, View root, int localFieldCount, NetworkErrorBinding networkErrorLayout, ProgressBinding commonLoadingLayout,
            LoginErrorBinding noLoginLayout, GoErrorBinding noFollowLayout, ErrorGoBinding noPostLayout, RecyclerView recyclerView,
            com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, android.widget.FrameLayout rootLayout)
    {
        super(bindingComponent, root, localFieldCount);
        this.networkErrorLayout = networkErrorLayout;
        setContainedBinding(this.networkErrorLayout);
        this.commonLoadingLayout = commonLoadingLayout;
        setContainedBinding(this.commonLoadingLayout);
        this.noLoginLayout = noLoginLayout;
        setContainedBinding(this.noLoginLayout);
        this.noFollowLayout = noFollowLayout;
        setContainedBinding(this.noFollowLayout);
        this.noPostLayout = noPostLayout;
        setContainedBinding(this.noPostLayout);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rootLayout = rootLayout;
    }

    public static CircleFollowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
    {
        // The boolean is boxed as a Byte of 1 or 0 for the proxy's argument array. If the proxy
        // handles the call, its result is returned as the binding.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 4285);
        if (result.isSupported)
        {
            return (CircleFollowBinding) result.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CircleFollowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component)
    {
        // inflateInternal inflates the layout and returns its binding. The cast holds only if that
        // layout's generated binding is a CircleFollowBinding.
        return (CircleFollowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.is_fragment_circle_follow, root, attachToRoot, component);
    }

}
