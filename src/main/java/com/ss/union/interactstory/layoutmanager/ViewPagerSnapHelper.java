package com.ss.union.interactstory.layoutmanager;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ViewPagerSnapHelper extends PagerSnapHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    private int lastDistanceX = 95;

    private int lastDistanceY;

    @Override
    public int[] calculateDistanceToFinalSnap(
            RecyclerView.LayoutManager layoutManager, View targetView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutManager, targetView}, this,
                changeQuickRedirect, false, 7442);
        if (result.isSupported) {
            return (int[]) result.result;
        }
        // A null result from super is passed straight back.
        int[] out = super.calculateDistanceToFinalSnap(layoutManager, targetView);
        if (null == out) return out;
        // Other layout managers, and any page where the last visible item is not the last item, get super's distances
        // unchanged. On that page an out[0] of -40 becomes 40, changed in place in the returned
        // array.
        if (layoutManager instanceof LinearLayoutManager) {
            if (((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                // On the last page the horizontal distance is used as an absolute value
                out[0] = Math.abs(out[0]);
                lastDistanceX = out[0];
                lastDistanceY = out[1];
            }
        }
        return out;
    }

}
