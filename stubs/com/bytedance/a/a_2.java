// Stand-in for the common-params level: L0 the basic app fields, L1 adds the device fields.
package com.bytedance.a;

public enum a_2 {
    L0, L1
}
