/*
 * Defines a callback type that receives an activity's result code and returned intent.
 */
package com.ss.union.interactstory.utils;

import android.content.Intent;

public class ActivityResults {
    public interface ActivityResultCallback {
        void onActivityResult(int resultCode, Intent data);
    }
}
