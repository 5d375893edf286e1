/*
 * Registers app-wide Glide components so that loading a GlideUrl into an InputStream goes through
 * GlideUrlLoader.Factory. Because replace is used rather than append, Glide's own loaders for that
 * model and data pair no longer serve these requests.
 */
package com.ss.union.interactstory.ttnetglide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import imageloader.GlideUrlLoader;

import java.io.InputStream;

public class MyGlideModule extends AppGlideModule {
    /**
     * Only GlideUrlLoader.Factory is handed to the registry.
     */
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        registry.replace(GlideUrl.class, InputStream.class, new GlideUrlLoader.Factory());
    }
}
