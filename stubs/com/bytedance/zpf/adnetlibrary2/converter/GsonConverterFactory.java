package com.bytedance.zpf.adnetlibrary2.converter;

import com.google.gson.Gson;

/** Stand-in for the network library's Gson converter factory: the Gson that bodies go through. */
public final class GsonConverterFactory {
    private final Gson gson;

    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static GsonConverterFactory create() {
        return create(new Gson());
    }

    public static GsonConverterFactory create(Gson gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        return new GsonConverterFactory(gson);
    }

    public Gson a() {
        return gson;
    }
}
