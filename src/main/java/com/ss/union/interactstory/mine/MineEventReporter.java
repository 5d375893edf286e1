/*
 * Sends analytics events for the personal page. Each static method builds a new Bundle, fills it
 * with string-valued parameters and passes it to EventUtils.reportBundle under a fixed event name.
 * The methods share no state: the account type is read from AppContext at call time, and numbers
 * are turned into strings before they are stored. For a null User, the coin, ticket and pear
 * counts fall back to 0, so the event is still sent.
 */
package com.ss.union.interactstory.mine;

import android.os.Bundle;
import android.text.TextUtils;

import com.ss.union.core.AppContext;
import com.ss.union.interactstory.fiction.UiExtensionsKt;
import com.ss.union.interactstory.utils.EventUtils;
import com.ss.union.model.User;

public class MineEventReporter {


    public static void reportRecordShow(int count) {
        Bundle bundle = new Bundle();
        // The count is appended to an empty string, so "record_num" is stored as a string such as
        // "3" rather than as an int extra.
        bundle.putString("record_num", count + "");
        EventUtils.reportBundle("minepage_record_show", bundle);
    }

    public static void reportRecordClick(int count, String name, long recordId) {
        Bundle bundle = new Bundle();
        bundle.putString("record_num", count + "");
        bundle.putString("button_name", name);
        // "story_id" is added only for a non-negative recordId, so a caller can pass a negative id
        // such as -1 to report the click without a story.
        if (recordId >= 0) {
            bundle.putString("story_id", "" + recordId);
        }
        EventUtils.reportBundle("minepage_record_click", bundle);
    }


    /**
     * The user argument is not read; only the source, the account type and the red-dot flag go
     * into the event.
     */
    public static void reportMineShow(String source, User user, boolean isHaveRedDot) {
        Bundle bundle = new Bundle();
        // A null or empty source is reported as "homepage", so the event never carries a blank
        // source.
        if (TextUtils.isEmpty(source)) {
            source = "homepage";
        }
        bundle.putString("source", source);
        bundle.putString("account_state", AppContext.getAccountTypeName());
        // True becomes "red-dot" and false becomes "none"; the task events encode "task_state" the
        // same way.
        bundle.putString("state", isHaveRedDot ? "red-dot" : "none");
        EventUtils.reportBundle("minepage_show", bundle);
    }


    /**
     * The user argument is not read; only the account type is sent.
     */
    public static void reportUserCardShow(User user) {
        Bundle bundle = new Bundle();
        bundle.putString("account_state", AppContext.getAccountTypeName());
        EventUtils.reportBundle("minepage_usercard_show", bundle);
    }

    public static void reportUserCardClick(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("button_name", name);
        EventUtils.reportBundle("minepage_usercard_click", bundle);
    }


    public static void reportCoinShow(User user) {
        Bundle bundle = new Bundle();
        // A null user reports "coin_number" as "0" instead of failing; the click variant below
        // uses the same fallback.
        bundle.putString("coin_number", String.valueOf(user == null ? 0 : user.getMoney()));
        bundle.putString("account_state", AppContext.getAccountTypeName());
        EventUtils.reportBundle("minepage_coin_show", bundle);
    }

    public static void reportCoinClick(User user) {
        Bundle bundle = new Bundle();
        bundle.putString("coin_number", String.valueOf(user == null ? 0 : user.getMoney()));
        bundle.putString("account_state", AppContext.getAccountTypeName());
        EventUtils.reportBundle("minepage_coin_click", bundle);
    }

    public static void reportAdTicketShow(User user) {
        Bundle bundle = new Bundle();
        // As with coins, a null user gives a "ticket_num" of "0", and otherwise the value is the
        // user's coupon count.
        bundle.putString("ticket_num", String.valueOf(user == null ? 0 : user.getCoupons()));
        bundle.putString("account_state", AppContext.getAccountTypeName());
        EventUtils.reportBundle("minepage_adticket_show", bundle);
    }

    public static void reportAdTicketClick(User user) {
        Bundle bundle = new Bundle();
        bundle.putString("ticket_num", String.valueOf(user == null ? 0 : user.getCoupons()));
        bundle.putString("account_state", AppContext.getAccountTypeName());
        EventUtils.reportBundle("minepage_adticket_click", bundle);
    }

    public static void reportTaskShow(User user, boolean isHaveRedDot) {
        Bundle bundle = new Bundle();
        // The not-awarded task count comes from UiExtensionsKt.getNotAwardedTaskCount, and that
        // method decides what a null user yields.
        bundle.putString("task_num", String.valueOf(UiExtensionsKt.getNotAwardedTaskCount(user)));
        bundle.putString("task_state", isHaveRedDot ? "red-dot" : "none");
        bundle.putString("account_state", AppContext.getAccountTypeName());
        EventUtils.reportBundle("minepage_task_show", bundle);
    }

    public static void reportTaskClick(User user, boolean isHaveRedDot) {
        Bundle bundle = new Bundle();
        bundle.putString("task_num", String.valueOf(UiExtensionsKt.getNotAwardedTaskCount(user)));
        bundle.putString("task_state", isHaveRedDot ? "red-dot" : "none");
        bundle.putString("account_state", AppContext.getAccountTypeName());
        EventUtils.reportBundle("minepage_task_click", bundle);
    }

    public static void reportSettingPageShow() {
        Bundle bundle = new Bundle();
        bundle.putString("account_state", AppContext.getAccountTypeName());
        EventUtils.reportBundle("minepage_settingpage_show", bundle);
    }

    public static void reportSettingPageClick(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("account_state", AppContext.getAccountTypeName());
        bundle.putString("button_name", name);
        EventUtils.reportBundle("minepage_settingpage_click", bundle);
    }

    public static void reportPatchShow() {
        Bundle bundle = new Bundle();
        bundle.putString("account_state", AppContext.getAccountTypeName());
        EventUtils.reportBundle("minepage_patch_show", bundle);
    }

    public static void reportPatchClick() {
        Bundle bundle = new Bundle();
        bundle.putString("account_state", AppContext.getAccountTypeName());
        EventUtils.reportBundle("minepage_patch_click", bundle);
    }

    public static void reportAuthorCenterShow() {
        Bundle bundle = new Bundle();
        bundle.putString("account_state", AppContext.getAccountTypeName());
        EventUtils.reportBundle("minepage_authorcenter_show", bundle);
    }

    public static void reportAuthorCenterClick() {
        Bundle bundle = new Bundle();
        bundle.putString("account_state", AppContext.getAccountTypeName());
        // Unlike the other methods, this reads the current user from AppContext and calls isAuthor
        // on it with no null check, so a current user must exist when this is called; true gives
        // "author", false gives "normal".
        bundle.putString("author_state", AppContext.getInstanceOrDefault().getCurrentUser().isAuthor() ? "author" : "normal");
        EventUtils.reportBundle("minepage_authorcenter_click", bundle);
    }


    public static void reportPearShow(User user) {
        Bundle bundle = new Bundle();
        // A null user gives 0; the int is then appended to an empty string to form "pear_num".
        int bbl = user == null ? 0 : user.getBbl();
        bundle.putString("account_state", AppContext.getAccountTypeName());
        bundle.putString("pear_num", "" + bbl);
        EventUtils.reportBundle("minepage_pear_show", bundle);
    }

    public static void reportPearClick(User user) {
        Bundle bundle = new Bundle();
        int bbl = user == null ? 0 : user.getBbl();
        bundle.putString("account_state", AppContext.getAccountTypeName());
        bundle.putString("pear_num", "" + bbl);
        EventUtils.reportBundle("minepage_pear_click", bundle);
    }
}
