package com.bd.ad.vmatisse.matisse;

import android.content.Intent;
import android.net.Uri;

import java.util.List;

/**
 * Reads the picker's result: the chosen Uris and file paths the picker activity puts in its result
 * Intent.
 */
public final class Matisse {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    private Matisse() {
    }

    public static List<Uri> obtainResult(Intent data) {
        return data.getParcelableArrayListExtra(EXTRA_RESULT_SELECTION);
    }

    public static List<String> obtainPathResult(Intent data) {
        return data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
    }
}
