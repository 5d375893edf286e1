package com.ss.android.download.api.download;

/** Stand-in for the download SDK: event labels of a download button, made by {@link a_2}. */
public class c_2 implements DownloadEventConfig {
    public final String clickButtonTag;
    public final String clickStartLabel;
    public final String clickPauseLabel;
    public final String clickContinueLabel;
    public final String clickInstallLabel;
    public final String clickOpenLabel;
    public final String downloadFailedLabel;
    public final boolean[] flags;

    c_2(a_2 b) {
        clickButtonTag = b.tag;
        clickStartLabel = b.start;
        clickPauseLabel = b.pause;
        clickContinueLabel = b.resume;
        clickInstallLabel = b.install;
        clickOpenLabel = b.open;
        downloadFailedLabel = b.failed;
        flags = b.flags.clone();
    }

    public static class a_2 {
        String tag, start, pause, resume, install, open, failed;
        final boolean[] flags = new boolean[4];

        public a_2 a(String v) { tag = v; return this; }

        public a_2 b(String v) { start = v; return this; }

        public a_2 c(String v) { pause = v; return this; }

        public a_2 d(String v) { resume = v; return this; }

        public a_2 e(String v) { install = v; return this; }

        public a_2 f(String v) { open = v; return this; }

        public a_2 g(String v) { failed = v; return this; }

        public a_2 a(boolean v) { flags[0] = v; return this; }

        public a_2 b(boolean v) { flags[1] = v; return this; }

        public a_2 c(boolean v) { flags[2] = v; return this; }

        public a_2 d(boolean v) { flags[3] = v; return this; }

        public c_2 a() {
            return new c_2(this);
        }
    }
}
