/*
 * A ViewPager whose touch handling catches an IllegalArgumentException thrown by the base class
 * and returns false instead of letting it propagate. Each override first calls PatchProxy.proxy
 * and, when the call is reported as supported, returns the proxied result cast to Boolean.
 */
package com.ss.union.interactstory.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ISViewPager extends ViewPager {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ISViewPager(Context context) {
        super(context);
    }

    public ISViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 11412);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // If the exception is thrown, the event is passed on as not handled.
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            com.bytedance.services.apm.api.a_2.a(e, "拦截ViewPager onTouchEvent");
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 11411);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Returning false here means the pager does not take over the gesture, so touch events
        // keep going to its children.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            com.bytedance.services.apm.api.a_2.a(e, "拦截ViewPager onInterceptTouchEvent事件");
            return false;
        }
    }
}
