package com.ss.android.download.api.a;

/** Stand-in for the download SDK: the default download strategy (no extra rules). */
public class b_2 {
}
