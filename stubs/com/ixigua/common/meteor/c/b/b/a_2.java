package com.ixigua.common.meteor.c.b.b;

/** Stand-in for the barrage library: a text with its size, colour and stroke. */
public class a_2 {
    private String text = "";
    private float size = 40f;
    private int color = 0xFFFFFFFF;
    private int strokeColor;
    private float strokeWidth;

    public void a(String text) {
        this.text = text == null ? "" : text;
    }

    public String h() {
        return text;
    }

    public void a(float size) {
        this.size = size;
    }

    public float i() {
        return size;
    }

    public void a(int color) {
        this.color = color;
    }

    public int j() {
        return color;
    }

    /** Stroke colour (b and c both set it). */
    public void b(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public void c(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public int k() {
        return strokeColor;
    }

    public void b(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public float l() {
        return strokeWidth;
    }
}
