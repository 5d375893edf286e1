/*
 * Reports comment-related analytics events. Each static method fills a fresh Android Bundle with
 * string values and hands it to EventUtils.reportBundle under a fixed event name. Numbers are
 * turned into their decimal text, and boolean flags are mapped to fixed labels. The tab-click
 * event takes its action label from the nested CommentAction enum. No state is kept between calls,
 * so the methods can be called in any order.
 */
package com.ss.union.interactstory.comment.stat;

import android.os.Bundle;

import com.ss.union.interactstory.utils.EventUtils;

public class CommentEventTracker {

    public static void trackDetailCommentShow(int commentNum, long storyId) {
        Bundle bundle = new Bundle();
        bundle.putString("comment_num", String.valueOf(commentNum));
        bundle.putString("story_id", String.valueOf(storyId));
        EventUtils.reportBundle("detailpage_comment_show", bundle);
    }

    public static void trackDetailCommentClick(boolean isClickInput, int commentNum, long storyId, boolean comment_result) {
        Bundle bundle = new Bundle();
        // The action text depends on isClickInput: true sends "morecomment" and false sends
        // "gocomment".
        String action = isClickInput ? "morecomment" : "gocomment";
        bundle.putString("comment_action", action);
        bundle.putString("comment_num", String.valueOf(commentNum));
        bundle.putString("story_id", String.valueOf(storyId));
        // A true result is reported as "normal" and a false one as "login", and the same mapping
        // is used by every method with this parameter.
        bundle.putString("comment_result", comment_result ? "normal" : "login" );
        EventUtils.reportBundle("detailpage_comment_click", bundle);

    }

    public static void trackCommentTabShow(int commentNum, long storyId) {
        Bundle bundle = new Bundle();
        bundle.putString("comment_num", String.valueOf(commentNum));
        bundle.putString("story_id", String.valueOf(storyId));
        EventUtils.reportBundle("detailpage_commenttab_show", bundle);
    }

    public static void trackCommentTabClick(CommentAction commentAction, int commentNum, long storyId, boolean comment_result) {
        Bundle bundle = new Bundle();
        // Sends the enum's label, so ORDER_BY_HOT is reported as "sortbyheat"; a null
        // commentAction throws NullPointerException here, before anything is reported.
        String action = commentAction.label;
        bundle.putString("comment_action", action);
        bundle.putString("comment_num", String.valueOf(commentNum));
        bundle.putString("story_id", String.valueOf(storyId));
        bundle.putString("comment_result", comment_result ? "normal" : "login" );
        EventUtils.reportBundle("detailpage_commenttab_click", bundle);

    }

    public static void trackCommentFloorClick(String source, long storyId, int commentNum, boolean isGoComment, int like_num, boolean comment_result) {
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        bundle.putString("story_id", String.valueOf(storyId));
        bundle.putString("comment_num", String.valueOf(commentNum));
        // A true isGoComment is reported as "back" and a false one as "comment".
        String comment_action = isGoComment ? "back" : "comment";
        bundle.putString("comment_action", comment_action);
        bundle.putString("like_num", String.valueOf(like_num));
        bundle.putString("comment_result", comment_result ? "normal" : "login" );
        EventUtils.reportBundle("comment_floor_click", bundle);
    }

    /**
     * The scene and comment_target strings are passed through unchanged, while the counts, list
     * position and comment id are sent as decimal text.
     */
    public static void trackCommentShow(String scene, long storyId, int list_id, int reply_num, int like_num, String comment_target, long commentId) {
        Bundle bundle = new Bundle();
        bundle.putString("comment_scene", scene);
        bundle.putString("story_id", String.valueOf(storyId));
        bundle.putString("list_id", String.valueOf(list_id));
        bundle.putString("reply_num", String.valueOf(reply_num));
        bundle.putString("like_num", String.valueOf(like_num));
        bundle.putString("comment_target", comment_target);
        bundle.putString("comment_id", String.valueOf(commentId));
        EventUtils.reportBundle("comment_show", bundle);
    }

    public static void trackCommentClick(String scene, long storyId, int list_id, String action,
                                         int reply_num, int like_num, String comment_target, boolean comment_result, long commentId) {
        Bundle bundle = new Bundle();
        bundle.putString("comment_scene", scene);
        bundle.putString("story_id", String.valueOf(storyId));
        bundle.putString("list_id", String.valueOf(list_id));
        bundle.putString("comment_action", action);
        bundle.putString("reply_num", String.valueOf(reply_num));
        bundle.putString("like_num", String.valueOf(like_num));
        bundle.putString("comment_target", comment_target);
        bundle.putString("comment_result", comment_result ? "normal" : "login" );
        bundle.putString("comment_id", String.valueOf(commentId));
        EventUtils.reportBundle("comment_click", bundle);
    }

    public static void trackCommentLongPress(String scene, long storyId, int list_id, String action, int like_num, String comment_target) {
        Bundle bundle = new Bundle();
        bundle.putString("comment_scene", scene);
        // Concatenating with "" yields the same decimal text as String.valueOf does in the other
        // methods, so the reported values match.
        bundle.putString("story_id", storyId + "");
        bundle.putString("list_id", list_id + "");
        bundle.putString("comment_action", action);
        bundle.putString("like_num", like_num + "");
        bundle.putString("comment_target", comment_target);
        EventUtils.reportBundle("comment_longpress", bundle);
    }


    /**
     * Each constant holds the text that trackCommentTabClick sends as comment_action; the
     * constant's name itself is never reported.
     */
    public enum CommentAction {
        TAKE_SOFA("gocomment"),
        ORDER_BY_HOT("sortbyheat"),
        ORDER_BY_TIME("sortbytime"),
        COMMENT_INPUT("comment"),
        REFRESH("refresh");

        /**
         * Public and not final, so the label reported for a constant can be changed at runtime by
         * any caller.
         */
        public String label;

        CommentAction(String label) {
            this.label = label;
        }
    }
}
