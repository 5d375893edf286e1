/*
 * Lets code start an activity and receive its result through a callback instead of overriding
 * onActivityResult. startForResult keeps the callback in a SparseArray keyed by request code, and
 * onActivityResult takes it out and calls it once. setRetainInstance keeps the fragment, and with
 * it the map, across activity recreation.
 */
package com.ss.union.interactstory.utils;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Retained fragment that dispatches activity results to the callback stored for the request code.
 */
public class ISOAResultDispatcherFragment extends Fragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    private SparseArray<ActivityResults.ActivityResultCallback> callbacks = new SparseArray<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10697).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    /**
     * Stores the callback under the request code, then starts the activity for its result.
     */
    public void startForResult(Intent intent, int requestCode, ActivityResults.ActivityResultCallback callback) {
        if (PatchProxy.proxy(new Object[]{intent, requestCode, callback}, this, changeQuickRedirect, false, 10698).isSupported) {
            return;
        }
        // A second call with the same request code replaces the earlier callback before its result
        // arrives, so the first callback is never called.
        callbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, intent}, this, changeQuickRedirect, false, 10699).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);

        ActivityResults.ActivityResultCallback callback = callbacks.get(requestCode);
        // Removing the entry before the call means each callback runs at most once. A result for
        // an unknown request code finds null and is dropped.
        callbacks.remove(requestCode);
        if (callback != null) {
            callback.onActivityResult(resultCode, intent);
        }
    }
}
