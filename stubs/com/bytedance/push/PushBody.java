// Stand-in for the push SDK's message body.
package com.bytedance.push;

public class PushBody {
    public long id;
    public String openUrl;
}
