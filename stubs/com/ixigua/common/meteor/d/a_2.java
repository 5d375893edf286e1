package com.ixigua.common.meteor.d;

import android.graphics.PointF;
import android.graphics.RectF;

/** Stand-in for the barrage library: a tap on an item. */
public interface a_2 {
    void a(com.ixigua.common.meteor.b.a_2 data, RectF itemRect, PointF clickPoint);
}
