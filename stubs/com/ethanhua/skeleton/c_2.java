package com.ethanhua.skeleton;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for the Skeleton library's entry under its shortened name (same as Skeleton.bind). */
public class c_2 extends Skeleton {
    public static RecyclerViewSkeletonScreen.Builder a(RecyclerView recyclerView) {
        return bind(recyclerView);
    }

    public static ViewSkeletonScreen.Builder a(View view) {
        return bind(view);
    }
}
