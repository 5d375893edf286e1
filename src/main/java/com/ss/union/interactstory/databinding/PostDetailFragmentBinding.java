/*
 * Declares the views of the post detail screen as public final fields and provides the static
 * inflate entry points for its layout. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with the post detail layout. The three-argument form first
 * offers the call to PatchProxy and returns its result if the call is reported as supported;
 * otherwise it supplies the default binding component. The constructor receives every view already
 * cast by the concrete subclass and registers the two included layouts as contained bindings.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.detail.widget.CommentReplyView;
import com.ss.union.widget.TitleBar;

public abstract class PostDetailFragmentBinding extends ViewDataBinding {

    @NonNull
    public static PostDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean travels as a Byte, 1 for true and 0 for false, because the argument array
        // holds objects.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 4824);
        if (result.isSupported) {
            return (PostDetailFragmentBinding) result.result;
        }
        // Falls back to the process-wide default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PostDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated layout is added to root. The cast assumes the
        // layout's generated binding is a subclass of this type.
        return (PostDetailFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.is_post_detail_fragment_layout, root, attachToRoot, component);
    }

    public PostDetailFragmentBinding(Object bindingComponent, View root, int localFieldCount, ImageView closeIv, CommentReplyView commentReplyView, LinearLayout editLl, NetworkErrorBinding networkErrorLayout, ImageView likeIcon, LinearLayout likeLl, TextView likeText, View lineV, ProgressBinding commonLoadingLayout, View maskReply, View maskKeyboard, FrameLayout rootView, TitleBar titleBar, LinearLayout replyFragment, RelativeLayout replyRl, RecyclerView recyclerView, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, TextView replyEditText) {
        super(bindingComponent, root, localFieldCount);
        this.closeIv = closeIv;
        this.commentReplyView = commentReplyView;
        this.editLl = editLl;
        this.networkErrorLayout = networkErrorLayout;
        // Links the included network error binding to this one as its container, so its rebind
        // requests go through this binding.
        setContainedBinding(this.networkErrorLayout);
        this.likeIcon = likeIcon;
        this.likeLl = likeLl;
        this.likeText = likeText;
        this.lineV = lineV;
        this.commonLoadingLayout = commonLoadingLayout;
        // Makes the same container link for the included loading binding.
        setContainedBinding(this.commonLoadingLayout);
        this.maskReply = maskReply;
        this.maskKeyboard = maskKeyboard;
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.replyFragment = replyFragment;
        this.replyRl = replyRl;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.replyEditText = replyEditText;
    }

    public final ImageView closeIv;
    /**
     * These are included-layout bindings, not views; their own views are reached through these
     * objects.
     */
    public final ProgressBinding commonLoadingLayout;
    public final CommentReplyView commentReplyView;
    public final LinearLayout editLl;
    public final NetworkErrorBinding networkErrorLayout;
    public final ImageView likeIcon;
    public final LinearLayout likeLl;
    public final TextView likeText;
    public final View lineV;
    public final View maskKeyboard;
    public final View maskReply;
    public final TextView replyEditText;
    public final LinearLayout replyFragment;
    public final RelativeLayout replyRl;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final FrameLayout rootView;
    public final TitleBar titleBar;

    public static ChangeQuickRedirect patchRedirect;

}
