/*
 * Starts the system camera for a photo or a video, with a new timestamped file as the output. The
 * file is shared through the strategy's FileProvider authority with read and write grants. Its
 * path and content Uri are kept so the caller can read them after the result returns.
 * setCaptureStrategy must be called before dispatchIntent.
 */
package com.bd.ad.vmatisse.matisse.internal.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.bd.ad.vmatisse.matisse.internal.entity.CaptureStrategy;

import java.io.File;

/**
 * Starts the camera with a file of ours (shared through the strategy's FileProvider) as output.
 */
public class MediaStoreCaptureManager {

    private final Activity activity;
    private CaptureStrategy captureStrategy;
    private Uri currentPhotoUri;
    private String currentPhotoPath;

    public MediaStoreCaptureManager(Activity activity) {
        this.activity = activity;
    }

    public void setCaptureStrategy(CaptureStrategy strategy) {
        captureStrategy = strategy;
    }

    public void dispatchIntent(Activity activity, int requestCode, boolean video) {
        Intent intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        // With no camera app to handle the intent, the method returns, and the path and Uri of the
        // previous capture stay as they were.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return;
        }
        // The strategy chooses the shared public Pictures folder or this app's own external
        // Pictures folder, with an optional subfolder.
        File dir = captureStrategy.isPublic
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                : activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (captureStrategy.directory != null) {
            dir = new File(dir, captureStrategy.directory);
        }
        // If the folder is missing and cannot be created, nothing is started.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        // Names look like IMG_<millis>.jpg or VID_<millis>.mp4.
        File file = new File(dir, (video ? "VID_" : "IMG_") + System.currentTimeMillis() + (video ? ".mp4" : ".jpg"));
        currentPhotoPath = file.getAbsolutePath();
        currentPhotoUri = FileProvider.getUriForFile(this.activity, captureStrategy.authority, file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, currentPhotoUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    public Uri getCurrentPhotoUri() {
        return currentPhotoUri;
    }

    public String getCurrentPhotoPath() {
        return currentPhotoPath;
    }
}
