/*
 * Display-only progress bar built on SSSeekBar: both constructors turn clicking off, and the owner
 * pushes in play and buffer positions through setPlayProgress and setBufferProgress, which hand
 * them to the inherited primary and secondary progress. After each layout it copies the view's
 * width into the inherited barWidth field, so that field tracks the laid-out size.
 */
package com.ss.union.interactstory.video.layer.progressbar;

import android.content.Context;
import android.util.AttributeSet;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.video.layer.SSSeekBar;

/**
 * 仿SeekBar，但是不能seek。
 */
public class SSProgressBar extends SSSeekBar {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SSProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Turning clicking off is how this subclass is made non-interactive, in line with the
        // class note above.
        setClickable(false);
    }

    public SSProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(false);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // If PatchProxy reports the call as handled, the method returns without running its body;
        // the same guard opens the other methods here.
        if (PatchProxy.proxy(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(left), new Integer(top),
                new Integer(right), new Integer(bottom)}, this, changeQuickRedirect, false, 11218).isSupported) {
            return;
        }
        super.onLayout(changed, left, top, right, bottom);
        // Read after super.onLayout so getWidth already reflects the new bounds.
        barWidth = getWidth();
    }

    public void setPlayProgress(final float progress) {
        if (PatchProxy.proxy(new Object[]{new Float(progress)}, this, changeQuickRedirect, false, 11217).isSupported) {
            return;
        }
        setProgress(progress);
    }

    public void setBufferProgress(final float progress) {
        if (PatchProxy.proxy(new Object[]{new Float(progress)}, this, changeQuickRedirect, false, 11219).isSupported) {
            return;
        }
        setSecondaryProgress(progress);
    }
}
