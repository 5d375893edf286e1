/*
 * Draws the view from the is_chart_marker_view_circle layout at a chart point that SSLineChart
 * passes in. It shifts the canvas by an offset plus an extra UiExtensionsKt.dpToPx(2) downward,
 * draws, and then restores the canvas.
 */
package com.ss.union.interactstory.creatorcenter.view;

import android.content.Context;
import android.graphics.Canvas;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.i.e;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.fiction.UiExtensionsKt;

public class ChartCircleMarkerView extends MarkerView {

    public static ChangeQuickRedirect patchRedirect;

    public ChartCircleMarkerView(Context context) {
        super(context, R.layout.is_chart_marker_view_circle);
    }

    @Override
    public void a(Canvas canvas, float posX, float posY) {
        // When PatchProxy reports the call as supported, the method returns at once and draws
        // nothing.
        if (PatchProxy.proxy(new Object[]{canvas, new Float(posX), new Float(posY)}, this, patchRedirect, false, 3587).isSupported) {
            return;
        }
        e offset = a(posX, posY);

        // Saving here and restoring to saveId keeps the translation from moving anything drawn on
        // the canvas later.
        int saveId = canvas.save();
        // translate to the correct position and draw
        canvas.translate(posX + offset.a, posY + offset.b + UiExtensionsKt.dpToPx(2));
        draw(canvas);
        canvas.restoreToCount(saveId);
    }

    @Override
    public e getOffset() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3588);
        if (patchProxyResult.isSupported) {
            return (e) patchProxyResult.result;
        }
        // Integer division halves the width, so a view 101 px wide and 20 px high gives e(-50,
        // -20).
        return new e(-(getWidth() / 2), -getHeight());
    }
}
