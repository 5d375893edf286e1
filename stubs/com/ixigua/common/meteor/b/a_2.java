package com.ixigua.common.meteor.b;

/** Stand-in for the barrage library: one barrage item's data (type, id, start time, layer). */
public class a_2 {
    private long startTime;
    private long id;
    private int layer;
    private int state;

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

    /** Display state: 1 moving, 2 selected. */
    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
