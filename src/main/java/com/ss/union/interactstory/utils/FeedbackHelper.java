/*
 * Shows the feedback dialog for a story and acts on the choice the user makes there.
 * showFeedbackDialog sends a click event, then builds an ActionDialog whose listener routes the
 * choice back into handleFeedbackAction. Depending on the choice, the handler either opens an
 * external app through openQrScanner or closes the dialog and hides the feedback button.
 * formatDuration is a separate helper that pads time parts to two digits with a shared
 * DecimalFormat.
 */
package com.ss.union.interactstory.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.model.core.Communication;

import java.text.DecimalFormat;

public class FeedbackHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final DecimalFormat timeFormat;

    static {
        timeFormat = new DecimalFormat("00");
    }

    /**
     * Splits the value into its quotient and remainder by 60, each padded to two digits; for
     * example, 125 gives "02:05" and 6000 gives "100:00".
     */
    public static String formatDuration(long duration) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(duration)}, null, changeQuickRedirect, true,
                10395);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder formattedDuration = new StringBuilder();
        if (duration >= 6000L) {
            formattedDuration.append(duration / 60L).append(":")
                    .append(timeFormat.format(duration % 60L));
        } else {
            formattedDuration.append(timeFormat.format(duration / 60L)).append(":")
                    .append(timeFormat.format(duration % 60L));
        }

        return formattedDuration.toString();
    }

    public static boolean openQrScanner(Context context, String code) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, code}, null, changeQuickRedirect, true,
                10393);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        try {
            Intent qqIntent = new Intent();
            // The code is appended unencoded to the end of the fixed URI.
            Uri qqUri = Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + code);
            qqIntent.setData(qqUri);
            context.startActivity(qqIntent);
            return true;
        } catch (Exception e) {}
        return false;
    }

    public static void showFeedbackDialog(Context context, Context resContext, String source, View feedbackBtn, String storyId, String storyType, ArrayMap<Integer, Communication> communicationArrayMap) {
        if (PatchProxy.proxy(new Object[]{context, resContext, source, feedbackBtn, storyId, storyType,
                communicationArrayMap}, null, changeQuickRedirect, true, 10396).isSupported) {
            return;
        }
        // A null context returns before either the event or the dialog is produced.
        if (context == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("story_id", storyId);
        EventSender.sendEvent(context, "player_feedbackicon_click", bundle);
        ActionDialog.Builder builder = new ActionDialog.Builder(context);
        // String.valueOf turns a null storyId into the text "null" for the dialog, while the event
        // bundle keeps the null.
        builder.source(source).communications(communicationArrayMap).resContext(resContext).storyId(String.valueOf(storyId)).storyType(storyType).listener(new FeedbackActionListener(feedbackBtn, context));
        ActionDialog dialog = builder.build();
        dialog.show();
    }

    static final void handleFeedbackAction(View feedbackBtn, Context context, Dialog dialog, int exchangeTid, String feedbackLinkUrl) {
        if (PatchProxy.proxy(new Object[]{feedbackBtn, context, dialog, new Integer(exchangeTid), feedbackLinkUrl},
                null, FeedbackHelper.changeQuickRedirect, true, 10394).isSupported) {
            return;
        }
        // Only tids 1 and 2 act; any other value does nothing.
        if (exchangeTid != 1) {
            if (exchangeTid == 2) {
                // The link URL is used as the code, and the boolean result is ignored.
                openQrScanner(context, feedbackLinkUrl);
                return;
            }
        } else {
            // The button is hidden only when a dialog was supplied to dismiss.
            if (dialog != null) {
                dialog.dismiss();
                if (feedbackBtn != null) {
                    feedbackBtn.setVisibility(View.GONE);
                }
            }
        }
    }
}
