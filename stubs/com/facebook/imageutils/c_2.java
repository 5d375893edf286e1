// Stand-in for the image library fork's native-library hook: keeps the loader the app installs
// and loads libraries through it (System.loadLibrary when none is set).
package com.facebook.imageutils;

public class c_2 {
    public interface a_2 {
        void a(String libraryName);
    }

    private static volatile a_2 loader;

    public static void a(a_2 libraryLoader) {
        loader = libraryLoader;
    }

    public static void load(String libraryName) {
        a_2 current = loader;
        if (current != null) {
            current.a(libraryName);
        } else {
            System.loadLibrary(libraryName);
        }
    }
}
