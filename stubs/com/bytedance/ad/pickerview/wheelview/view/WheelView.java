/*
 * Stand-in for the picker library's wheel view: only the divider-type enum (shortened name b_2)
 * that callers pass to the picker builder.
 */
package com.bytedance.ad.pickerview.wheelview.view;

public class WheelView {
    public enum b_2 {
        FILL, WRAP
    }
}
