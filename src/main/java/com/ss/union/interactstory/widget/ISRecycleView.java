/*
 * A RecyclerView that always measures its height as AT_MOST a very large size, so it can grow to
 * fit all its rows instead of being limited by the height its parent offers.
 */
package com.ss.union.interactstory.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ISRecycleView extends RecyclerView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ISRecycleView(Context context) {
        super(context);
    }

    public ISRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        if (!PatchProxy.proxy(new Object[]{new Integer(widthSpec), new Integer(heightSpec)}, this, changeQuickRedirect, false, 11410).isSupported) {
            // A MeasureSpec keeps its size in the low 30 bits and its mode in the top 2, so
            // Integer.MAX_VALUE >> 2 (536870911) fits the size field while Integer.MAX_VALUE would
            // spill into the mode bits.
            super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
        }
    }
}
