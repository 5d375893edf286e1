package com.ixigua.common.meteor.c.b.a;

import android.graphics.Bitmap;

/** Stand-in for the barrage library: an icon's bitmap. */
public class a_2 {
    private Bitmap bitmap;

    public void a(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap b() {
        return bitmap;
    }
}
