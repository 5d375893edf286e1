package com.bd.ad.vmatisse.matisse.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Starts UCrop2Activity on a source image and reads its result: the cropped file's Uri, or the
 * error that stopped it.
 */
public final class UCrop2 {

    public static final int RESULT_ERROR = 96;
    static final String EXTRA_INPUT_URI = "ucrop2.InputUri";
    static final String EXTRA_OUTPUT_URI = "ucrop2.OutputUri";
    static final String EXTRA_ERROR = "ucrop2.Error";
    static final String EXTRA_OPTIONS = "ucrop2.Options";

    private final Intent intent = new Intent();

    private UCrop2(Uri source, Uri destination) {
        intent.putExtra(EXTRA_INPUT_URI, source);
        intent.putExtra(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop2 of(Uri source, Uri destination) {
        return new UCrop2(source, destination);
    }

    public UCrop2 withOptions(UCropOptions options) {
        intent.putExtra(EXTRA_OPTIONS, options.bundle);
        return this;
    }

    public void start(Activity activity, int requestCode) {
        intent.setClass(activity, UCrop2Activity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }

    /**
     * Crop settings. The crop is fixed (no pan or zoom), so free-style, bottom-control and
     * dimmed-layer settings are kept but change nothing.
     */
    public static class UCropOptions {
        final Bundle bundle = new Bundle();

        /** format: Bitmap.CompressFormat ordinal; maxBitmapSize: longest decoded side, 0 for 2048. */
        public void setCompressionSettings(int format, int quality, int maxBitmapSize) {
            bundle.putInt("format", format);
            bundle.putInt("quality", quality);
            bundle.putInt("maxBitmapSize", maxBitmapSize);
        }

        public void setFreeStyleCrop(boolean enabled) {
            bundle.putBoolean("freeStyleCrop", enabled);
        }

        public void setShowCropGrid(boolean show) {
            bundle.putBoolean("showCropGrid", show);
        }

        public void setShowCropFrame(boolean show) {
            bundle.putBoolean("showCropFrame", show);
        }

        public void setHideBottomControls(boolean hide) {
            bundle.putBoolean("hideBottomControls", hide);
        }

        public void setDimmedLayer(boolean dimmed) {
            bundle.putBoolean("dimmedLayer", dimmed);
        }

        public void setToolbarColor(int color) {
            bundle.putInt("toolbarColor", color);
        }

        public void setStatusBarColor(int color) {
            bundle.putInt("statusBarColor", color);
        }

        public void setCircleDimmedLayer(boolean circle) {
            bundle.putBoolean("circleDimmedLayer", circle);
        }

        /** Longest side of the result in px, 0 for no limit. */
        public void setMaxResultSize(int size) {
            bundle.putInt("maxResultSize", size);
        }

        public void setAspectRatio(float x, float y) {
            bundle.putFloat("aspectX", x);
            bundle.putFloat("aspectY", y);
        }
    }
}
