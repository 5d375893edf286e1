/*
 * Implements ImageLoader with Fresco. Each call builds an ImageRequest and hands it to one shared
 * helper that sets a new controller on the drawee view. Thumbnail methods may first set
 * placeholder and failure images. The grid request is resized to a square, and the original-photo
 * request skips the disk cache. The animated flag only turns on auto-play of animations.
 */
package com.bd.ad.vmatisse.matisse.loader.engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bd.ad.vmatisse.matisse.loader.ImageLoader;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import me.relex.photodraweeview.PhotoDraweeView;

/**
 * ImageLoader on Fresco.
 */
public class FrescoEngine implements ImageLoader {

    @Override
    public void loadThumbnail(Context context, int mipmapId, Drawable placeholder, SimpleDraweeView thumbnail, Uri original) {
        setPlaceholders(thumbnail, mipmapId, placeholder);
        load(thumbnail, ImageRequest.fromUri(original), false);
    }

    @Override
    public void loadGridImage(Context context, Uri original, SimpleDraweeView thumbnail, int resize) {
        // The same bound on both sides, e.g. 135 decodes the image within about 135 × 135.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(original)
                .setResizeOptions(new ResizeOptions(resize, resize))
                .build();
        load(thumbnail, request, false);
    }

    @Override
    public void loadPhoto(Context context, PhotoDraweeView imageView, Uri uri) {
        load(imageView, ImageRequest.fromUri(uri), false);
    }

    @Override
    public void loadAnimatedThumbnail(Context context, int mipmapId, Drawable placeholder, SimpleDraweeView simpleDraweeView, Uri uri) {
        setPlaceholders(simpleDraweeView, mipmapId, placeholder);
        load(simpleDraweeView, ImageRequest.fromUri(uri), true);
    }

    @Override
    public void loadAnimatedPhoto(Context context, PhotoDraweeView photoDraweeView, Uri uri) {
        load(photoDraweeView, ImageRequest.fromUri(uri), true);
    }

    /** Fetched from its source again, past the disk cache. */
    @Override
    public void loadOriginalPhoto(Context context, PhotoDraweeView thumbnail, Uri uri) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .disableDiskCache()
                .build();
        load(thumbnail, request, false);
    }

    private static void setPlaceholders(SimpleDraweeView view, int mipmapId, Drawable placeholder) {
        // A null placeholder keeps the view's current one, and a mipmapId of 0 sets no failure
        // image.
        if (placeholder != null) {
            view.getHierarchy().setPlaceholderImage(placeholder);
        }
        if (mipmapId != 0) {
            view.getHierarchy().setFailureImage(mipmapId);
        }
    }

    private static void load(SimpleDraweeView view, ImageRequest request, boolean animated) {
        // Passing the old controller lets Fresco reuse it for this view instead of building one
        // from scratch.
        view.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(view.getController())
                .setAutoPlayAnimations(animated)
                .build());
    }
}
