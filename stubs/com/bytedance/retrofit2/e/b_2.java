package com.bytedance.retrofit2.e;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/** Stand-in for the Retrofit fork's FormUrlEncodedTypedOutput: a form body built field by field. */
public class b_2 implements h {
    private final ByteArrayOutputStream content = new ByteArrayOutputStream();

    public void a(String name, String value) {
        a(name, true, value, true);
    }

    public void a(String name, boolean encodeName, String value, boolean encodeValue) {
        if (name == null) {
            throw new NullPointerException("name");
        }
        try {
            if (content.size() > 0) {
                content.write('&');
            }
            String n = encodeName ? URLEncoder.encode(name, "UTF-8") : name;
            String v = value == null ? "" : (encodeValue ? URLEncoder.encode(value, "UTF-8") : value);
            content.write(n.getBytes("UTF-8"));
            content.write('=');
            content.write(v.getBytes("UTF-8"));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public String a() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    @Override
    public long b() {
        return content.size();
    }

    @Override
    public void a(OutputStream out) throws IOException {
        out.write(content.toByteArray());
    }
}
