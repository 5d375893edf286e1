package com.bytedance.ttnet.e;

/** Stand-in for TTNet's extra request info: retry indexes. */
public class d_2 {
    public int q;
    public int r;
}
