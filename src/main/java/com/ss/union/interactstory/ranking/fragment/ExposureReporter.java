/*
 * Stateless singleton exposure listener. It forwards every visibility change from ExposureHelper
 * to the static RankingFragment.reportExposure, so this listener holds no fragment reference.
 */
package com.ss.union.interactstory.ranking.fragment;

import android.view.View;

import com.ss.union.interactstory.utils.ExposureHelper;

public final class ExposureReporter implements ExposureHelper.ExposureListener{
    static final ExposureHelper.ExposureListener instance = new ExposureReporter();

    private ExposureReporter() {
    }

    @Override
    public void onExposureChanged(View view, boolean isExposured, int position) {
        RankingFragment.reportExposure(view, isExposured, position);
    }
}
