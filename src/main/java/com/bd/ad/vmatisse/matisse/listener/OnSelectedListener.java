package com.bd.ad.vmatisse.matisse.listener;

import android.net.Uri;

import java.util.List;

/**
 * Told the current selection after every change in the picker.
 */
public interface OnSelectedListener {
    void onSelected(List<Uri> uriList, List<String> pathList);
}
