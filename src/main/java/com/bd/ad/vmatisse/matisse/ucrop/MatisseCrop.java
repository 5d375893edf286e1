package com.bd.ad.vmatisse.matisse.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.ss.union.interactstory.ucrop.UCrop;

/**
 * The picker's entry to the app's image cropper (UCrop): starts it on a source image and reads its
 * result, the cropped file's Uri or the error that stopped it.
 */
public final class MatisseCrop {

    private final UCrop crop;

    private MatisseCrop(Uri source, Uri destination) {
        crop = UCrop.of(source, destination);
    }

    public static MatisseCrop of(Uri source, Uri destination) {
        return new MatisseCrop(source, destination);
    }

    public MatisseCrop withOptions(UCropOptions options) {
        crop.withOptions(options.options);
        return this;
    }

    public void start(Activity activity, int requestCode) {
        crop.start(activity, requestCode);
    }

    public static Uri getOutput(Intent result) {
        return UCrop.getOutput(result);
    }

    public static Throwable getError(Intent result) {
        return UCrop.getError(result);
    }

    /**
     * Crop settings, handed on to UCrop's. The crop is fixed (no pan or zoom), so free-style,
     * dimmed-layer, status-bar and size settings are kept but change nothing.
     */
    public static class UCropOptions {
        final UCrop.Options options = new UCrop.Options();
        private final Bundle kept = new Bundle();

        /** format: Bitmap.CompressFormat ordinal; maxBitmapSize: longest decoded side, 0 for no limit. */
        public void setCompressionSettings(int format, int quality, int maxBitmapSize) {
            options.setCompressionFormat(Bitmap.CompressFormat.values()[format]);
            options.setCompressionQuality(quality);
            kept.putInt("maxBitmapSize", maxBitmapSize);
        }

        public void setFreeStyleCrop(boolean enabled) {
            kept.putBoolean("freeStyleCrop", enabled);
        }

        public void setShowCropGrid(boolean show) {
            options.setShowCropGrid(show);
        }

        public void setShowCropFrame(boolean show) {
            options.setShowCropFrame(show);
        }

        public void setHideBottomControls(boolean hide) {
            options.setHideBottomControls(hide);
        }

        public void setDimmedLayer(boolean dimmed) {
            kept.putBoolean("dimmedLayer", dimmed);
        }

        public void setToolbarColor(int color) {
            options.setToolbarColor(color);
        }

        public void setStatusBarColor(int color) {
            kept.putInt("statusBarColor", color);
        }

        public void setCircleDimmedLayer(boolean circle) {
            options.setCircleDimmedLayer(circle);
        }

        /** Longest side of the result in px, 0 for no limit. */
        public void setMaxResultSize(int size) {
            kept.putInt("maxResultSize", size);
        }

        public void setAspectRatio(float x, float y) {
            options.withAspectRatio(x, y);
        }
    }
}
