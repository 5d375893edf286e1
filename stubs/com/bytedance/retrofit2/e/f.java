package com.bytedance.retrofit2.e;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

/** Stand-in for the Retrofit fork's TypedFile: a file sent as a body or part. */
public class f implements g, h {
    private final String mimeType;
    private final File file;

    public f(String mimeType, File file) {
        this.mimeType = mimeType == null ? "application/octet-stream" : mimeType;
        this.file = file;
    }

    public File c() {
        return file;
    }

    @Override
    public String a() {
        return mimeType;
    }

    @Override
    public long b() {
        return file.length();
    }

    @Override
    public void a(OutputStream out) throws IOException {
        Files.copy(file.toPath(), out);
    }

    @Override
    public InputStream h_() throws IOException {
        return new FileInputStream(file);
    }
}
