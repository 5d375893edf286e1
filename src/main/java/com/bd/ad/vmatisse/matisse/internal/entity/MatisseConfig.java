/*
 * Holds the settings of the current picker session as public fields of one static instance.
 * SelectionCreator replaces that instance through getCleanInstance and then writes its fields.
 * Screens such as BasePreviewActivity read them through getInstance, so they see whichever session
 * was started last.
 */
package com.bd.ad.vmatisse.matisse.internal.entity;

import android.content.pm.ActivityInfo;

import com.bd.ad.vmatisse.matisse.MimeType;
import com.bd.ad.vmatisse.matisse.listener.OnCheckedListener;
import com.bd.ad.vmatisse.matisse.listener.OnSelectedListener;
import com.bd.ad.vmatisse.matisse.loader.ImageLoader;
import com.bd.ad.vmatisse.matisse.spec.ThumbnailSpec;

import java.util.Set;

/**
 * The settings of the current pick or preview session, filled by SelectionCreator and read by the
 * picker screens.
 */
public final class MatisseConfig {

    /**
     * Created at class load, so getInstance never returns null even before any session begins.
     */
    private static MatisseConfig instance = new MatisseConfig();

    public boolean enabled;
    public Set<MimeType> mimeTypes = MimeType.ofAll();
    public boolean mediaTypeExclusive;
    public boolean showSingleMediaType;
    public int themeId;
    public int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    public boolean countable;
    public int maxSelectable = 1;
    public boolean captureEnabled;
    public CaptureStrategy captureStrategy;
    public ThumbnailSpec thumbnailSpec;
    public int spanCount = 3;
    public float thumbnailScale = 0.5f;
    public ImageLoader imageEngine;
    public OnSelectedListener onSelectedListener;
    public OnCheckedListener onCheckedListener;
    public boolean showOriginalOption;
    public int originalMaxSize = Integer.MAX_VALUE;
    public boolean autoHideToolbar;
    public boolean previewEnabled = true;

    private MatisseConfig() {
    }

    /** True in single-pick mode. */
    public boolean isSelectable() {
        // e.g. countable false with maxSelectable 1 gives true; maxSelectable 3, or countable on,
        // gives false.
        return !countable && maxSelectable == 1;
    }

    public static MatisseConfig getInstance() {
        return instance;
    }

    /** Starts a new session with the defaults. */
    public static MatisseConfig getCleanInstance() {
        // A new object rather than reset fields: anyone still holding the old one writes to a
        // config that getInstance no longer returns.
        instance = new MatisseConfig();
        return instance;
    }
}
