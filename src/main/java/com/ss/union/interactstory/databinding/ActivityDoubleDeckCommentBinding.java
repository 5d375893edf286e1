/*
 * Holds typed references to the views of the is_activity_double_deck_comment layout: an app bar, a
 * reply view, a refresh layout with its header, footer and recycler list, two linear rows with
 * their texts and an image, and four included sub-layouts typed as bindings. The constructor
 * stores every reference it receives and registers each included binding with setContainedBinding.
 * The static inflate methods build the layout with no parent, so the caller must attach the root
 * view itself. Because the class is abstract, the instance they return comes from
 * ViewDataBinding.inflateInternal.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.detail.widget.CommentReplyView;
import com.ss.union.interactstory.ui.ISMaterialHeader;
import com.ss.union.interactstory.ui.ISRefreshFooter;

public abstract class ActivityDoubleDeckCommentBinding extends ViewDataBinding  {

    // Hotfix redirect hook
    public static ChangeQuickRedirect changeQuickRedirect;

    public final AppBarLayout appBar;

    public final CommentReplyView replyView;
    /**
     * The four binding-typed fields are titleBarLayout, commentHeaderLayout, replyLayout and
     * loadingLayout. Each is an included sub-layout that the constructor registers as contained in
     * this binding.
     */
    public final ProgressBinding titleBarLayout;
    public final NetworkErrorBinding commentHeaderLayout;
    public final TextView tvTitle;
    public final FrameLayout frameLayout;
    public final SimpleDraweeView avatarView;
    public final DoubleDeckItemBinding replyLayout;

    public final ISRefreshFooter refreshFooter;
    public final ISMaterialHeader refreshHeader;
    public final SmartRefreshLayout refreshLayout;

    public final LinearLayout llFirst;
    public final LinearLayout llSecond;

    public final RecyclerView recyclerView;

    public final View divider;
    public final View viewSecond;

    public final ImageView imageView;
    public final TextView tvSecond;
    public final TextView tvFirst;
    public final BaseMediumTextBinding loadingLayout;

    /**
     * Arguments are positional, so a subclass must pass them in exactly this order. refreshFooter
     * comes before refreshHeader, and tvFirst comes before tvSecond, even though the body assigns
     * them in another order.
     */
    public ActivityDoubleDeckCommentBinding(Object component, View view, int key,
                                               AppBarLayout appBar,

                                               CommentReplyView replyView,

                                               ProgressBinding titleBarLayout,

                                               NetworkErrorBinding commentHeaderLayout,
                                               TextView tvTitle,
                                               FrameLayout frameLayout,
                                               SimpleDraweeView avatarView,
                                               DoubleDeckItemBinding replyLayout,
                                               ISRefreshFooter refreshFooter, ISMaterialHeader refreshHeader,
                                               SmartRefreshLayout refreshLayout, LinearLayout llFirst,

                                               LinearLayout llSecond, RecyclerView recyclerView,
                                               View divider, ImageView imageView, TextView tvFirst
            , TextView tvSecond, BaseMediumTextBinding loadingLayout, View viewSecond) {
        super(component, view, key);
        this.appBar = appBar;
        this.replyView = replyView;
        this.titleBarLayout = titleBarLayout;
        // Registering each include right after its assignment makes this binding its parent, so
        // the included binding takes part in this binding's rebind cycle.
        setContainedBinding(titleBarLayout);
        this.commentHeaderLayout = commentHeaderLayout;
        setContainedBinding(commentHeaderLayout);
        this.tvTitle = tvTitle;
        this.frameLayout = frameLayout;
        this.avatarView = avatarView;
        this.replyLayout = replyLayout;
        setContainedBinding(replyLayout);
        this.refreshHeader = refreshHeader;
        this.refreshFooter = refreshFooter;
        this.refreshLayout = refreshLayout;
        this.llFirst = llFirst;
        this.llSecond = llSecond;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.imageView = imageView;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.loadingLayout = loadingLayout;
        setContainedBinding(loadingLayout);
        this.viewSecond = viewSecond;
    }

    public static ActivityDoubleDeckCommentBinding inflate(LayoutInflater inflater) {
        // The proxy is consulted first, with the inflater as its only argument. When the result
        // reports isSupported, that result is returned as the binding and nothing is inflated
        // here.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 3746);
        if (result.isSupported) {
            return (ActivityDoubleDeckCommentBinding) result.result;
        }
        // Otherwise falls through to the two-argument overload, using the default component from
        // DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDoubleDeckCommentBinding inflate(LayoutInflater inflater, Object component) {
        // The parent is null and attachToRoot is false, so the root view is left detached. The
        // cast relies on inflateInternal producing a binding for this exact layout id.
        return (ActivityDoubleDeckCommentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.is_activity_double_deck_comment, null, false, component);
    }


}
