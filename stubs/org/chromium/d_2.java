package org.chromium;

/** Stand-in for the Cronet plug-in's adapter holder; there is no Cronet here, it only keeps it. */
public class d_2 {
    private static final d_2 INSTANCE = new d_2();
    private Object adapter;

    public static d_2 a() {
        return INSTANCE;
    }

    public void setAdapter(Object adapter) {
        this.adapter = adapter;
    }

    public Object getAdapter() {
        return adapter;
    }
}
