package com.bd.ad.vmatisse.matisse.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;

import me.relex.photodraweeview.PhotoDraweeView;

/**
 * Presenter of image loading logic.
 *
 */
public interface ImageLoader {

    /**
     * @param mipmapId          mipmap resource id
     * @param placeholder       default place holder
     * @param thumbnail         default image view
     * @param original          original image URI
     */
    void loadThumbnail(Context context, int mipmapId, Drawable placeholder, SimpleDraweeView thumbnail, Uri original);
    /**
     * Grid cells load into a SimpleDraweeView, and resize is passed through for the cell.
     */
    void loadGridImage(Context context, Uri original, SimpleDraweeView thumbnail, int resize);
    /**
     * Full-size loads target a PhotoDraweeView so the image can be zoomed.
     */
    void loadPhoto(Context context, PhotoDraweeView imageView, Uri uri);
    /**
     * Animated variants are separate from the still ones so implementations can play animated
     * media.
     */
    void loadAnimatedThumbnail(Context context, int mipmapId,Drawable placeholder, SimpleDraweeView simpleDraweeView, Uri uri);
    void loadAnimatedPhoto(Context context, PhotoDraweeView photoDraweeView, Uri uri);

    /**
     * load origin photo
     */
    void loadOriginalPhoto(Context context, PhotoDraweeView thumbnail, Uri uri);
}
