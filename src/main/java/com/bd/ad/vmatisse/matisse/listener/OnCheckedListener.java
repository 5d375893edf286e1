package com.bd.ad.vmatisse.matisse.listener;

/**
 * Told when the "original" option is switched.
 */
public interface OnCheckedListener {
    void onCheck(boolean isChecked);
}
