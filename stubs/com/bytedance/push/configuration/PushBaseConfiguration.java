// Stand-in for the push SDK's base configuration: app params, push host, debug flag.
package com.bytedance.push.configuration;

import com.bytedance.push.PushConfigParams;

public class PushBaseConfiguration {
    public final PushConfigParams params;
    public final String host;
    public final boolean debug;

    public PushBaseConfiguration(PushConfigParams params, String host, boolean debug) {
        this.params = params;
        this.host = host;
        this.debug = debug;
    }
}
