package com.bd.ad.vmatisse.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Set;

/**
 * Fluent API for building media select specification.
 */
public final class MatisseBuilder {

    /**
     * Held weakly so the builder does not keep a finished Activity or Fragment alive; callers must
     * handle get() returning null.
     */
    private final WeakReference<Activity> activityRef;
    private final WeakReference<Fragment> fragmentRef;

    private MatisseBuilder(Activity activity) {
        this(activity, null);
    }

    private MatisseBuilder(Fragment fragment) {
        // Fragment.getActivity() returns null if the fragment is not attached, so the activity
        // reference may be empty from the start.
        this(fragment.getActivity(), fragment);
    }

    private MatisseBuilder(Activity activity, Fragment fragment) {
        activityRef = new WeakReference<>(activity);
        fragmentRef = new WeakReference<>(fragment);
    }

    /**
     * Start Matisse from an Activity.
     *
     * @param activity Activity instance.
     * @return Matisse instance.
     */
    public static MatisseBuilder from(Activity activity) {

        return new MatisseBuilder(activity);
    }

    /**
     * Start Matisse from a Fragment.
     *
     * @param fragment Fragment instance.
     * @return Matisse instance.
     */
    public static MatisseBuilder from(Fragment fragment) {

        return new MatisseBuilder(fragment);
    }

    /**
     * data must not be null; returns null when the intent carries no such extra.
     */
    public static List<Uri> obtainResult(Intent data) {
        return data.getParcelableArrayListExtra("extra_result_selection");
    }

    /**
     * Obtain user selected media' path list in your
     * {@link Activity#onActivityResult(int, int, Intent)} or {@link
     * Fragment#onActivityResult(int, int, Intent)}.
     *
     * @param data result data.
     * @return user selected media' path list.
     */
    public static List<String> obtainPathResult(Intent data) {
        // data must not be null; returns null when the intent carries no such extra.
        return data.getStringArrayListExtra("extra_result_selection_path");
    }

    /**
     * Creates a selection for the given mime types.
     *
     * @param mimeTypes       MimeType set to select.
     */
    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(this, mimeTypes, mediaTypeExclusive);
    }

    Activity getActivity() {
        return activityRef.get();
    }

    Fragment getFragment() {
        // Always null for a builder made from an Activity, because that path stores a null
        // fragment.
        return fragmentRef != null ? fragmentRef.get() : null;
    }
}
