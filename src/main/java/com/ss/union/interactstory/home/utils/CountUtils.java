/*
 * Builds small views for a ranking tag list and formats counts as short strings.
 * createSpannableView wraps a plain name and hands it to createView, which inflates the tag layout
 * and shows its underline only for the checked tag. createTagView builds a rounded bold label
 * whose colors, size and padding depend on an integer type. The count formatters form a chain:
 * formatCount and formatCountAbbrev fill in default flags, and all the work happens in
 * formatCountDetailed.
 */
package com.ss.union.interactstory.home.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ss.union.interactstory.R;
import com.ss.union.interactstory.databinding.RankingTagViewBinding;
import com.ss.union.widget.MediumTextView;

public class CountUtils {
    public static View createSpannableView(Context context, String name, boolean isChecked) {
        return createView(context, new SpannableStringBuilder(name), isChecked);
    }

    public static View createView(Context context, SpannableStringBuilder builder, boolean isChecked) {
        // A new binding is inflated on every call with no parent, so the caller must add the
        // returned root to a container itself.
        RankingTagViewBinding vb = RankingTagViewBinding.inflate(LayoutInflater.from(context));
        vb.tagNameTv.setText(builder);
        vb.tagLineView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        return vb.getRoot();
    }

    public static TextView createTagView(Context context, String tag, int type) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(context.getResources().getDimensionPixelSize(R.dimen.is_dimen_22_dp));

        MediumTextView tv = new MediumTextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.is_dimen_12_sp));
        tv.setIncludeFontPadding(false);
        tv.setBold(true);

        int zeroMarginOrPadding = context.getResources().getDimensionPixelSize(R.dimen.is_dimen_0_dp);
        int defaultMarginOrPaddingVertical = context.getResources().getDimensionPixelSize(R.dimen.is_dimen_4_dp);
        int defaultMarginOrPaddingHorizontal = context.getResources().getDimensionPixelSize(R.dimen.is_dimen_8_dp);

        tv.setPadding(defaultMarginOrPaddingHorizontal, defaultMarginOrPaddingVertical, defaultMarginOrPaddingHorizontal,
                defaultMarginOrPaddingVertical);

        // Types 0, 1 and 2 each get their own fill and text color and keep the 12sp size and 8dp
        // by 4dp padding; any other value, including negatives, falls to a white style that also
        // raises the text to 14sp and drops all padding.
        if (type == 0) {
            shape.setColor(0x4DFFB820);
            tv.setTextColor(0xFFFFA10A);
        } else if (type == 1) {
            shape.setColor(0xFFFDEDFB);
            tv.setTextColor(0xFFF351DD);
        } else if (type == 2) {
            shape.setColor(0xFFFFECEC);
            tv.setTextColor(0xFFFF4141);
        } else {
            shape.setColor(0xFFFFFFFF);
            tv.setTextColor(0xFF333333);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.is_dimen_14_sp));
            tv.setPadding(zeroMarginOrPadding, zeroMarginOrPadding, zeroMarginOrPadding, zeroMarginOrPadding);
        }
        tv.setText(tag);
        tv.setBackground(shape);

        return tv;
    }

    /**
     * @param count 数量
     */
    public static String formatCount(final Context context, final long count) {
        // Shortest form: abbreviated units and no exact display below ten thousand, so 2256 is
        // passed as 2.2 to the decimal format resource and followed by K.
        return formatCountAbbrev(context, count, true);
    }

    /**
     * @param count       数量
     * @param isAbbreviation 是否是缩写 true K、W
     *                    false 千 万
     */
    public static String formatCountAbbrev(final Context context, final long count,
                                           final boolean isAbbreviation) {

        // Exact display is always off here, so values from 1000 to 9999 are still shortened to
        // thousands.
        return formatCountDetailed(context, count, isAbbreviation, false);
    }

    /**
     * @param count         数量
     * @param isAbbreviation   是否是缩写 true K、W
     *                      false 千 万
     * @param allowPrecision 允许精确显示 小于10000时不缩写 比如2256直接显示2256
     */
    public static String formatCountDetailed(final Context context,
                                             final long count,
                                             final boolean isAbbreviation,
                                             final boolean allowPrecision) {

        long value = count;
        String unit;
        // Negative counts are clamped to zero, so they print as 0.
        if (value < 0) {
            value = 0;
        }
        // From ten thousand up the count is shown in ten-thousands. If the remainder below ten
        // thousand is under 1000, only the whole part is used, e.g. 20500 passes 2 to the integer
        // format. Otherwise the count is truncated, not rounded, to whole thousands and divided as
        // a float, e.g. 12345 becomes 12000 and passes 1.2f, and 19999 becomes 19000 and passes
        // 1.9f.
        if (value > 9999) {
            if (isAbbreviation) {
                unit = "W";
            } else {
                unit = context.getResources().getString(R.string.is_detail_num_unit_ten_thousand);
            }
            if (value % 10000 < 1000) {
                return context.getResources().getString(R.string.is_detail_thousand_num_int, value / 10000) + unit;
            }
            value -= value % 1000;
            return context.getResources().getString(R.string.is_detail_thousand_num, value * 1.f / 10000) + unit;
        } else if (allowPrecision) {
            return value + "";
        } else if (value > 999) {
            if (isAbbreviation) {
                unit = "K";
            } else {
                unit = context.getResources().getString(R.string.is_detail_num_unit_thousand);
            }
            if (value % 1000 < 100) {
                return context.getResources().getString(R.string.is_detail_thousand_num_int, value / 1000) + unit;
            }
            value -= value % 100;
            return context.getResources().getString(R.string.is_detail_thousand_num, value * 1.f / 1000) + unit;
        } else {
            // Values from 0 to 999 print as plain digits with no unit.
            return value + "";
        }
    }
}
