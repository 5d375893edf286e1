package com.ethanhua.skeleton;

/** Stand-in for Skeleton's SkeletonScreen (Skeleton is not served): show and hide a placeholder. */
public interface SkeletonScreen extends e {
    void show();

    void hide();

    @Override
    default void a() {
        show();
    }

    @Override
    default void b() {
        hide();
    }
}
