package com.ixigua.common.meteor.a;

/** Stand-in for the barrage library: receives the view's events. */
public interface i {
    void a(f event);
}
