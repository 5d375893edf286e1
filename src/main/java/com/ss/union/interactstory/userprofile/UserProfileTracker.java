/*
 * Builds analytics events for the user profile pages and sends them through EventUtils, one event
 * name per method. Each method packs its arguments into a Bundle under fixed keys, mapping the
 * host flag to "host" or "guest". Before building anything, each method passes its arguments to
 * PatchProxy, boxing the boolean as a Byte of 1 or 0, and returns at once if the proxy reports
 * isSupported. trackClick is a short form of trackClickDetail that omits the tab and story keys.
 */
package com.ss.union.interactstory.userprofile;

import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.utils.EventUtils;

public class UserProfileTracker {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 页面曝光
     */
    public static void trackPageShow(boolean host, String userRelation, String source) {
        // The Byte box carries true as 1 and false as 0, so the proxy receives the boolean as an
        // object.
        if (PatchProxy.proxy(new Object[]{new Byte(host ? (byte) 1 : (byte) 0), userRelation, source}, null, changeQuickRedirect, true, 10124).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("type", host ? "host" : "guest"); //当前用户/其他用户
        bundle.putString("user_relation", userRelation);    //关注关系
        bundle.putString("source",source);
        EventUtils.reportBundle("userpage_show",bundle);
    }

    /**
     * 点击事件
     */
    public static void trackClick(String source, boolean host, String buttonName) {
        if (PatchProxy.proxy(new Object[]{source, new Byte(host ? (byte) 1 : (byte) 0), buttonName}, null, changeQuickRedirect, true, 10122).isSupported) {
            return;
        }
        // Passing "" and -1 fails both optional checks in trackClickDetail, so the click event
        // carries no tab_type and no story_id.
        trackClickDetail(source, host, buttonName, "", -1);
    }
    public static void trackClickDetail(String source, boolean host, String buttonName, String tabType, long storyId) {
        if (PatchProxy.proxy(new Object[]{source, new Byte(host ? (byte) 1 : (byte) 0), buttonName, tabType, new Long(storyId)}, null, changeQuickRedirect, true, 10126).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("type", host ? "host" : "guest"); //当前用户/其他用户
        bundle.putString("button_name", buttonName);    //按钮名称
        bundle.putString("source",source);  //来源
        if (!TextUtils.isEmpty(tabType)) {  //tab非空时才上报
            bundle.putString("tab_type",tabType);
        }
        // Only a positive id is reported; 0 and the -1 used by trackClick leave story_id out of
        // the event.
        if (storyId > 0) {
            // The id is sent as text, for example 42 becomes "42".
            bundle.putString("story_id",storyId + "");
        }
        EventUtils.reportBundle("userpage_click",bundle);
    }

    /**
     * 个人信息卡片曝光
     */
    public static void trackStoryInfoShow(boolean host, String tabType, int storyNum, String userRelation, String source) {
        if (PatchProxy.proxy(new Object[]{new Byte(host ? (byte) 1 : (byte) 0), tabType, new Integer(storyNum), userRelation, source}, null, changeQuickRedirect, true, 10123).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("type", host ? "host" : "guest"); //当前用户/其他用户
        bundle.putString("tab_type", tabType);  //tab名称
        // The count is sent as text, for example 7 becomes "7".
        bundle.putString("story_num", storyNum + "");      //作品数量
        bundle.putString("user_relation",userRelation); //关注关系
        // Sources "endingpage" and "videocomment" are both reported as "videoplayer"; any other
        // value, null included, passes through unchanged.
        bundle.putString("source",("endingpage".equals(source) || "videocomment".equals(source)) ? "videoplayer" : source); //来源
        EventUtils.reportBundle("userpage_storyinfo_show",bundle);
    }

    /**
     * 个人信息卡片点击
     */
    public static void trackStoryInfoClick(boolean host, String tabType, int storyNum, String userRelation, long userProfileStoryId, String source) {
        if (PatchProxy.proxy(new Object[]{new Byte(host ? (byte) 1 : (byte) 0), tabType, new Integer(storyNum), userRelation, new Long(userProfileStoryId), source}, null, changeQuickRedirect, true, 10119).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("type", host ? "host" : "guest"); //当前用户/其他用户
        bundle.putString("tab_type", tabType);  //tab名称
        bundle.putString("story_num", storyNum + "");      //作品数量
        bundle.putString("user_relation",userRelation); //关注关系
        // Unlike trackClickDetail, story_id is always set here, even when the id is 0 or negative.
        bundle.putString("story_id",userProfileStoryId + "");
        // Applies the same source folding as trackStoryInfoShow, so the show and click events for
        // a card report the same source.
        bundle.putString("source", ("endingpage".equals(source) || "videocomment".equals(source)) ? "videoplayer" : source);

        EventUtils.reportBundle("userpage_storyinfo_click",bundle);
    }


    /**
     * 编辑页面曝光
     */
    public static void trackEditPageShow() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10117).isSupported) {
            return;
        }
        // With no parameters to send, the event goes through reportEvent instead of a Bundle.
        EventUtils.reportEvent("userpage_editpage_show");
    }

    /**
     * 编辑页点击事件
     */
    public static void trackEditPageClick(String buttonName) {
        if (PatchProxy.proxy(new Object[]{buttonName}, null, changeQuickRedirect, true, 10125).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("button_name", buttonName);
        EventUtils.reportBundle("userpage_editpage_click",bundle);
    }


    /**
     * 编辑页信息更新
     */
    public static void trackEditPageUpdate(String infoType, String result, String errCode) {
        if (PatchProxy.proxy(new Object[]{infoType, result, errCode}, null, changeQuickRedirect, true, 10118).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("info_type", infoType);
        bundle.putString("result", result);
        // The result and error code are forwarded as given, with no check for null or empty
        // values.
        bundle.putString("err_code", errCode);
        EventUtils.reportBundle("userpage_editpage_update",bundle);
    }


    /**
     * 发布页曝光
     */
    public static void trackPostPageShow(boolean host, String userRelation, String prePageName) {
        if (PatchProxy.proxy(new Object[]{new Byte(host ? (byte) 1 : (byte) 0), userRelation, prePageName}, null, changeQuickRedirect, true, 10120).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("type", host ? "host" : "guest"); //当前用户/其他用户
        bundle.putString("user_relation", userRelation);
        bundle.putString("pre_page_name", prePageName);
        EventUtils.reportBundle("userpage_postpage_show",bundle);
    }

    /**
     * 动态曝光
     */
    public static void trackPostShow(boolean host, String userRelation, String prePageName, String position, String busId) {
        if (PatchProxy.proxy(new Object[]{new Byte(host ? (byte) 1 : (byte) 0), userRelation, prePageName, position, busId}, null, changeQuickRedirect, true, 10121).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("type", host ? "host" : "guest");
        bundle.putString("user_relation", userRelation);
        bundle.putString("pre_page_name", prePageName);
        bundle.putString("position", position);
        // Post show and post click share the type, user_relation, pre_page_name, position and
        // bus_id keys, so the two events can be matched up.
        bundle.putString("bus_id", busId);
        EventUtils.reportBundle("userpage_post_show",bundle);
    }

    /**
     * 动态点击事件
     */
    public static void trackPostClick(boolean host, String userRelation, String prePageName, String position, String busId, String elementName, String elementAction) {
        if (PatchProxy.proxy(new Object[]{new Byte(host ? (byte) 1 : (byte) 0), userRelation, prePageName, position, busId, elementName, elementAction}, null, changeQuickRedirect, true, 10116).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("type", host ? "host" : "guest");
        bundle.putString("user_relation", userRelation);
        bundle.putString("pre_page_name", prePageName);
        bundle.putString("position", position);
        bundle.putString("bus_id", busId);
        // The click event adds the element name and action to the keys it shares with the show
        // event.
        bundle.putString("element_name", elementName);
        bundle.putString("element_action", elementAction);
        EventUtils.reportBundle("userpage_post_click",bundle);
    }

}
