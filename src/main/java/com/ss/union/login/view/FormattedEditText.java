/*
 * Shows a phone number grouped 3-4-4 and keeps it grouped after every edit. A TextWatcher
 * registered in init does the work. Before a change it notes whether a single backspace is about
 * to remove a separator. After the change it removes the digit before that spot, then calls
 * format. format rebuilds the text from its digits with group and puts the caret back with
 * positionAfterDigits. The formatting flag is shared by the watcher callbacks, so the edits format
 * makes do not trigger another round. getRealText reads the current text and drops only spaces.
 */
package com.ss.union.login.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Phone number input that shows the digits grouped 3-4-4 ("138 1234 5678"). getRealText returns
 * the digits alone, without the separators.
 */
public class FormattedEditText extends AppCompatEditText {
    private static final char SEPARATOR = ' ';
    private static final int MAX_DIGITS = 11;

    /**
     * True while afterTextChanged rewrites the text. The delete and replace it makes fire the
     * watcher again. This flag makes those nested calls return at once and stops beforeTextChanged
     * from treating them as a user's backspace.
     */
    private boolean formatting;
    /**
     * Index of a separator removed by a single backspace, or -1. The digit before it goes too, so
     * the caret does not stick in front of the separator.
     */
    private int deletedSeparatorAt = -1;

    public FormattedEditText(Context context) {
        super(context);
        init();
    }

    public FormattedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FormattedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_PHONE);
        // 11 digits and 2 separators.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_DIGITS + 2)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Reset on every change, so an index recorded for an earlier edit can never be
                // applied to a later one.
                deletedSeparatorAt = -1;
                // Matches exactly one character removed, none inserted, and that character a
                // space. For example, backspace in "138 1234" with the caret at 4 gives start 3.
                if (!formatting && count == 1 && after == 0 && s.charAt(start) == SEPARATOR) {
                    deletedSeparatorAt = start;
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                formatting = true;
                // Index 0 has no digit before it. Once the separator is gone, the digit that
                // preceded it sits at deletedSeparatorAt - 1. For example, "138 1234" loses the
                // space at 3 to give "1381234", then the '8' at 2 to give "131234", which format
                // regroups as "131 234".
                if (deletedSeparatorAt > 0 && deletedSeparatorAt <= s.length()) {
                    s.delete(deletedSeparatorAt - 1, deletedSeparatorAt);
                }
                deletedSeparatorAt = -1;
                format(s);
                formatting = false;
            }
        });
    }

    /**
     * Rewrites the text in place with separators after the 3rd and 7th digit, keeping the caret
     * after the same number of digits as before.
     */
    private void format(Editable s) {
        int caret = Selection.getSelectionEnd(s);
        // getSelectionEnd gives -1 when the text has no selection, and the caret is then taken to
        // be at the end.
        if (caret < 0) {
            caret = s.length();
        }
        int digitsBeforeCaret = 0;
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            // Spaces and any other non-digits are dropped here, and group adds the separators
            // back. Digits past the 11th are ignored, so a pasted 12-digit string keeps its first
            // 11.
            if (Character.isDigit(c) && digits.length() < MAX_DIGITS) {
                digits.append(c);
                // Counts only digits left of the old caret, so the caret can be placed by digit
                // count whatever separators move.
                if (i < caret) {
                    digitsBeforeCaret++;
                }
            }
        }
        String formatted = group(digits);
        // Replacing only on a difference leaves an already grouped text untouched.
        if (!formatted.contentEquals(s)) {
            s.replace(0, s.length(), formatted);
        }
        Selection.setSelection(s, positionAfterDigits(formatted, digitsBeforeCaret));
    }

    private static String group(CharSequence digits) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // Inserts a separator before the 4th and 8th digit: "13812345678" becomes "138 1234
            // 5678". Shorter input gives fewer groups, so "1381" becomes "138 1".
            if (i == 3 || i == 7) {
                out.append(SEPARATOR);
            }
            out.append(digits.charAt(i));
        }
        return out.toString();
    }

    private static int positionAfterDigits(String formatted, int digitCount) {
        // With no digits before the caret it goes to the start; the loop below would never match
        // and would put it at the end.
        if (digitCount == 0) {
            return 0;
        }
        int seen = 0;
        for (int i = 0; i < formatted.length(); i++) {
            // Returns the index just after the n-th digit, so the caret stays before a following
            // separator: in "138 1234" a count of 3 gives 3.
            if (formatted.charAt(i) != SEPARATOR && ++seen == digitCount) {
                return i + 1;
            }
        }
        // Reached only when digitCount exceeds the digits in formatted.
        return formatted.length();
    }

    /**
     * The text without its separators, e.g. "13812345678" for "138 1234 5678".
     */
    public String getRealText() {
        Editable text = getText();
        if (text == null) {
            return "";
        }
        StringBuilder real = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Only spaces are removed; since format keeps digits alone, the result is normally
            // just the digits.
            if (c != SEPARATOR) {
                real.append(c);
            }
        }
        return real.toString();
    }
}
