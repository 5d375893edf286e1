/*
 * Singleton InputFilter for the name field that passes every call to
 * CertificateDialog.filterEmoji. filterEmoji returns an empty string to reject the insertion when
 * a matching character is found, and null to keep it.
 */
package com.ss.union.interactstory.certification3;

import android.text.InputFilter;
import android.text.Spanned;

public final class EmojiInputFilter implements InputFilter {

    static final InputFilter INSTANCE = new EmojiInputFilter();

    private EmojiInputFilter() {
    }

    @Override
    public CharSequence filter(
            CharSequence source,
            int start,
            int end,
            Spanned dest,
            int dstart,
            int dend
    ) {
        return CertificateDialog.filterEmoji(source, start, end, dest, dstart, dend);
    }
}
