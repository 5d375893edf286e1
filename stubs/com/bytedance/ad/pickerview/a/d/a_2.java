/*
 * Stand-in for the picker library's custom-layout callback (kept under its shortened name a_2).
 * The picker calls a(view) once with the inflated custom layout so the caller can wire its buttons.
 */
package com.bytedance.ad.pickerview.a.d;

import android.view.View;

public interface a_2 {
    void a(View v);
}
