package com.bytedance.retrofit2.e;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Stand-in for the Retrofit fork's MimeUtil: the charset named in a content type. */
public final class c_2 {
    private static final Pattern CHARSET = Pattern.compile("\\Wcharset=([^\\s;]+)", Pattern.CASE_INSENSITIVE);

    private c_2() {
    }

    public static String a(String mimeType, String defaultCharset) {
        Matcher m = CHARSET.matcher(mimeType == null ? "" : mimeType);
        if (m.find()) {
            return m.group(1).replaceAll("[\"\\\\]", "");
        }
        return defaultCharset;
    }
}
