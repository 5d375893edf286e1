/*
 * Collects the options of one picker session into the shared MatisseConfig and starts the picker.
 * The constructor resets that config through getCleanInstance, and each chained setter writes one
 * field and returns this. forResult puts no settings in the Intent; screens read them through
 * MatisseConfig.getInstance, so every setter call has to come before forResult.
 */
package com.bd.ad.vmatisse.matisse;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.bd.ad.vmatisse.matisse.internal.entity.CaptureStrategy;
import com.bd.ad.vmatisse.matisse.internal.entity.MatisseConfig;
import com.bd.ad.vmatisse.matisse.listener.OnCheckedListener;
import com.bd.ad.vmatisse.matisse.listener.OnSelectedListener;
import com.bd.ad.vmatisse.matisse.loader.ImageLoader;
import com.bd.ad.vmatisse.matisse.spec.ThumbnailSpec;

import java.util.Set;

/**
 * Fluent setter of the session's MatisseConfig; forResult opens the picker.
 */
public final class SelectionCreator {

    private final MatisseBuilder builder;
    /**
     * The instance fresh from getCleanInstance; the setters write straight into it.
     */
    private final MatisseConfig config;

    SelectionCreator(MatisseBuilder builder, Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        this.builder = builder;
        // Replaces the shared config, so settings from any earlier session are dropped; only
        // enabled, the mime types and the exclusivity flag are set here, and the rest keep their
        // defaults until a setter runs.
        config = MatisseConfig.getCleanInstance();
        config.enabled = true;
        config.mimeTypes = mimeTypes;
        config.mediaTypeExclusive = mediaTypeExclusive;
    }

    public SelectionCreator countable(boolean countable) {
        config.countable = countable;
        return this;
    }

    public SelectionCreator capture(boolean enable) {
        config.captureEnabled = enable;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        config.captureStrategy = captureStrategy;
        return this;
    }

    /**
     * The only setter that validates: 0 or less throws, and 1 with countable off gives single-pick
     * mode as MatisseConfig.isSelectable reports it.
     */
    public SelectionCreator maxSelectable(int maxSelectable) {
        if (maxSelectable < 1) {
            throw new IllegalArgumentException("maxSelectable must be greater than or equal to one");
        }
        config.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator thumbnailSpec(ThumbnailSpec thumbnailSpec) {
        config.thumbnailSpec = thumbnailSpec;
        return this;
    }

    public SelectionCreator theme(int themeId) {
        config.themeId = themeId;
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        config.orientation = orientation;
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        config.thumbnailScale = scale;
        return this;
    }

    public SelectionCreator imageEngine(ImageLoader imageEngine) {
        config.imageEngine = imageEngine;
        return this;
    }

    public SelectionCreator spanCount(int spanCount) {
        config.spanCount = spanCount;
        return this;
    }

    public SelectionCreator setOnSelectedListener(OnSelectedListener listener) {
        config.onSelectedListener = listener;
        return this;
    }

    public SelectionCreator showSingleMediaType(boolean showSingleMediaType) {
        config.showSingleMediaType = showSingleMediaType;
        return this;
    }

    public SelectionCreator originalEnable(boolean enable) {
        config.showOriginalOption = enable;
        return this;
    }

    /** In MB. */
    public SelectionCreator maxOriginalSize(int size) {
        config.originalMaxSize = size;
        return this;
    }

    public SelectionCreator autoHideToolbarOnSingleTap(boolean enable) {
        config.autoHideToolbar = enable;
        return this;
    }

    public SelectionCreator setOnCheckedListener(OnCheckedListener listener) {
        config.onCheckedListener = listener;
        return this;
    }

    /**
     * Opens the picker; its result comes back to the Fragment if there is one, else the Activity.
     */
    public void forResult(int requestCode, Class<? extends Activity> pickerClass) {
        Activity activity = builder.getActivity();
        // Without an activity nothing is started and no error is raised.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, pickerClass);
        Fragment fragment = builder.getFragment();
        // Starting from the Fragment sends the result to its onActivityResult; otherwise the
        // activity receives it, with the same requestCode either way.
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
