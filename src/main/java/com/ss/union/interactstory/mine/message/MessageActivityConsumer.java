/*
 * RxJava consumer that casts each emitted value to UnreadCount and passes it to the activity's
 * updateNoticeBadge. When the patch proxy reports the call as supported, accept returns before
 * doing so.
 */
package com.ss.union.interactstory.mine.message;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.mine.unread.model.UnreadCount;

public final class MessageActivityConsumer
        implements io.reactivex.functions.Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final MessageActivity activity;

    MessageActivityConsumer(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object value) throws Exception {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 8123).isSupported) {
            return;
        }
        // A value of any other type throws ClassCastException out of accept. A null value passes
        // the cast and reaches updateNoticeBadge as null.
        activity.updateNoticeBadge(((UnreadCount) value));
    }

}
