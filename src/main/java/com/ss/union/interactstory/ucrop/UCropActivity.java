/*
 * Does the crop on a background thread and reports back on the UI thread. onCreate reads the
 * extras that UCrop set, crop decodes the whole source image, cuts the centred region and
 * compresses it to the output Uri, and any exception on the way becomes an error result instead of
 * a crash.
 */
package com.ss.union.interactstory.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crop screen started by UCrop: cuts the centred part of the source image that has the requested
 * aspect ratio, writes it to the output Uri in the requested format and returns RESULT_OK with the
 * output, or the error.
 */
public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent request = getIntent();
        // Decoding, cutting and writing run on a new thread so the file and bitmap work stays off
        // the UI thread.
        new Thread(() -> {
            Intent result = new Intent();
            int resultCode = RESULT_OK;
            try {
                Uri output = request.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
                crop(request.getParcelableExtra(UCrop.EXTRA_INPUT_URI), output, request);
                result.putExtra(UCrop.EXTRA_OUTPUT_URI, (android.os.Parcelable) output);
            } catch (Exception e) {
                // Any failure, whether in decoding, an unknown format name or I/O, ends with this
                // result code and the exception stored under EXTRA_ERROR.
                resultCode = 96;
                result.putExtra(UCrop.EXTRA_ERROR, e);
            }
            final int code = resultCode;
            // setResult and finish run on the UI thread, and only after the crop has finished or
            // failed.
            runOnUiThread(() -> {
                setResult(code, result);
                finish();
            });
        }).start();
    }

    private void crop(Uri input, Uri output, Intent request) throws Exception {
        Bitmap source;
        // try-with-resources closes the input stream; decodeStream returns null, not an exception,
        // for data it cannot decode, which the next check turns into an error.
        try (InputStream in = getContentResolver().openInputStream(input)) {
            source = BitmapFactory.decodeStream(in);
        }
        if (source == null) {
            throw new IllegalArgumentException("Cannot decode " + input);
        }
        float ratioX = request.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f);
        float ratioY = request.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f);
        int width = source.getWidth();
        int height = source.getHeight();
        if (ratioX > 0 && ratioY > 0) {
            // When the image is wider than the ratio, the full height is kept and the width is
            // cut; otherwise the height is cut. For example, 1000x800 at 1:1 gives 1000 > 800, so
            // the width becomes 800.
            if (width * ratioY > height * ratioX) {
                width = Math.round(height * ratioX / ratioY);
            } else {
                height = Math.round(width * ratioY / ratioX);
            }
        }
        // The offsets centre the region: in the example above x = (1000 - 800) / 2 = 100 and y =
        // 0.
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                (source.getHeight() - height) / 2, width, height);
        String format = request.getStringExtra(UCrop.EXTRA_COMPRESSION_FORMAT);
        int quality = request.getIntExtra(UCrop.EXTRA_COMPRESSION_QUALITY, 90);
        try (OutputStream out = getContentResolver().openOutputStream(output)) {
            // valueOf throws on a name that is not a CompressFormat, and onCreate turns that into
            // an error result.
            cropped.compress(format != null ? Bitmap.CompressFormat.valueOf(format) : Bitmap.CompressFormat.JPEG,
                    quality, out);
        }
    }
}
