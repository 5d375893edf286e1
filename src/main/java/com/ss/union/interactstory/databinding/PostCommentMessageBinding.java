/*
 * Abstract base of the post-comment-message binding. It holds the reply view, content layout, mask
 * view, root layout and title bar as public final fields, which the subclass constructor fills
 * from already-mapped views. Its inflate() helpers ask the data binding runtime for the concrete
 * instance.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.detail.widget.CommentReplyView;
import com.ss.union.widget.TitleBar;

public abstract class PostCommentMessageBinding extends ViewDataBinding {
    public static ChangeQuickRedirect redirector;
    public final CommentReplyView commentReplyView;
    public final RelativeLayout contentLayout;
    public final View maskView;
    public final ConstraintLayout rootLayout;
    public final TitleBar titleBar;

    public PostCommentMessageBinding(Object bindingComponent, View view, int localFieldCount, CommentReplyView commentReplyView, RelativeLayout contentLayout, View maskView, ConstraintLayout rootLayout, TitleBar titleBar) {
        super(bindingComponent, view, localFieldCount);
        this.commentReplyView = commentReplyView;
        this.contentLayout = contentLayout;
        this.maskView = maskView;
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
    }

    public static PostCommentMessageBinding inflate(LayoutInflater layoutInflater) {
        // A supported proxy result is returned as the binding. Otherwise inflation falls through
        // to the default binding component.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, redirector, true, 3832);
        if (proxy.isSupported) {
            return (PostCommentMessageBinding) proxy.result;
        }
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PostCommentMessageBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // Inflates with no parent and attachToParent false, so the caller must add getRoot() to a
        // view tree itself.
        return (PostCommentMessageBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.is_activity_post_comment_message, null, false, bindingComponent);
    }
}
