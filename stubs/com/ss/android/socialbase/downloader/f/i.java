package com.ss.android.socialbase.downloader.f;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for the download SDK: a download connection with its body stream. */
public interface i extends g {
    InputStream getInputStream() throws IOException;

    void end();
}
