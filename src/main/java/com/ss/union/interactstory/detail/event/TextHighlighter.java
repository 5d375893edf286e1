/*
 * Turns raw text into styled spannable text for a TextView. linkifyText replaces each bracketed
 * segment with the first URL found inside it and, when holo is set, passes the result to linkify.
 * linkify copies the text unchanged but lays a LinkSpan over each URL match and sets the view's
 * movement method so those spans react to taps. emphasize removes <em> tags and colours the text
 * they enclosed, while stripEmphasisTags only removes the tags. Every method first calls
 * PatchProxy.proxy and, when that reports isSupported, returns its result without running the
 * rest.
 */
package com.ss.union.interactstory.detail.event;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import com.bytedance.common.utility.Logger;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.base.link.LinkSpan;
import com.ss.union.interactstory.utils.FeedbackHelper;
import com.ss.union.interactstory.utils.ISUtils;
import com.ss.union.model.core.Communication;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextHighlighter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used as the log tag in emphasize.
     */
    public static final String TAG = TextHighlighter.class.getSimpleName();

    public static SpannableStringBuilder linkifyText(TextView textView, String content, boolean holo) {
        // holo is boxed as a Byte, 1 for true and 0 for false.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {textView, content, new Byte(holo ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 5579);
        if (proxyResult.isSupported) {
            return (SpannableStringBuilder) proxyResult.result;
        }

        Pattern pattern = Pattern.compile("\\[[^\\[\\]]+\\]", Pattern.CASE_INSENSITIVE);
        // content must be non-null because Pattern.matcher throws on null.
        final Matcher matcher = pattern.matcher(content);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");
        int beginIndex = 0;
        while (matcher.find()) {
            // Text between the previous match and this one is copied verbatim.
            spannableStringBuilder.append(content.subSequence(beginIndex, matcher.start()));
            String found = matcher.group();
            if (!TextUtils.isEmpty(found) && found.length() > 2) {
                String innerFound = found.substring(1, found.length() - 1);
                String urlContent = extractUrl(innerFound);
                if (!TextUtils.isEmpty(urlContent)) {
                    spannableStringBuilder.append(urlContent);
                }
            }
            beginIndex = matcher.end();
        }
        // With no bracket match the output equals the input.
        spannableStringBuilder.append(content.subSequence(beginIndex, content.length()));
        // When holo is false, textView is not used and the plain builder is returned.
        return holo ? linkify(textView, spannableStringBuilder.toString(), true) : spannableStringBuilder;
    }

    public static String extractUrl(String content) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {content}, null, changeQuickRedirect, true, 5583);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        // The pattern accepts an optional http or https scheme followed by a label ending in a
        // dot, or "www" plus any character. After that come word and dot segments and optional
        // path segments that exclude whitespace, commas, semicolons and CJK ideographs.
        Pattern pattern = Pattern.compile("(((https|http)?://)?([a-z0-9]+[.])|(www.))"
                + "\\w+[.|\\/]([a-z0-9]{0,})?[[.]([a-z0-9]{0,})]+((/[\\S&&[^,;\u4E00-\u9FA5]]+)+)?"
                + "([.][a-z0-9]{0,}+|/?)", Pattern.CASE_INSENSITIVE);
        final Matcher matcher = pattern.matcher(content);
        String result = "";
        // Only the first match is used, and the result is "" when there is none.
        if (matcher.find()) {
            result = matcher.group();
        }
        return result;
    }

    public static SpannableStringBuilder linkify(TextView textView, CharSequence content, boolean holo) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {textView, content, new Byte(holo ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 5581);
        if (proxyResult.isSupported) {
            return (SpannableStringBuilder) proxyResult.result;
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");
        // A null view or empty text yields an empty builder rather than the input.
        if (textView == null || content == null || content.length() == 0) {
            return spannableStringBuilder;
        }

        // Same URL pattern as extractUrl.
        Pattern pattern = Pattern.compile("(((https|http)?://)?([a-z0-9]+[.])|(www.))"
                + "\\w+[.|\\/]([a-z0-9]{0,})?[[.]([a-z0-9]{0,})]+((/[\\S&&[^,;\u4E00-\u9FA5]]+)+)?"
                + "([.][a-z0-9]{0,}+|/?)", Pattern.CASE_INSENSITIVE);
        final Matcher matcher = pattern.matcher(content);
        int beginIndex = 0;
        while (matcher.find()) {
            spannableStringBuilder.append(content.subSequence(beginIndex, matcher.start()));

            spannableStringBuilder.append(matcher.group());
            beginIndex = matcher.end();
            if (holo) {
                // Set once per match, so it is only set when at least one URL is present.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                // matcher offsets index the original content, but they fit the builder because
                // every character before this point was copied unchanged. The ARGB value
                // 0xFF666666 is opaque grey.
                spannableStringBuilder.setSpan(new LinkSpan(textView.getContext(), matcher.group(),
                        0xFF666666, true), matcher.start(), beginIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        spannableStringBuilder.append(content.subSequence(beginIndex, content.length()
        ));
        return spannableStringBuilder;
    }

    public static SpannableStringBuilder emphasize(String str) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {str}, null, changeQuickRedirect, true, 5578);
        if (proxyResult.isSupported) {
            return (SpannableStringBuilder) proxyResult.result;
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("");
        if (str == null || str.length() == 0) {
            return spannableStringBuilder;
        }

        // Non-greedy, so "<em>a</em> b <em>c</em>" gives two matches instead of one. It is
        // case-insensitive, so <EM> also matches.
        Pattern pattern = Pattern.compile("<em>(.*?)<\\/em>", Pattern.CASE_INSENSITIVE);
        final Matcher matcher = pattern.matcher(str);
        int beginIndex = 0;
        while (matcher.find()) {
            spannableStringBuilder.append(str.subSequence(beginIndex, matcher.start()));
            // 4 and 5 are the lengths of "<em>" and "</em>"; for "<em>hi</em>" at start 0, end is
            // 11 and length is 11-5-4=2.
            int length = matcher.end() - 5 - (matcher.start() + 4);
            spannableStringBuilder.append(str.subSequence(matcher.start() + 4, matcher.end() - 5));
            Logger.d(TAG, "matcher.group():" + matcher.group());
            // Colours the length characters just appended, in opaque orange 0xFFFE9800.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(0xFFFE9800),
                    spannableStringBuilder.length() - length, spannableStringBuilder.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            beginIndex = matcher.end();
        }

        spannableStringBuilder.append(str.subSequence(beginIndex, str.length()));
        return spannableStringBuilder;
    }

    public static String stripEmphasisTags(String content) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {content}, null, changeQuickRedirect, true, 5582);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        if (content == null) {
            // Null in gives null out.
            return null;
        }

        // Case-sensitive, unlike emphasize, so "<EM>" is left in place.
        return content.replace("<em>", "").replace("</em>", "");
    }

    public static void showShareDialog(Activity activity, String title, View shareView,
                                       String eventTag, String eventKey, ArrayMap<Integer, Communication> channelMap) {
        if (PatchProxy.proxy(new Object[] {activity, title, shareView, eventTag, eventKey, channelMap},
                null, changeQuickRedirect, true, 5580).isSupported) {
            return;
        }

        // channelMap must be non-null, and its entries replace any with the same key from
        // ISUtils.getCommunicationMap.
        ArrayMap<Integer, Communication> publicChannelMap = ISUtils.getCommunicationMap();
        if (!channelMap.isEmpty()) {
            publicChannelMap.putAll(channelMap);
        }
        FeedbackHelper.showFeedbackDialog(activity, null, title, shareView, eventTag, eventKey, publicChannelMap);
    }

}
