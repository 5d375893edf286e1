/*
 * When the class is first used, it loads the native library bd_sb and then runs the native
 * hookJNIEnv through Anchor.initNatives.
 */
package com.syteto.tinker;

public final class MiraSandbox {
    static {
        System.loadLibrary("bd_sb");
        Anchor.initNatives();
    }

    public static class Anchor {

        public static void initNatives(){
            hookJNIEnv();
        }

        public static native void hookJNIEnv();

        public static native void mark0();

        public static native void mark1();
    }
}
