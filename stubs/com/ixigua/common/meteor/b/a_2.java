package com.ixigua.common.meteor.b;

/** Stand-in for the barrage library: one barrage item's data (type, id, start time, layer). */
public class a_2 {
    private long startTime;
    private long id;
    private int layer;

    /** Item type; picks the draw item factory. */
    public int d() {
        return 0;
    }

    public void a(long startTime) {
        this.startTime = startTime;
    }

    public long g() {
        return startTime;
    }

    public void a(int layer) {
        this.layer = layer;
    }

    public int h() {
        return layer;
    }

    public void b(long id) {
        this.id = id;
    }

    public long b() {
        return id;
    }
}
