/*
 * Lazily created singleton that is both a MemoryTrimmableRegistry and a MemoryTrimmable, holding
 * at most one listener and passing each trim call to it. Registering replaces the current
 * listener; unregistering clears it only for that same instance; trimming with none registered
 * does nothing.
 */
package com.ss.union.interactstory.hotfix;

/**
 * 将内存裁剪事件转发给当前注册的监听者
 *
 */
public class MemoryTrimDispatcher implements com.facebook.common.memory.MemoryTrimmable, com.facebook.common.memory.MemoryTrimmableRegistry {

    private com.facebook.common.memory.MemoryTrimmable listener;

    private static MemoryTrimDispatcher instance;

    /**
     * Synchronized so concurrent first calls share one instance.
     */
    public synchronized static MemoryTrimDispatcher getInstance() {
        if (instance == null) {
            instance = new MemoryTrimDispatcher();
        }
        return instance;
    }

    @Override
    public void registerMemoryTrimmable(com.facebook.common.memory.MemoryTrimmable trimmable) {
        this.listener = trimmable;
    }

    @Override
    public void unregisterMemoryTrimmable(com.facebook.common.memory.MemoryTrimmable trimmable) {
        if (listener == trimmable) {
            listener = null;
        }
    }

    @Override
    public void trim(com.facebook.common.memory.MemoryTrimType trimType) {
        if (listener != null) {
            listener.trim(trimType);
        }
    }
}
