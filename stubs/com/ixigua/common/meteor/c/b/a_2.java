package com.ixigua.common.meteor.c.b;

import android.graphics.Canvas;

import com.ixigua.common.meteor.a.d_2;

/** Stand-in for the barrage library: draws one item at a place with a size. */
public abstract class a_2 {
    private com.ixigua.common.meteor.b.a_2 data;
    private float left;
    private float top;
    private float width;
    private float height;

    public com.ixigua.common.meteor.b.a_2 a() {
        return data;
    }

    /** Keeps the data (the view calls {@link #b(com.ixigua.common.meteor.b.a_2)} to bind). */
    public void a(com.ixigua.common.meteor.b.a_2 data) {
        this.data = data;
    }

    /** Binds the data. */
    public void b(com.ixigua.common.meteor.b.a_2 data) {
        a(data);
    }

    public float b() {
        return left;
    }

    public void a(float left) {
        this.left = left;
    }

    public float c() {
        return top;
    }

    public void b(float top) {
        this.top = top;
    }

    public float d() {
        return width;
    }

    public void c(float width) {
        this.width = width;
    }

    public float e() {
        return height;
    }

    public void d(float height) {
        this.height = height;
    }

    public int j() {
        return 0;
    }

    /** Measures with the settings. */
    public void a(d_2 config) {
    }

    public abstract void a(Canvas canvas, d_2 config);

    /** Releases the data. */
    public void k() {
        data = null;
    }
}
