/*
 * Builds the launch request for the crop screen: the source and destination Uris and any option
 * values all go into one Bundle, start copies that Bundle into an Intent for UCropActivity, and
 * the static getters read the result Intent the activity sends back.
 */
package com.ss.union.interactstory.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

/**
 * Entry of the image cropper: of(source, destination).withOptions(options).start(activity, code)
 * opens UCropActivity, which writes the crop to the destination and returns it; getOutput and
 * getError read that result.
 */
public class UCrop {
    /**
     * These extra keys are shared with UCropActivity, which reads the input, ratio and compression
     * keys and writes the output or error key into its result, so both sides use these same
     * constants.
     */
    static final String EXTRA_INPUT_URI = "com.ss.union.interactstory.ucrop.InputUri";
    static final String EXTRA_OUTPUT_URI = "com.ss.union.interactstory.ucrop.OutputUri";
    static final String EXTRA_ERROR = "com.ss.union.interactstory.ucrop.Error";
    static final String EXTRA_ASPECT_RATIO_X = "com.ss.union.interactstory.ucrop.AspectRatioX";
    static final String EXTRA_ASPECT_RATIO_Y = "com.ss.union.interactstory.ucrop.AspectRatioY";
    static final String EXTRA_COMPRESSION_FORMAT = "com.ss.union.interactstory.ucrop.CompressionFormat";
    static final String EXTRA_COMPRESSION_QUALITY = "com.ss.union.interactstory.ucrop.CompressionQuality";

    /**
     * Holds every launch extra; option entries merged in later overwrite entries with the same
     * key.
     */
    private final Bundle extras = new Bundle();

    /**
     * Private, so requests are only created through of.
     */
    private UCrop(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_INPUT_URI, source);
        extras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        // putAll copies the entries the Options hold at this moment, so later changes to the
        // Options reach this request only if withOptions is called again.
        extras.putAll(options.bundle);
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, UCropActivity.class);
        intent.putExtras(extras);
        // The result comes back to the activity's onActivityResult with this requestCode; hand
        // that Intent to getOutput or getError.
        activity.startActivityForResult(intent, requestCode);
    }

    public static Uri getOutput(Intent result) {
        // Null when the result carries no output Uri, as in the error result UCropActivity sends.
        return result.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static Throwable getError(Intent result) {
        // Null after a successful crop; otherwise it is the exception the crop thread caught, such
        // as a decode or write failure.
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }

    /**
     * Crop settings. Only the aspect ratio and the compression reach the output; the others shape
     * the crop screen's look and gestures.
     */
    public static class Options {
        final Bundle bundle = new Bundle();

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            // The format is stored by its enum name so UCropActivity can turn it back with
            // CompressFormat.valueOf; if it is unset, the activity writes JPEG.
            bundle.putString(EXTRA_COMPRESSION_FORMAT, format.name());
        }

        public void setCompressionQuality(int quality) {
            // Passed as is to Bitmap.compress, which expects 0 to 100; if it is unset,
            // UCropActivity uses 90.
            bundle.putInt(EXTRA_COMPRESSION_QUALITY, quality);
        }

        public void withAspectRatio(float x, float y) {
            // Both values must be above zero or the whole image is kept. Only their ratio matters,
            // so 16,9 and 32,18 give the same crop.
            bundle.putFloat(EXTRA_ASPECT_RATIO_X, x);
            bundle.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        }

        public void setEnableBlurArea(boolean enable) {
            bundle.putBoolean("EnableBlurArea", enable);
        }

        public void setAllowedGestures(int tabScale, int tabRotate, int tabAspectRatio) {
            // Stored as a three-element array in argument order.
            bundle.putIntArray("AllowedGestures", new int[]{tabScale, tabRotate, tabAspectRatio});
        }

        public void setCircleDimmedLayer(boolean circle) {
            bundle.putBoolean("CircleDimmedLayer", circle);
        }

        public void setHideBottomControls(boolean hide) {
            bundle.putBoolean("HideBottomControls", hide);
        }

        public void setShowCropGrid(boolean show) {
            bundle.putBoolean("ShowCropGrid", show);
        }

        public void setShowCropFrame(boolean show) {
            bundle.putBoolean("ShowCropFrame", show);
        }

        public void setDoubleTapZoomEnabled(boolean enabled) {
            bundle.putBoolean("DoubleTapZoomEnabled", enabled);
        }

        public void setDimmedLayerColor(int color) {
            bundle.putInt("DimmedLayerColor", color);
        }

        public void setDimmedLayerMovementColor(int color) {
            bundle.putInt("DimmedLayerMovementColor", color);
        }

        public void setToolbarColor(int color) {
            bundle.putInt("ToolbarColor", color);
        }
    }
}
