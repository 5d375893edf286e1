package com.ixigua.common.meteor.c.b;

/** Stand-in for the barrage library: makes the draw items of one item type. */
public interface b_2 {
    int a();

    a_2 b();
}
