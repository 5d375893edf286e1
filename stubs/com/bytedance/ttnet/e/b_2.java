package com.bytedance.ttnet.e;

import org.json.JSONObject;

/** Stand-in for TTNet's request info (timings of one request), handed to the hooks. */
public class b_2 extends com.bytedance.frameworks.baselib.network.http.a_2 {
    public String a;
    public Object b;
    public long c;
    public long d;
    public long e;
    public long f;
    public long g;
    public long h;
    public int i;
    public long j;
    public long k;
    public long l;
    public long m;
    public long o;
    public boolean p;
    public long q;
    public long r;
    public long s;
    public long t;
    public int v;
    public String y;
    public JSONObject z;
    public boolean A;
}
