/*
 * Callbacks a crop fragment uses to report its loading state and its crop result.
 */
package com.ss.union.interactstory.ucrop;

public interface UCropFragmentCallback {
    void loadingProgress(boolean loading);

    void onCropFinish(UCropFragment.UCropResult uCropResult);
}
