/*
 * Binds a Comment to the black comment list row by writing the account nickname into userName; the
 * other fifteen mapped views are only located. dirtyFlags, guarded by synchronized(this), records
 * what changed. setComment sets bit 0 and invalidateAll sets the value 2, each followed by a
 * rebind request. executeBindings then takes and zeroes the flags and updates the text when either
 * bit was present. The constructor ends with invalidateAll, so the first pass runs with no Comment
 * and writes a null nickname. invalidateAll, setComment and executeBindings skip their body when
 * PatchProxy.proxy reports isSupported.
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

public class CommentListBlackItemBindingImpl extends CommentListBlackItemBinding {
    /**
     * The hook used by this class's invalidateAll, setComment and executeBindings, separate from
     * the inherited redirect that inflate uses.
     */
    public static ChangeQuickRedirect redirect3;
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Id-to-slot table for mapBindings. Root and userName take slots 0 and 1 and are not listed
     * here, and location_tv is absent, so the slots end at 16.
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
        sViewsWithIds.put(R.id.comment_iv, 12);
        sViewsWithIds.put(R.id.liked_iv, 13);
        sViewsWithIds.put(R.id.liked_tv, 14);
        sViewsWithIds.put(R.id.comment_reply_view, 15);
        sViewsWithIds.put(R.id.comment_reply_ll, 16);
    }

    public CommentListBlackItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 17 slots: root 0, userName 1 and the fifteen ids at 2 to 16.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 17, includedLayouts, sViewsWithIds));
    }

    private CommentListBlackItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Casts must follow sViewsWithIds; for example comment_iv is slot 12 here, not 13 as in
        // CommentItemBindingImpl. A mismatch throws ClassCastException.
        super(bindingComponent, view, 0, (ImageView) bindings[8], (LinearLayout) bindings[7], (TextView) bindings[9], (ImageView) bindings[12], (RelativeLayout) bindings[10], (LinearLayout) bindings[16], (LinearLayout) bindings[15], (TextView) bindings[11], (TextView) bindings[5], (TextView) bindings[6], (ImageView) bindings[13], (TextView) bindings[14], (SimpleDraweeView) bindings[2], (LinearLayout) bindings[3], (SimpleDraweeView) bindings[4], (TextView) bindings[1]);
        this.container = (LinearLayout) bindings[0];
        // Clears the tags that located the root and userName.
        this.container.setTag(null);
        this.userName.setTag(null);
        setRootTag(view);
        // Forces the first executeBindings to write userName.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, redirect3, false, 3995).isSupported) {
            synchronized (this) {
                // Overwrites rather than ORs, which is fine because bit 1 alone triggers the
                // rewrite.
                this.dirtyFlags = 2;
            }
            requestRebind();
        }
    }

    // The ids are the ones the setters pass to notifyPropertyChanged
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 11) {
            // The cast throws for a non-Comment variable; null is accepted.
            setComment((Comment) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction, where the flags are -1 and then 2, until
            // executeBindings zeroes them.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setComment(Comment comment) {
        if (!PatchProxy.proxy(new Object[]{comment}, this, redirect3, false, 3996).isSupported) {
            this.comment = comment;
            synchronized (this) {
                // OR preserves a pending bit 1, so a full invalidation is not lost.
                this.dirtyFlags |= 1;
            }
            // Listeners hear about id 11 before the rebind is requested; the view text updates
            // later, in executeBindings.
            notifyPropertyChanged(11);
            super.requestRebind();
        }
    }

    @Override
    public void executeBindings() {
        if (!PatchProxy.proxy(new Object[0], this, redirect3, false, 3997).isSupported) {
            long dirty;
            synchronized (this) {
                // Snapshot and reset happen under one lock, so a concurrent setComment lands
                // either in this pass or in the next.
                dirty = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
            Comment comment = this.comment;
            String nickname = null;
            // dirty & 3 is nonzero for 1, 2 or 3, meaning after setComment, after invalidateAll,
            // or after both.
            long changed = dirty & 3;
            if (changed != 0) {
                // A null Comment or a null account leaves nickname null instead of throwing.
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
        // Nothing is observed, so no field change causes a rebind.
        return false;
    }
}
