/*
 * Passes an ActionDialog exchange result to FeedbackHelper.handleFeedbackAction, together with the
 * feedback button and context captured when the listener was built.
 */
package com.ss.union.interactstory.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class FeedbackActionListener implements ActionDialog.OnExchangeListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final View feedbackBtn;
        private final Context context;

        /**
         * Package-private; FeedbackHelper.showFeedbackDialog creates one for each dialog it shows.
         */
        FeedbackActionListener(View feedbackBtn, Context context) {
            this.feedbackBtn = feedbackBtn;
            this.context = context;
        }

        @Override
        public void onResult(Dialog dialog, int exchangeTid, String feedbackLinkUrl) {
            if (PatchProxy.proxy(new Object[]{dialog, new Integer(exchangeTid), feedbackLinkUrl}, this,
                    changeQuickRedirect, false, 10391).isSupported) {
                return;
            }
            // The button is passed along so the handler can hide it once the dialog closes.
            FeedbackHelper.handleFeedbackAction(feedbackBtn, context, dialog, exchangeTid, feedbackLinkUrl);
        }
    }
