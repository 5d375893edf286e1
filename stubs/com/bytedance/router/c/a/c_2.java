// Stand-in for the router's failure kinds.
package com.bytedance.router.c.a;

public enum c_2 {
    ROUTE_NOT_FOUND, START_FAILED
}
