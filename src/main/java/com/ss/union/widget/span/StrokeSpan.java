/*
 * Character style that thickens the glyphs of the text it covers by painting each one filled and
 * outlined with the stroke width given at construction. updateDrawState changes only the paint's
 * style and stroke width.
 */
package com.ss.union.widget.span;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class StrokeSpan extends CharacterStyle {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final float strokeWidth;

    public StrokeSpan(float size) {
        strokeWidth = size;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.proxy(new Object[]{tp}, this, changeQuickRedirect2, false, 12631).isSupported) {
            return;
        }
        // FILL_AND_STROKE adds the outline on top of the fill, so a larger width gives heavier
        // text.
        tp.setStyle(Paint.Style.FILL_AND_STROKE);
        tp.setStrokeWidth(strokeWidth);
    }
}
