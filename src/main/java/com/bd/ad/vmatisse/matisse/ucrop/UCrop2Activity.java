package com.bd.ad.vmatisse.matisse.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops the largest centred region of the set aspect ratio out of an image and writes it to the
 * output Uri.
 */
public class UCrop2Activity extends Activity {

    private Bundle options;
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extra = getIntent().getBundleExtra(UCrop2.EXTRA_OPTIONS);
        options = extra != null ? extra : new Bundle();
        getWindow().setStatusBarColor(options.getInt("statusBarColor", Color.BLACK));
        try {
            bitmap = decode(getIntent().getParcelableExtra(UCrop2.EXTRA_INPUT_URI));
        } catch (IOException | RuntimeException e) {
            finishWithError(e);
            return;
        }
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(options.getInt("toolbarColor", Color.BLACK));
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText("取消", pad);
        cancel.setOnClickListener(v -> finish());
        bar.addView(cancel);
        bar.addView(new View(this), new LinearLayout.LayoutParams(0, 1, 1f));
        TextView done = barText("完成", pad);
        done.setOnClickListener(v -> cropAndSave());
        bar.addView(done);
        root.addView(bar);
        root.addView(new CropView(this), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }

    private TextView barText(String text, int pad) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(16);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private Bitmap decode(Uri uri) throws IOException {
        int maxSide = options.getInt("maxBitmapSize", 0);
        if (maxSide <= 0) {
            maxSide = 2048;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / decode.inSampleSize > maxSide) {
            decode.inSampleSize *= 2;
        }
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            Bitmap result = BitmapFactory.decodeStream(in, null, decode);
            if (result == null) {
                throw new IOException("Can't decode " + uri);
            }
            return result;
        }
    }

    /** The crop region in bitmap pixels: the largest centred rect of the aspect ratio. */
    private RectF cropRect(float width, float height) {
        float ratio = options.getFloat("aspectX", 1f) / options.getFloat("aspectY", 1f);
        float cropWidth = Math.min(width, height * ratio);
        float cropHeight = cropWidth / ratio;
        float left = (width - cropWidth) / 2;
        float top = (height - cropHeight) / 2;
        return new RectF(left, top, left + cropWidth, top + cropHeight);
    }

    private void cropAndSave() {
        RectF rect = cropRect(bitmap.getWidth(), bitmap.getHeight());
        Bitmap cropped = Bitmap.createBitmap(bitmap, (int) rect.left, (int) rect.top,
                Math.max(1, (int) rect.width()), Math.max(1, (int) rect.height()));
        int maxResult = options.getInt("maxResultSize", 0);
        int longest = Math.max(cropped.getWidth(), cropped.getHeight());
        if (maxResult > 0 && longest > maxResult) {
            float scale = (float) maxResult / longest;
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropped.getWidth() * scale)),
                    Math.max(1, Math.round(cropped.getHeight() * scale)), true);
        }
        Bitmap.CompressFormat[] formats = Bitmap.CompressFormat.values();
        int format = options.getInt("format", Bitmap.CompressFormat.JPEG.ordinal());
        Uri output = getIntent().getParcelableExtra(UCrop2.EXTRA_OUTPUT_URI);
        try (OutputStream out = getContentResolver().openOutputStream(output)) {
            cropped.compress(formats[format < formats.length ? format : 0], options.getInt("quality", 90), out);
        } catch (IOException | RuntimeException e) {
            finishWithError(e);
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(UCrop2.EXTRA_OUTPUT_URI, output));
        finish();
    }

    private void finishWithError(Throwable error) {
        setResult(UCrop2.RESULT_ERROR, new Intent().putExtra(UCrop2.EXTRA_ERROR, error));
        finish();
    }

    /** The image fitted in the view, dimmed outside the crop region. */
    private class CropView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        CropView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float scale = Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
            float left = (getWidth() - bitmap.getWidth() * scale) / 2;
            float top = (getHeight() - bitmap.getHeight() * scale) / 2;
            RectF image = new RectF(left, top, left + bitmap.getWidth() * scale, top + bitmap.getHeight() * scale);
            canvas.drawBitmap(bitmap, null, image, paint);

            RectF crop = cropRect(image.width(), image.height());
            crop.offset(image.left, image.top);
            Path hole = new Path();
            if (options.getBoolean("circleDimmedLayer")) {
                hole.addOval(crop, Path.Direction.CW);
            } else {
                hole.addRect(crop, Path.Direction.CW);
            }
            canvas.save();
            canvas.clipOutPath(hole);
            canvas.drawColor(0x99000000);
            canvas.restore();

            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            if (options.getBoolean("showCropFrame", true)) {
                paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
                canvas.drawRect(crop, paint);
            }
            if (options.getBoolean("showCropGrid", true)) {
                paint.setStrokeWidth(getResources().getDisplayMetrics().density);
                for (int i = 1; i < 3; i++) {
                    float x = crop.left + crop.width() * i / 3;
                    float y = crop.top + crop.height() * i / 3;
                    canvas.drawLine(x, crop.top, x, crop.bottom, paint);
                    canvas.drawLine(crop.left, y, crop.right, y, paint);
                }
            }
            paint.setStyle(Paint.Style.FILL);
        }
    }
}
