// Stand-in for the image library fork's network settings: holds the request/retry timeouts and
// three switches the app sets; the plain fetcher (b_2) keeps its own defaults.
package com.facebook.net;

import java.util.ArrayList;
import java.util.List;

public class h {
    private static final h INSTANCE = new h();

    private final List<Integer> requestTimeouts = new ArrayList<>();
    private final List<Integer> retryTimeouts = new ArrayList<>();
    private boolean switchA;
    private boolean switchB;
    private boolean switchC;

    public static h a() {
        return INSTANCE;
    }

    public synchronized void a(List<Integer> requestTimeouts, List<Integer> retryTimeouts) {
        this.requestTimeouts.clear();
        if (requestTimeouts != null) this.requestTimeouts.addAll(requestTimeouts);
        this.retryTimeouts.clear();
        if (retryTimeouts != null) this.retryTimeouts.addAll(retryTimeouts);
    }

    public void a(boolean value) {
        switchA = value;
    }

    public void b(boolean value) {
        switchB = value;
    }

    public void c(boolean value) {
        switchC = value;
    }
}
