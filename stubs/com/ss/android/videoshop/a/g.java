package com.ss.android.videoshop.a;

import com.ss.android.videoshop.d.b_2;
import com.ss.ttvideoengine.utils.Error;

/** Stand-in for the video player framework (videoshop), shortened names as the app calls them:  the play listener; a_2 is its empty base. */
public interface g {
    /** Play started. */
    void g(n state, b_2 entity);

    /** Progress, position and duration in ms. */
    void a(n state, b_2 entity, int position, int duration);

    /** Paused. */
    void a(n state, b_2 entity);

    /** Released. */
    void b(n state, b_2 entity);

    /** Completed. */
    void k(n state, b_2 entity);

    /** Error. */
    void a(n state, b_2 entity, Error error);

    class a_2 implements g {
        @Override
        public void g(n state, b_2 entity) {
        }

        @Override
        public void a(n state, b_2 entity, int position, int duration) {
        }

        @Override
        public void a(n state, b_2 entity) {
        }

        @Override
        public void b(n state, b_2 entity) {
        }

        @Override
        public void k(n state, b_2 entity) {
        }

        @Override
        public void a(n state, b_2 entity, Error error) {
        }
    }
}
