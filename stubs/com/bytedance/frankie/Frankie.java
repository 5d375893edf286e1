// Stand-in for the hot-fix (Frankie) SDK entry: keeps the host config; no patch is ever loaded.
package com.bytedance.frankie;

import android.util.Log;

public class Frankie {

    private static final String TAG = "Frankie";
    private static final Frankie INSTANCE = new Frankie();

    private IFrankieConfig config;

    public static Frankie getInstance() {
        return INSTANCE;
    }

    public void init(IFrankieConfig config) {
        this.config = config;
        Log.i(TAG, "init: app=" + config.getAppId() + " channel=" + config.getChannel());
    }

    /** No patch server is known to this stand-in, so no patch is fetched. */
    public void loadRemotePatch() {
        Log.i(TAG, "loadRemotePatch: no patch source, nothing loaded");
    }

    /** Nothing was patched, so there is nothing to roll back. */
    public void rescueIfNeed() {
        Log.i(TAG, "rescueIfNeed: no patch loaded");
    }
}
