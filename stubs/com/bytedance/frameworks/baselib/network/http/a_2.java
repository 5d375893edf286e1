package com.bytedance.frameworks.baselib.network.http;

/** Stand-in for the network library's base request info, passed to the api hooks. */
public class a_2 {
}
