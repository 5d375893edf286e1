// Stand-in for the HEIF decoder plug-in of the image library: recognises HEIF files by their
// "ftyp" box and decodes them with the platform's BitmapFactory.
package com.bytedance.fresco.heif;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.facebook.common.memory.PooledByteBufferFactory;
import com.facebook.common.references.ResourceReleaser;
import com.facebook.imageformat.ImageFormat;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.decoder.DecodeException;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.image.QualityInfo;

import java.io.InputStream;

public class HeifDecoder {
    public static final ImageFormat HEIF_FORMAT = new ImageFormat("HEIF_FORMAT", "heic");

    private static final String[] BRANDS = {"heic", "heix", "hevc", "hevx", "mif1", "msf1"};

    public static class HeifFormatChecker implements ImageFormat.FormatChecker {
        @Override
        public int getHeaderSize() {
            return 12;
        }

        @Override
        public ImageFormat determineFormat(byte[] headerBytes, int headerSize) {
            if (headerSize < 12 || headerBytes[4] != 'f' || headerBytes[5] != 't'
                    || headerBytes[6] != 'y' || headerBytes[7] != 'p') {
                return null;
            }
            String brand = new String(headerBytes, 8, 4, java.nio.charset.StandardCharsets.US_ASCII);
            for (String b : BRANDS) {
                if (b.equals(brand)) {
                    return HEIF_FORMAT;
                }
            }
            return null;
        }
    }

    public static class HeifFormatDecoder implements com.facebook.imagepipeline.decoder.ImageDecoder {
        private final PooledByteBufferFactory pooledByteBufferFactory;

        public HeifFormatDecoder(PooledByteBufferFactory pooledByteBufferFactory) {
            this.pooledByteBufferFactory = pooledByteBufferFactory;
        }

        @Override
        public CloseableImage decode(EncodedImage encodedImage, int length, QualityInfo qualityInfo,
                ImageDecodeOptions options) {
            InputStream is = encodedImage.getInputStream();
            Bitmap bitmap = is == null ? null : BitmapFactory.decodeStream(is);
            if (bitmap == null) {
                throw new DecodeException("HEIF image could not be decoded", encodedImage);
            }
            ResourceReleaser<Bitmap> releaser = new ResourceReleaser<Bitmap>() {
                @Override
                public void release(Bitmap value) {
                    value.recycle();
                }
            };
            return new CloseableStaticBitmap(bitmap, releaser, qualityInfo, encodedImage.getRotationAngle());
        }
    }
}
