// Stand-in for a pipeline mode switch of the image library fork: keeps the mode the app picks.
package com.facebook.imagepipeline.c;

public class b_2 {
    public static final int a = 0;
    public static final int b = 1;

    private static volatile int mode = a;

    public static void a(int value) {
        mode = value;
    }
}
