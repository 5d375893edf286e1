package com.ss.android.download.api.model;

/** Stand-in for the download SDK: a model's quick-app info (none here). */
public class d_2 {
}
