/*
 * Stand-in for the picker library's "time selected" callback (kept under its shortened name e).
 * The picker calls a(date, view) with the time the user confirmed.
 */
package com.bytedance.ad.pickerview.a.d;

import android.view.View;

import java.util.Date;

public interface e {
    void a(Date date, View v);
}
