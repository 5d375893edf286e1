package com.bytedance.sdk.account.platform.b;

import java.util.Set;

/** Stand-in for the platform SDK's authorization request: a scopes, d platform app id, e state. */
public class f {
    public Set<String> a;
    public String d;
    public String e;
}
