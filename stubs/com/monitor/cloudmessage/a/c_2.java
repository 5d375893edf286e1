// Stand-in for the cloud-message SDK's log collector: a() lists the files for a time range,
// b() reports how that went.
package com.monitor.cloudmessage.a;

import java.util.List;
import org.json.JSONObject;

public interface c_2 {
    List<String> a(long start, long end, JSONObject params);

    com.monitor.cloudmessage.b.c_2 b();
}
