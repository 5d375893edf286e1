package com.bytedance.retrofit2.e;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Stand-in for the Retrofit fork's TypedByteArray: bytes with a mime type, usable both ways. */
public class e implements g, h {
    private final String mimeType;
    private final byte[] bytes;
    private final String fileName;

    public e(String mimeType, byte[] bytes) {
        this(mimeType, bytes, null);
    }

    public e(String mimeType, byte[] bytes, String fileName) {
        this.mimeType = mimeType == null ? "application/unknown" : mimeType;
        this.bytes = bytes == null ? new byte[0] : bytes;
        this.fileName = fileName;
    }

    public byte[] c() {
        return bytes;
    }

    public String d() {
        return fileName;
    }

    @Override
    public String a() {
        return mimeType;
    }

    @Override
    public long b() {
        return bytes.length;
    }

    @Override
    public void a(OutputStream out) throws IOException {
        out.write(bytes);
    }

    @Override
    public InputStream h_() throws IOException {
        return new ByteArrayInputStream(bytes);
    }
}
