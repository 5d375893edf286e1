/*
 * Formats comment and like counts for display, and builds the small text pieces used around
 * comments. The count formatters clamp negative values to "0" and cap large values with a "+"
 * label. formatLikes switches to string resources that show ten-thousands once a count passes 999.
 * Two ClickableSpan subclasses only restyle link text with a colour and no underline. The TextView
 * factories apply a shared grey 12sp style, and createHyperlinkView then overrides it with the
 * link colour.
 */
package com.ss.union.interactstory.comment.stat;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ss.union.core.AppContextHolder;
import com.ss.union.interactstory.R;

public class CommentTextUtils {

    /**
     * Negative counts give "0", 0 to 99 are shown as digits, 100 to 999 give "99+", and anything
     * larger gives "999+"; for example, 150 gives "99+".
     */
    public static String formatCount(long count) {
        if (count < 0) {
            return "0";
        }
        if (count > 99 && 999 >= count) {
            return "99+";
        }
        if (count > 999) {
            return "999+";
        }
        return String.valueOf(count);
    }

    /**
     * Unlike formatCount there is no "99+" step: 500 is shown as "500" and 1500 as "999+".
     */
    public static String formatLikeCount(long count) {
        if (count < 0) {
            return "0";
        }
        if (count > 999) {
            return "999+";
        }
        return String.valueOf(count);
    }

    /**
     * 计算点赞数的文案：
     * <p>
     * 1、num<=0 时，显示点赞文案
     * 2、0<num<=999 时，直接显示数字
     * 3、999<num<=9999 时，舍去千位以下，以万为单位显示小数
     * 4、num>9999 时，若取万后余数不小于1千且 num<=10万，同 3；否则显示整万
     * 5、num>99万 时，显示 99 万
     */
    public static String formatLikes(Context context, long likesNum) {
        // Zero or a negative count shows the liked label resource instead of a number.
        if (likesNum <= 0) {
            return context.getResources().getString(R.string.is_detail_comment_liked);
        }
        return formatLikesWithUnit(context, likesNum);
    }

    /**
     * Up to 999 the digits are shown as they are. Above 990000 the whole-number resource is used
     * with 99. Between those limits the count is shown in ten-thousands: 5500 becomes 0.5, 25000
     * becomes 2.5, 20500 becomes 2 and 150000 becomes 15.
     */
    private static String formatLikesWithUnit(Context context, long likesNum) {
        String numUnit;
        if (likesNum > 999) {
            if (likesNum > 990 * 1000) {
                numUnit = context.getResources().getString(R.string.is_detail_comment_likes_num_int, 99);
            } else if (likesNum > 9999) { //需要显示 万赞
                // The whole-number form is used when the remainder is under a thousand or the
                // count exceeds 100000; integer division then drops the fraction, so 20500 gives 2
                // and 150000 gives 15.
                if (likesNum % 10000 < 1000 || likesNum > 100000) {
                    numUnit = context.getResources().getString(R.string.is_detail_comment_likes_num_int, likesNum / 10000);
                } else {
                    numUnit = formatLikesThousands(context, likesNum);
                }
            } else {
                numUnit = formatLikesThousands(context, likesNum);
            }
        } else {
            numUnit = likesNum + "";
        }
        return numUnit;
    }

    private static String formatLikesThousands(Context context, long likesNum) {
        // Drops everything below the thousands digit before dividing, so 5678 becomes 5000 and is
        // passed as 0.5f to the decimal resource.
        likesNum = likesNum - (likesNum % 1000);
        return context.getResources().getString(R.string.is_detail_comment_likes_num, likesNum * 1.0f / 10000);
    }

    /**
     * Styles link text with the hyperlink colour from the application resources and turns off the
     * underline that ClickableSpan would otherwise draw.
     */
    public static class LinkSpan extends ClickableSpan {
        @Override
        public void onClick(@NonNull View widget) {

        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(AppContextHolder.getApplication().getResources().getColor(R.color.is_hyperlink_color));
            ds.setUnderlineText(false);
        }
    }

    /**
     * Uses the same styling as LinkSpan but reads the comment-specific hyperlink colour.
     */
    public static class CommentLinkSpan extends ClickableSpan {
        @Override
        public void onClick(@NonNull View widget) {
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(AppContextHolder.getApplication().getResources().getColor(R.color.is_hyperlink_color_comment));
            ds.setUnderlineText(false);
        }
    }

    /**
     * The text view is built without padding and is then given an 8dp top padding; its grey text
     * colour is replaced by the hyperlink colour.
     */
    public static TextView createHyperlinkView(Context context, String content) {
        TextView textView = createTextView(context, content,false);
        textView.setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.is_dimen_8_dp), 0, 0);

        textView.setTextColor(AppContextHolder.getApplication().getResources().getColor(R.color.is_hyperlink_color));
        return textView;
    }

    /**
     * Builds a text view that fills its parent's width, wraps its height and is centred
     * vertically. A 1dp top padding is added only when withPadding is true.
     */
    public static TextView createTextView(Context context, CharSequence content,boolean withPadding) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if(withPadding){
            textView.setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.is_dimen_1_dp), 0, 0);
        }
        // getDimensionPixelSize has already scaled the 12sp value to pixels, so passing it as
        // pixels avoids scaling it a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.is_dimen_12_sp));
        textView.setTextColor(0xff666666);
        textView.setText(content);
        return textView;
    }
}
