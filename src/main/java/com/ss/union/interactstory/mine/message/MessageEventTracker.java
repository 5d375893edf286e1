/*
 * Reports message page analytics through EventUtils.reportBundle. It sends a page show event with
 * a bundle the caller supplies, and click events for buttons and for single messages, both under
 * the messagepage_click event name.
 */
package com.ss.union.interactstory.mine.message;

import android.os.Bundle;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.utils.EventUtils;
import com.ss.union.model.message.Messages;

/**
 * 消息页面埋点
 */
public class MessageEventTracker {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void trackPageShow(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, null, changeQuickRedirect, true, 8142).isSupported) {
            return;
        }
        EventUtils.reportBundle("messagepage_show", bundle);
    }

    /**
     * Builds a fresh bundle that holds only button_name.
     */
    public static void trackButtonClick(String buttonName) {
        if (PatchProxy.proxy(new Object[]{buttonName}, null, changeQuickRedirect, true, 8141).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("button_name", buttonName);
        EventUtils.reportBundle("messagepage_click", bundle);
    }

    public static void trackMessageClick(Messages message, String tab) {
        if (PatchProxy.proxy(new Object[]{message, tab}, null, changeQuickRedirect, true, 8143).isSupported) {
            return;
        }
        Bundle args = new Bundle();
        // if_new is the negation of the read flag, so an unread message reports the string "true"
        // and a read one reports "false".
        args.putString("if_new", String.valueOf(!message.isRead_or_not()));
        // 只上报系统消息的消息id
        if (message.getSystemNotice() != null) {
            args.putString("message_id", String.valueOf(message.getSystemNotice().getId()));
        }
        // 特殊类型特殊处理
        if ("REPLY_FICTION".equals(message.getType())) {
            args.putString("message_type", "comment");
        } else if ("REPLY_COMMENT".equals(message.getType())){
            args.putString("message_type", "reply");
        } else if ("LIKE".equals(message.getType())) {
            args.putString("message_type", "comment_like");
        } else {
            args.putString("message_type", message.getType().toLowerCase());
        }
        // The tab is copied as given, so a null tab puts a null tab_type into the bundle.
        args.putString("tab_type", tab);
        EventUtils.reportBundle("messagepage_click", args);
    }

}
