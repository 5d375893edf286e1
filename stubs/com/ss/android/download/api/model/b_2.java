package com.ss.android.download.api.model;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;

/** Stand-in for the download SDK: what a download dialog shows and whom its buttons tell. */
public class b_2 {
    public Context a;
    public String b;
    public String c;
    public String d;
    public String e;
    public Boolean f = Boolean.TRUE;
    public Drawable g;
    public Listener h;
    public View i;

    /** Positive button, negative button, cancel. */
    public interface Listener {
        void a(DialogInterface dialog);

        void b(DialogInterface dialog);

        void c(DialogInterface dialog);
    }
}
