/*
 * Shows a text label for a chart entry and draws it at a given x position with no vertical offset.
 * SSLineChart first calls a(Entry, d_2), which sets the text, and then calls a(Canvas, float,
 * float) with y set to the chart height minus this view's height. The text comes from the
 * ChartDataSource when one was given, or else from the entry's raw i() value.
 */
package com.ss.union.interactstory.creatorcenter.view;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.d.d_2;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.i.e;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.creator.data.IncomeChartHelper;

public class ChartXMarkerView extends MarkerView {
    private final TextView contentView;
    /**
     * May be null; a(Entry, d_2) then shows String.valueOf of the entry's i() value instead of a
     * formatted label.
     */
    private final IncomeChartHelper.ChartDataSource formatter;

    public static ChangeQuickRedirect patchRedirect;

    public ChartXMarkerView(Context context, IncomeChartHelper.ChartDataSource formatter) {
        super(context, R.layout.is_chart_marker_view);
        contentView = findViewById(R.id.tvContent);
        this.formatter = formatter;
    }

    // refreshing the content
    @Override
    public void a(Entry e, d_2 highlight) {
        // A supported PatchProxy call skips the whole update, so the text keeps its previous
        // value.
        if (PatchProxy.proxy(new Object[]{e, highlight}, this, patchRedirect, false, 3589).isSupported) {
            return;
        }
        // set the entry to be displayed
        if (formatter != null) {
            contentView.setText(formatter.getLabel(e.i()));
        } else {
            // set the entry-value as the display text
            contentView.setText(String.valueOf(e.i()));
        }


        // The text is already set by the time super.a receives the same entry and highlight.
        super.a(e, highlight);
    }

    @Override
    public void a(Canvas canvas, float posX, float posY) {
        if (PatchProxy.proxy(new Object[]{canvas, new Float(posX), new Float(posY)}, this, patchRedirect, false, 3590).isSupported) {
            return;
        }
        e offset = a(posX, posY);

        // Only offset.a is applied, so the view's top edge sits at posY; when posY is the chart
        // height minus the view's height, the view's bottom lines up with the chart's bottom.
        int saveId = canvas.save();
        // translate to the correct position and draw
        canvas.translate(posX + offset.a, posY);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }

    @Override
    public e getOffset() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3591);
        if (patchProxyResult.isSupported) {
            return (e) patchProxyResult.result;
        }
        return new e(-(getWidth() / 2), -getHeight());
    }
}
