/*
 * Fills the arc header with a rounded picture, optionally drawn over a background bitmap, or with
 * a single-color gradient when no picture is set. A picture can come from a styled attribute, a
 * resource id, a Bitmap, or a URL. A URL is downloaded through Glide at the view width minus twice
 * the offset, with a 16:9 height, and the view's own height is changed to match. Setting a picture
 * clears the cached shader, so the next draw calls getShader. getShader composes the background
 * and the rounded picture into a new bitmap the size of the view.
 */
package com.ss.union.interactstory.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ss.union.interactstory.utils.UiUtils;
import com.bumptech.glide.Glide;

/**
 * 支持本地资源
 */
public class PictureArcHeaderView extends BaseArcHeaderView {

    private Bitmap bitmap;
    private Bitmap bgBitmap;
    private int offset;//距离左右两边的距离

    public PictureArcHeaderView(Context context) {
        super(context);
    }

    public PictureArcHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PictureArcHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initFromAttributes(Context context, TypedArray array) {
        // −1 marks an unset attribute; in that case the field stays null and no decoding happens.
        int resId = array.getResourceId(5, -1);
        if (resId != -1) {
            bitmap = BitmapFactory.decodeResource(getResources(), resId);
        }
        resId = array.getResourceId(0, -1);
        if (resId != -1) {
            bgBitmap = BitmapFactory.decodeResource(getResources(), resId);
        }
        offset = array.getDimensionPixelSize(4, 0);
    }

    private ViewTreeObserver.OnPreDrawListener preDrawListener;

    private int getImageWidth() {
        // For example, a width of 1080 with an offset of 24 gives 1032.
        return getWidth() - offset * 2;
    }

    private void preLoadImage(final String url) {
        final int imgWidth = getImageWidth();
        // Integer division truncates: 1032 × 9 / 16 = 580.5, which becomes 580.
        final int imgHeight = imgWidth * 9 / 16;
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // getLayoutParams must be non-null here, so the view needs to be in a layout. The new
        // height triggers a relayout, and onSizeChanged then drops the cached shader.
        layoutParams.height = imgHeight;

        setLayoutParams(layoutParams);
        Log.d("PictureArcHeaderView", "preLoadImage: imgWidth=" + imgWidth
                + ",imgHeight=" + imgHeight);
        loadImage(url, imgWidth, imgHeight);
    }

    /**
     * 获取背景图
     *
     * @return {Bitmap}
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public Shader getShader() {
        if (bitmap == null) {
            // Both stops use the same color, so the gradient paints one uniform color whatever the
            // tile mode.
            int color = 0x0FFFFFFF;
            return new LinearGradient(getWidth() / 2, 0, getWidth() / 2, getHeight(), color, color, Shader.TileMode.MIRROR);
        }
        // Every call allocates a new ARGB_8888 bitmap the size of the view, with 8dp corners.
        // onDraw caches the result until the shader is reset.
        Bitmap rounded = createRoundedBitmap(bitmap, getWidth(), getHeight(), (int) UiUtils.dpToPx(8));
        return new BitmapShader(rounded, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
    }

    public void setBgBitmap(Bitmap bgBitmap) {
        // A null argument keeps the previous background. The shader is neither reset nor redrawn
        // here, so a new background appears only after the next rebuild, such as from setBitmap or
        // a size change.
        if (bgBitmap == null) {
            return;
        }
        this.bgBitmap = bgBitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        // Clearing the shader before the redraw is posted makes onDraw call getShader again with
        // the new picture.
        resetShader();
        this.bitmap = bitmap;
        postInvalidate();
    }

    public void setDrawableResource(int resource) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resource));
    }

    public void setImageUrl(final String url) {
        // A zero width means layout has not run yet, so the image size cannot be computed. Loading
        // is deferred to the first pre-draw, by which point the view has been measured.
        if (getWidth() > 0) {
            preLoadImage(url);
        } else {
            preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself after its first run, and returning true lets the
                    // current frame draw while the new height causes another layout.
                    preLoadImage(url);
                    if (getViewTreeObserver().isAlive()) {
                        getViewTreeObserver().removeOnPreDrawListener(this);
                    }
                    return true;
                }
            };
            getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        }

    }

    public void setOffset(int offset) {
        // Changing the offset neither resets the shader nor redraws; it applies on the next shader
        // rebuild or URL load.
        this.offset = offset;
    }

    /**
     * 创建圆角Bitmap
     *
     * @param bitmap       {Bitmap}
     * @param wantedWidth  新的宽
     * @param wantedHeight 新的的高
     * @param radius       圆角半径
     * @return bitmap
     * {@link Bitmap}
     */
    private Bitmap createRoundedBitmap(Bitmap bitmap, int wantedWidth, int wantedHeight, int radius) {

        if (bitmap == null) throw new NullPointerException("Bitmap can't be null");

        Bitmap output = Bitmap.createBitmap(wantedWidth, wantedHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        if (bgBitmap != null) {//绘制背景
            // The background is scaled to the full output width while keeping its aspect ratio. A
            // 200×100 background on a 1000-wide output gets a height of 500, and it is drawn from
            // the top, with anything below the output cut off.
            int height = (int) (1.0f * bgBitmap.getHeight() * output.getWidth() / bgBitmap.getWidth());
            Rect src = new Rect(0, 0, bgBitmap.getWidth(), bgBitmap.getHeight());
            Rect dest = new Rect(0, 0, output.getWidth(), height);
            canvas.drawBitmap(bgBitmap, src, dest, null);

        }


        // CLAMP repeats the picture's edge pixels wherever the rounded rectangle extends past the
        // picture's bounds.
        final BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);
        // The rectangle is inset by offset on the left and right and spans the full height, with
        // the radius applied to all four corners.
        RectF rect = new RectF(offset, 0, wantedWidth - offset, wantedHeight);
        canvas.drawRoundRect(rect, radius, radius, paint);
        return output;
    }

    private void loadImage(String url, final int width, final int height) {
        // With DiskCacheStrategy.NONE, nothing from this request is written to or read from
        // Glide's disk cache.
        Glide.with(getContext()).load(url).diskCacheStrategy(DiskCacheStrategy.NONE).
                into(new CustomTarget<Drawable>() {

                    @Override
                    public void onResourceReady(Drawable drawable1, Transition<? super Drawable> transition) {
                        // Drawables of other types are ignored, and the view keeps its current
                        // picture.
                        if (drawable1 instanceof BitmapDrawable) {
                            BitmapDrawable drawable = (BitmapDrawable) drawable1;
                            Bitmap bitmap = drawable.getBitmap();
                            // The picture is stretched to exactly the requested width and height
                            // without filtering, so a source that is not 16:9 is distorted.
                            Bitmap bitmapScale = Bitmap.createScaledBitmap(bitmap, width, height, false);
                            setBitmap(bitmapScale);
                        }
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });
    }

}
