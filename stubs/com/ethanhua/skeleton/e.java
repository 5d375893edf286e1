package com.ethanhua.skeleton;

/** Stand-in for Skeleton's screen (shortened name): a() shows the skeleton, b() hides it. */
public interface e {
    void a();

    void b();
}
