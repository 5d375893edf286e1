package com.ss.union.interactstory;

import java.io.IOException;

import standin.server.StoryServer;

/** The stand-in server on this machine, started once, with the app's base URL and the ad reward callback pointed at it. */
public final class StandInServer {
    private static StoryServer server;

    private StandInServer() {
    }

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        server = new StoryServer(StoryServer.loadSeed(null));
        String base = "http://127.0.0.1:" + server.start(0) + "/";
        System.setProperty("story.base.url", base);
        System.setProperty("ttnet.redirect", base);
        System.setProperty("ad.reward.url", base + "ad/reward");
    }

    /** The SMS code the stand-in sent to this number. */
    public static String smsCode(String mobile) {
        return server.smsCode(mobile);
    }

    /** What the stand-in kept of the writes to a path it has no route of its own for, as JSON. */
    public static String kept(String path) {
        return server.kept(path);
    }
}
