package com.ss.android.videoshop.j;

/** Stand-in for the video player framework (videoshop), shortened names as the app calls them:  the play settings of an entity. */
public class a_2 {
    private boolean mute;
    private boolean flagB;
    private boolean flagC;
    private int valueA;
    private int valueB;

    public static a_2 a() {
        return new a_2();
    }

    /** Mute. */
    public a_2 a(boolean mute) {
        this.mute = mute;
        return this;
    }

    public a_2 b(boolean value) {
        flagB = value;
        return this;
    }

    public a_2 c(boolean value) {
        flagC = value;
        return this;
    }

    public a_2 a(int value) {
        valueA = value;
        return this;
    }

    public a_2 b(int value) {
        valueB = value;
        return this;
    }

    /** Muted. */
    public boolean i() {
        return mute;
    }
}
