package org.chromium;

/** Stand-in for the Cronet engine's adapter holder; there is no Cronet here, it only keeps it. */
public class c_2 {
    private static final c_2 INSTANCE = new c_2();
    private Object adapter;

    public static c_2 a() {
        return INSTANCE;
    }

    public void a(Object adapter) {
        this.adapter = adapter;
    }

    public Object b() {
        return adapter;
    }
}
