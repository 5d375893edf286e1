/*
 * Wraps the whole text in a StrokeSpan whose width is 1.4 when bold and 0 otherwise. The isBold
 * attribute is read in the constructor, and each later setText rewraps the text with the current
 * flag, so setBold only needs to refresh text that is already there. The two static helpers apply
 * the same span to any TextView, with a caller-chosen width.
 */
package com.ss.union.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.ss.union.widget.span.StrokeSpan;

public class MediumTextView extends AppCompatTextView {
    private boolean isBold;

    public MediumTextView(Context context) {
        this(context, null);
    }

    public MediumTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MediumTextView);

        isBold = a.getBoolean(R.styleable.MediumTextView_isBold, false);

        a.recycle();

        // The superclass constructor can already have set text, for example from android:text,
        // while isBold was still false. This call reapplies the span with the attribute's value.
        setBold(isBold);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null becomes empty so the builder can wrap it; the span then has zero length.
        if (text == null) {
            text = "";
        }
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        spannable.setSpan(new StrokeSpan(isBold ? 1.4f : 0.0f), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        super.setText(spannable, type);
    }

    /**
     * With empty text only the flag is stored, and the next setText picks it up.
     */
    public void setBold(boolean bold) {
        this.isBold = bold;
        CharSequence text = getText();
        if (text == null || text.length() == 0) {
            return;
        }
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        spannable.setSpan(new StrokeSpan(isBold ? 1.4f : 0.0f), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        super.setText(spannable);
    }

    /**
     * defaultStroke is used when bold is false; null or empty text is left untouched.
     */
    public static void setTextMediumBold(final TextView textView, boolean bold, float defaultStroke) {
        CharSequence text = textView.getText();
        if (text == null || text.length() == 0) {
            return;
        }
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        spannable.setSpan(new StrokeSpan(bold ? 1.4f : defaultStroke), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }

    /**
     * Always applies the given stroke width; null or empty text is left untouched.
     */
    public static void setTextMediumBold(final TextView textView, float defaultStroke) {
        CharSequence text = textView.getText();
        if (text == null || text.length() == 0) {
            return;
        }
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        spannable.setSpan(new StrokeSpan(defaultStroke), 0, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }
}
