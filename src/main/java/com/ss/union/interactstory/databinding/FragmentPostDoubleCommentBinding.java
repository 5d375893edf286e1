/*
 * Declares the typed view holder for the post double-comment layout. Each public final field is
 * one view, or one included sub-binding, found while the layout is inflated, and the generated
 * subclass fills them all through the constructor. Callers get an instance through inflate, which
 * first offers the call to PatchProxy and otherwise inflates with the default binding component.
 * The two included layouts arrive as their own bindings and are registered as children, so
 * rebinding and lifecycle calls can reach them.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.ISRefreshFooter;

public abstract class FragmentPostDoubleCommentBinding extends ViewDataBinding {

    /**
     * Static hook read by PatchProxy.proxy in inflate; when the proxy leaves the call unsupported,
     * the normal inflate path runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final LinearLayout bottomReplyLayout;

    @NonNull
    public final ISRefreshFooter doubleCommentRefreshFooter;

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final RecyclerView doubleCommentRecycler;

    @NonNull
    public final ProgressBinding commonLoadingLayout;

    @NonNull
    public final NetworkErrorBinding networkErrorLayout;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final LinearLayout replyEditLayout;

    @NonNull
    public final TextView replyEditText;

    @NonNull
    public final View topLineView;

    /**
     * i2 goes straight to ViewDataBinding; the generated subclass passes 2 here, one per observed
     * included binding.
     */
    public FragmentPostDoubleCommentBinding(Object obj, View view, int i2, LinearLayout linearLayout, ISRefreshFooter iSRefreshFooter, FrameLayout frameLayout, RecyclerView recyclerView, NetworkErrorBinding networkErrorBinding, ProgressBinding progressBinding, SmartRefreshLayout smartRefreshLayout, LinearLayout linearLayout2, TextView textView, View view2) {
        super(obj, view, i2);
        this.bottomReplyLayout = linearLayout;
        this.doubleCommentRefreshFooter = iSRefreshFooter;
        this.rootLayout = frameLayout;
        this.doubleCommentRecycler = recyclerView;
        this.networkErrorLayout = networkErrorBinding;
        // Registering each included binding as a child lets the subclass forward executeBindings,
        // invalidateAll and lifecycle calls to it. Each registration follows its field assignment
        // because it is passed the field just set.
        setContainedBinding(this.networkErrorLayout);
        this.commonLoadingLayout = progressBinding;
        setContainedBinding(this.commonLoadingLayout);
        this.refreshLayout = smartRefreshLayout;
        this.replyEditLayout = linearLayout2;
        this.replyEditText = textView;
        this.topLineView = view2;
    }

    @NonNull
    public static FragmentPostDoubleCommentBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The boolean is boxed as a byte of 1 or 0 to fit PatchProxy's argument array. A supported
        // result replaces the whole inflation.
        PatchProxyResult of = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 4462);
        if (of.isSupported) {
            return (FragmentPostDoubleCommentBinding) of.result;
        }
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPostDoubleCommentBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // Inflates R.layout.is_fragment_post_double_comment into viewGroup, attaching it only when
        // z is true, and casts the binding built from it. obj is the binding component passed
        // through.
        return (FragmentPostDoubleCommentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.is_fragment_post_double_comment, viewGroup, z, obj);
    }
}
