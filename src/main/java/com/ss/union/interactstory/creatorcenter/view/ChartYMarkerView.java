/*
 * Shows an entry's b() value as text and draws the view shifted by both parts of its offset around
 * a chart point. The constructor sets a 3 dp bottom margin on the shadow_ll child once.
 * SSLineChart sets the text through a(Entry, d_2) and then draws the view through a(Canvas, float,
 * float).
 */
package com.ss.union.interactstory.creatorcenter.view;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.d.d_2;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.i.e;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.fiction.UiExtensionsKt;

public class ChartYMarkerView extends MarkerView {
    private final TextView contentView;

    public static ChangeQuickRedirect patchRedirect;

    public ChartYMarkerView(Context context) {
        super(context, R.layout.is_chart_marker_view);
        contentView = findViewById(R.id.tvContent);
        // The cast needs shadow_ll's layout params to be RelativeLayout.LayoutParams, or it throws
        // ClassCastException; setMargins also sets the left, top and right margins to zero.
        RelativeLayout.LayoutParams llLp = (RelativeLayout.LayoutParams) findViewById(R.id.shadow_ll).getLayoutParams();
        llLp.setMargins(0, 0, 0, UiExtensionsKt.dpToPx(3));
    }

    // refreshing the content
    @Override
    public void a(Entry e, d_2 highlight) {
        if (PatchProxy.proxy(new Object[]{e, highlight}, this, patchRedirect, false, 3592).isSupported) {
            return;
        }
        // set the entry-value as the display text
        contentView.setText(String.valueOf(e.b()));

        // The text is set before super.a receives the entry and highlight.
        super.a(e, highlight);
    }

    @Override
    public void a(Canvas canvas, float posX, float posY) {
        if (PatchProxy.proxy(new Object[]{canvas, new Float(posX), new Float(posY)}, this, patchRedirect, false, 3593).isSupported) {
            return;
        }
        e offset = a(posX, posY);

        // With offset.a = -40 and offset.b = -30, a point at (200, 150) puts the view's top-left
        // corner at (160, 120), centred above the point.
        int saveId = canvas.save();
        // translate to the correct position and draw
        canvas.translate(posX + offset.a, posY + offset.b);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }

    @Override
    public e getOffset() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3594);
        if (patchProxyResult.isSupported) {
            return (e) patchProxyResult.result;
        }
        // For a view 80 px wide and 30 px high this gives e(-40, -30).
        return new e(-(getWidth() / 2), -getHeight());
    }
}
