package com.ss.union.interactstory.ttnetglide;

import android.content.Context;

import d.e.a.c_2;
import d.e.a.i_2;
import d.e.a.o.q.g_2;
import d.e.a.q.a_2;
import imageloader.GlideUrlLoader;

import java.io.InputStream;

public class MyGlideModule extends a_2 {
    /**
     * The builder is left untouched; only GlideUrlLoader.Factory is handed to the registry.
     */
    @Override
    public void a(Context context, c_2 glideBuilder, i_2 registry) {
        registry.b(g_2.class, InputStream.class, new GlideUrlLoader.Factory());
    }
}
