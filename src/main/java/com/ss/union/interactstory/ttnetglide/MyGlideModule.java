package com.ss.union.interactstory.ttnetglide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import imageloader.GlideUrlLoader;

import java.io.InputStream;

public class MyGlideModule extends AppGlideModule {
    /**
     * The builder is left untouched; only GlideUrlLoader.Factory is handed to the registry.
     */
    @Override
    public void a(Context context, GlideBuilder glideBuilder, Registry registry) {
        registry.b(GlideUrl.class, InputStream.class, new GlideUrlLoader.Factory());
    }
}
