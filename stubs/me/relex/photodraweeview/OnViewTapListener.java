package me.relex.photodraweeview;

import android.view.View;

/** Stand-in for PhotoDraweeView's tap listener (not served). */
public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
