package com.bytedance.ttnet.http;

/** Stand-in for TTNet's HttpRequestInfo (type only). */
public class HttpRequestInfo extends com.bytedance.ttnet.e.b_2 {
}
