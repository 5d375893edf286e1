// Stand-in for the crash SDK's attach-data callback: extra fields for a crash report of a type.
package com.bytedance.crash;

import java.util.Map;

public interface a_2 {
    Map a(d_2 type);
}
