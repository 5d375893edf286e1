// Stand-in for the APM memory widget: holds its config; no heap dumps are taken.
package com.bytedance.memory;

import com.bytedance.memory.f.a_2;

public class MemoryWidget {

    private final a_2 config;
    private final Object listener;

    public MemoryWidget(a_2 config, Object listener) {
        this.config = config;
        this.listener = listener;
    }
}
