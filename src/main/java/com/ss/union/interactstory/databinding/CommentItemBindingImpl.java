/*
 * Binds a Comment to the comment row, but only the author's nickname is written from data, into
 * userName; every other view is only located. The shared state is dirtyFlags, guarded by
 * synchronized(this). setComment and invalidateAll set bits and request a rebind, and
 * executeBindings takes and clears those bits, then writes the text if either bit was set. The
 * constructor maps the view tree first and then calls invalidateAll, so the first pass writes a
 * null nickname even before any Comment arrives. invalidateAll, setComment and executeBindings
 * each call PatchProxy.proxy first and skip their whole body when the result reports isSupported.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;
import com.ss.union.model.User;
import com.ss.union.model.comment.Comment;

public class CommentItemBindingImpl extends CommentItemBinding {
    public static ChangeQuickRedirect redirect;
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, and
     * slot 1, userName, is absent from this table, so it is located through its layout tag
     * instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout container;
    // Bit 0: comment changed; bit 1: everything invalidated.
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.user_avatar, 2);
        sViewsWithIds.put(R.id.user_info_ll, 3);
        sViewsWithIds.put(R.id.user_medal, 4);
        sViewsWithIds.put(R.id.content_tv, 5);
        sViewsWithIds.put(R.id.full_text_tv, 6);
        sViewsWithIds.put(R.id.author_like_ll, 7);
        sViewsWithIds.put(R.id.author_like_iv, 8);
        sViewsWithIds.put(R.id.author_like_tv, 9);
        sViewsWithIds.put(R.id.comment_like_rl, 10);
        sViewsWithIds.put(R.id.comment_time_tv, 11);
        sViewsWithIds.put(R.id.location_tv, 12);
        sViewsWithIds.put(R.id.comment_iv, 13);
        sViewsWithIds.put(R.id.liked_iv, 14);
        sViewsWithIds.put(R.id.liked_tv, 15);
        sViewsWithIds.put(R.id.comment_reply_view, 16);
        sViewsWithIds.put(R.id.comment_reply_ll, 17);
    }

    public CommentItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 18 is the slot count: root at 0, userName at 1 and the sixteen ids at 2 to 17.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 18, includedLayouts, sViewsWithIds));
    }

    private CommentItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each cast must match the slot given in sViewsWithIds; for example comment_iv at 13
        // becomes commentIv. A wrong slot throws ClassCastException or passes the wrong view to
        // the base class.
        super(bindingComponent, view, 0, (ImageView) bindings[8], (LinearLayout) bindings[7], (TextView) bindings[9], (ImageView) bindings[13], (RelativeLayout) bindings[10], (LinearLayout) bindings[17], (LinearLayout) bindings[16], (TextView) bindings[11], (TextView) bindings[5], (TextView) bindings[6], (ImageView) bindings[14], (TextView) bindings[15], (TextView) bindings[12], (SimpleDraweeView) bindings[2], (LinearLayout) bindings[3], (SimpleDraweeView) bindings[4], (TextView) bindings[1]);
        this.container = (LinearLayout) bindings[0];
        // Clears the tags that located the root and userName, the two views found by tag rather
        // than by id.
        this.container.setTag(null);
        this.userName.setTag(null);
        setRootTag(view);
        // Marks everything dirty, so the first executeBindings writes userName.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 4006).isSupported) {
            synchronized (this) {
                // Assigning 2 rather than OR-ing drops a pending bit 0. That is harmless, because
                // bit 1 alone makes executeBindings rewrite userName.
                this.dirtyFlags = 2;
            }
            requestRebind();
        }
    }

    // The ids are the ones the setters pass to notifyPropertyChanged
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 11) {
            // A non-Comment variable throws ClassCastException here, while null is passed through
            // to setComment.
            setComment((Comment) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, because the field starts at
            // -1 and invalidateAll leaves 2.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setComment(Comment comment) {
        if (!PatchProxy.proxy(new Object[]{comment}, this, redirect, false, 4007).isSupported) {
            this.comment = comment;
            synchronized (this) {
                // OR keeps a pending full invalidation: invalidateAll followed by setComment
                // leaves the flags at 3.
                this.dirtyFlags |= 1;
            }
            // Listeners on id 11 are told at once, but userName changes only when executeBindings
            // later runs.
            notifyPropertyChanged(11);
            super.requestRebind();
        }
    }

    @Override
    public void executeBindings() {
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 4008).isSupported) {
            long dirty;
            synchronized (this) {
                // Reading and clearing in one locked block means a concurrent setComment is either
                // seen in this pass or sets bit 0 again for the next one.
                dirty = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
            Comment comment = this.comment;
            String nickname = null;
            // Mask 3 covers both bits. The result is 1 after setComment, 2 after invalidateAll and
            // 3 after both; all three values lead to a rebind.
            long changed = dirty & 3;
            if (changed != 0) {
                // A null Comment or a Comment without an account leaves nickname null, so the text
                // is set from null instead of throwing.
                User account = comment != null ? comment.getAccount() : null;
                if (account != null) {
                    nickname = account.getNickname();
                }
            }
            if (changed != 0) {
                TextViewBindingAdapter.setText(this.userName, nickname);
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }
}
