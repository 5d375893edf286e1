/*
 * A clickable text span that draws its text in a fixed color, optionally underlined, and on click
 * calls an optional listener and then opens the stored text as a URL. Both overrides first hand
 * the call to the hotfix proxy, which can take over the body.
 */
package com.ss.union.base.link;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.core.intent.UrlRouter;
import com.ss.union.widget.util.WindowUtils;

public class LinkSpan extends ClickableSpan {
    // Hotfix redirect hook; set when a patch is loaded.
    public static ChangeQuickRedirect changeQuickRedirect;
    private ClickListener listener;
    private final Context context;
    private final String text;
    private final int color;
    private final boolean underlined;

    public LinkSpan(Context context, String text, int color) {
        this(context, text, color, false);
    }

    public LinkSpan(Context context, String text, int color, boolean underlined) {
        this.context = context;
        this.text = text;
        this.color = color;
        this.underlined = underlined;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // A supported result means the proxy handled the call, so default painting is skipped.
        if (PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 67).isSupported) {
            return;
        }
        // The parent sets link color and underline; the next two lines override both.
        super.updateDrawState(ds);
        ds.setColor(color);
        ds.setUnderlineText(underlined);
    }

    @Override
    public void onClick(View widget) {
        if (PatchProxy.proxy(new Object[]{widget}, this, changeQuickRedirect, false, 66).isSupported) {
            return;
        }
        // Taps judged too fast are dropped, so neither the listener nor the router runs.
        if (WindowUtils.isVeryFastTap()) {
            return;
        }

        // The listener runs before the URL opens; a null listener just skips the callback.
        if (listener != null) {
            listener.onLinkClick(widget);
        }
        UrlRouter.openUrl(context, text);
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public interface ClickListener {
        void onLinkClick(View widget);
    }
}
