/*
 * Opens the media picker and the image preview screen with fixed settings. startPreviewWithCache
 * wraps each URL in an Item, packs the list into a Bundle and starts PreviewAndDownloadActivity at
 * the chosen position. startSelector clears SelectionState, then builds a SelectionCreator from
 * the Fragment when one is given, otherwise from the Activity, and starts MatisseActivity for a
 * result. Both builder helpers pass through configureBuilder, which applies one shared
 * configuration.
 */
package com.bd.ad.vmatisse.matisse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.bd.ad.vmatisse.R;
import com.bd.ad.vmatisse.matisse.internal.entity.CaptureStrategy;
import com.bd.ad.vmatisse.matisse.internal.entity.Item;
import com.bd.ad.vmatisse.matisse.internal.ui.PreviewAndDownloadActivity;
import com.bd.ad.vmatisse.matisse.internal.utils.MatisseChecks;
import com.bd.ad.vmatisse.matisse.listener.OnCheckedListener;
import com.bd.ad.vmatisse.matisse.listener.OnSelectedListener;
import com.bd.ad.vmatisse.matisse.loader.engine.FrescoEngine;
import com.bd.ad.vmatisse.matisse.spec.ThumbnailSpec;
import com.bd.ad.vmatisse.matisse.ui.MatisseActivity;

import java.util.ArrayList;
import java.util.List;

public class MatisseLauncher {


    /**
     * Previews the URLs as non-image items with caching on; all checks happen in
     * startPreviewWithCache.
     */
    public static void startPreview(Activity activity, ArrayList<String> urls, int index) {
        startPreviewWithCache(activity, urls, index, false, true);
    }

    public static void startPreviewWithCache(Activity activity, ArrayList<String> urls, int index, boolean isImage, boolean ableCache) {
        // A call that MatisseChecks reports as a fast repeat returns silently, before any null
        // check.
        if (MatisseChecks.isFastClick()) {
            return;
        }
        if (activity == null) {
            return;
        }

        if (urls == null || urls.isEmpty()) {
            return;
        }

        // An out-of-range index falls back to the first item: with 3 URLs, index 5 or -1 both open
        // item 0.
        if (index < 0 || index >= urls.size()) {
            index = 0;
        }

        ArrayList<Item> items = new ArrayList<>();
        for (String url : urls) {
            // isImage chooses Item.ofImage, otherwise Item.ofUrl, for every URL alike; the list
            // keeps the URLs' order.
            if (isImage) {
                items.add(Item.ofImage(-2L, url));
            } else {
                items.add(Item.ofUrl(-2L, url));
            }
        }

        createBuilderForActivity(activity, 9, false);

        Intent intent = new Intent(activity, PreviewAndDownloadActivity.class);

        // The items travel inside a nested Bundle under "extra_default_bundle", while the start
        // position and the cache flag go as separate extras.
        Bundle selectedItemBundle = new Bundle();
        selectedItemBundle.putParcelableArrayList("state_selection", items);

        intent.putExtra("extra_default_bundle", selectedItemBundle);

        intent.putExtra("CURRENT_SELECTION", index);
        intent.putExtra("extra_cache_able", ableCache);


        activity.startActivity(intent);
    }

    /**
     * count is the most items the user may pick; zero or below launches nothing. A non-null
     * fragment becomes the builder's source, otherwise the activity.
     */
    public static void startSelector(Activity activity, Fragment fragment, int count, int requestCode) {
        if (MatisseChecks.isFastClick()) {
            return;
        }

        if (count <= 0) {
            return;
        }

        if (activity == null) {
            return;
        }

        // Clears the shared count so each picker launch starts from zero.
        SelectionState.reset();

        (fragment != null ? createBuilderForFragment(activity, fragment, count, true) : createBuilderForActivity(activity, count, true)).forResult(requestCode, MatisseActivity.class);
    }

    /**
     * The two helpers differ only in whether MatisseBuilder holds a Fragment; the activity is
     * still needed for its package name in the capture strategy.
     */
    private static SelectionCreator createBuilderForFragment(Activity activity, Fragment fragment, int maxCount, boolean criticalBusiness) {
        return configureBuilder(activity, MatisseBuilder.from(fragment), maxCount, criticalBusiness);
    }

    private static SelectionCreator createBuilderForActivity(Activity activity, int maxCount, boolean criticalBusiness) {
        return configureBuilder(activity, MatisseBuilder.from(activity), maxCount, criticalBusiness);
    }

    /**
     * countable is on only when more than one item may be chosen: maxCount 1 gives false, 9 gives
     * true. criticalBusiness feeds only capture.
     */
    private static SelectionCreator configureBuilder(Activity activity, MatisseBuilder builder, int maxCount, boolean criticalBusiness) {


        return builder.choose(MimeType.ofAll(), false)
                .countable(maxCount > 1)
                .capture(criticalBusiness)
                //自己设置FileProvider
                .captureStrategy(new CaptureStrategy(true, activity.getPackageName() + ".ISPicFileProvider", "is_pictures"))
                .maxSelectable(maxCount)
                //网格缩略图适配
                .thumbnailSpec(new ThumbnailSpec(50, 50, 20 * 1024 * 1024, 0.1875f))
                .theme(R.style.Matisse_Zhihu)
                .restrictOrientation(1)
                .thumbnailScale(0.85f)
                .imageEngine(new FrescoEngine())
                .spanCount(4)
                .setOnSelectedListener(new OnSelectedListener() {
                    // Both listeners only write their arguments to the log.
                    @Override
                    public void onSelected(List<Uri> uriList, List<String> pathList) {
                        Log.e("onSelected_PATH", "onSelected: pathList=" + pathList);
                        Log.e("onSelected_URI", "onSelected: uriList=" + uriList);
                    }
                })
                .showSingleMediaType(true)
                .originalEnable(false)
                .maxOriginalSize(10)
                .autoHideToolbarOnSingleTap(true)
                .setOnCheckedListener(new OnCheckedListener() {
                    @Override
                    public void onCheck(boolean isChecked) {
                        Log.e("isChecked", "onCheck: isChecked=" + isChecked);
                    }
                });
    }
}
