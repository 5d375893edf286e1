/*
 * Builds analytics events for the author center page and sends each one through
 * PageEventReporter.reportEventWithTrigger with the caller's PageEventTrigger. Every method makes
 * a new Bundle, fills in string parameters and sends one event under a fixed name, and no state is
 * kept between calls. Most events carry account_state and author_state, which are read from
 * CreatorIdentity at the moment of the call. The data events, the guide card events and the
 * example click send a smaller set. Numeric ids are sent as their decimal strings.
 */
package com.ss.union.interactstory.creator.home

import android.os.Bundle
import com.ss.union.core.event.PageEventReporter
import com.ss.union.core.event.PageEventTrigger
import com.ss.union.interactstory.creator.CreatorIdentity
import com.ss.union.interactstory.fiction.storyType
import com.ss.union.model.core.Fiction

/**
 * 作者中心事件上报
 */
object AuthorCenterTracker {
    /**
     * Returns the object itself, so instance and AuthorCenterTracker refer to the same singleton.
     */
    val instance: AuthorCenterTracker
        get() = this

    /**
     * 作者中心页展示
     * @param trigger PageEventTrigger?
     */
    fun trackAuthorCenterShow(trigger: PageEventTrigger?) {
        // The source is fixed to minepage. Account and author state are read fresh on every call,
        // so a login change shows up in the next event.
        val extra = Bundle()
        extra.putString("account_state", CreatorIdentity.getLoginType())
        extra.putString("author_state", CreatorIdentity.getAuthorType())
        extra.putString("source", "minepage")
        PageEventReporter.reportEventWithTrigger("authorcenter_show", extra, trigger)
    }

    /**
     * Banner展示
     * @param trigger PageEventTrigger?
     */
    fun trackBannerShow(bannerId: Long, trigger: PageEventTrigger?) {
        val extra = Bundle()
        extra.putString("account_state", CreatorIdentity.getLoginType())
        extra.putString("author_state", CreatorIdentity.getAuthorType())
        // The banner id is sent as its decimal string, so 1024L becomes "1024".
        extra.putString("banner_id", bannerId.toString())
        PageEventReporter.reportEventWithTrigger("authorcenter_banner_show", extra, trigger)
    }

    /**
     * Banner按钮点击
     * @param trigger PageEventTrigger?
     */
    fun trackBannerClick(bannerId: Long, trigger: PageEventTrigger?) {
        val extra = Bundle()
        extra.putString("account_state", CreatorIdentity.getLoginType())
        extra.putString("author_state", CreatorIdentity.getAuthorType())
        // Uses the same parameters as the banner show event, so a show and a click for one banner
        // share the same banner_id value.
        extra.putString("banner_id", bannerId.toString())
        PageEventReporter.reportEventWithTrigger("authorcenter_banner_click", extra, trigger)
    }

    /**
     * 创作者公告展示
     * @param trigger PageEventTrigger?
     */
    fun trackAnnouncementShow(announcementId: Long, trigger: PageEventTrigger?) {
        val extra = Bundle()
        extra.putString("account_state", CreatorIdentity.getLoginType())
        extra.putString("author_state", CreatorIdentity.getAuthorType())
        // The announcement id is turned into a string in the same way as the banner ids.
        extra.putString("announcement_id", announcementId.toString())
        PageEventReporter.reportEventWithTrigger("authorcenter_announcement_show", extra, trigger)
    }

    /**
     * 创作者公告点击
     * @param trigger PageEventTrigger?
     */
    fun trackAnnouncementClick(announcementId: Long, trigger: PageEventTrigger?) {
        val extra = Bundle()
        extra.putString("account_state", CreatorIdentity.getLoginType())
        extra.putString("author_state", CreatorIdentity.getAuthorType())
        extra.putString("announcement_id", announcementId.toString())
        PageEventReporter.reportEventWithTrigger("authorcenter_announcement_click", extra, trigger)
    }

    /**
     * 暂无合集展示
     * @param trigger PageEventTrigger?
     */
    fun trackNoneDataCardShow(trigger: PageEventTrigger?) {
        val extra = Bundle()
        extra.putString("account_state", CreatorIdentity.getLoginType())
        extra.putString("author_state", CreatorIdentity.getAuthorType())
        // Sends only the two identity fields, and unlike most events in this object the event name
        // has no authorcenter prefix.
        PageEventReporter.reportEventWithTrigger("nonedata_card_show", extra, trigger)
    }

    /**
     * 暂无合集点击
     * @param trigger PageEventTrigger?
     */
    fun trackNoneDataCardClick(trigger: PageEventTrigger?) {
        val extra = Bundle()
        extra.putString("account_state", CreatorIdentity.getLoginType())
        extra.putString("author_state", CreatorIdentity.getAuthorType())
        PageEventReporter.reportEventWithTrigger("nonedata_card_click", extra, trigger)
    }

    /**
     * 固定位置展示
     * @param trigger PageEventTrigger?
     */
    fun trackFixedPositionShow(trigger: PageEventTrigger?) {
        val extra = Bundle()
        extra.putString("account_state", CreatorIdentity.getLoginType())
        extra.putString("author_state", CreatorIdentity.getAuthorType())
        PageEventReporter.reportEventWithTrigger("authorcenter_fixedposition_show", extra, trigger)
    }

    /**
     * 固定位置点击
     * @param buttonName String
     * @param trigger PageEventTrigger?
     */
    fun trackFixedPositionClick(buttonName: String, trigger: PageEventTrigger?) {
        val extra = Bundle()
        extra.putString("account_state", CreatorIdentity.getLoginType())
        extra.putString("author_state", CreatorIdentity.getAuthorType())
        extra.putString("button_name", buttonName)
        PageEventReporter.reportEventWithTrigger("authorcenter_fixedposition_click", extra, trigger)
    }

    /**
     * 图书数据展示
     * @param trigger PageEventTrigger?
     */
    fun trackDataShow(trigger: PageEventTrigger?) {
        val extra = Bundle()
        // Unlike the other card events, only author_state is sent here, not account_state.
        extra.putString("author_state", CreatorIdentity.getAuthorType())
        PageEventReporter.reportEventWithTrigger("authorcenter_data_show", extra, trigger)
    }

    /**
     * 图书数据点击
     * @param elementName String?
     * @param trigger PageEventTrigger?
     */
    fun trackDataClick(elementName: String?, trigger: PageEventTrigger?) {
        val extra = Bundle()
        extra.putString("author_state", CreatorIdentity.getAuthorType())
        // A null element name leaves the key out of the bundle entirely rather than storing a null
        // value.
        if (elementName != null) {
            extra.putString("element_name", elementName)
        }
        PageEventReporter.reportEventWithTrigger("authorcenter_data_click", extra, trigger)
    }

    /**
     * 引导模块展示
     * @param trigger PageEventTrigger?
     */
    fun trackWritingGuideShow(trigger: PageEventTrigger?) {
        val extra = Bundle()
        extra.putString("account_state", CreatorIdentity.getLoginType())
        extra.putString("author_state", CreatorIdentity.getAuthorType())
        PageEventReporter.reportEventWithTrigger("authorcenter_writingguide_show", extra, trigger)
    }

    /**
     * 引导模块点击
     * @param buttonName String
     * @param trigger PageEventTrigger?
     */
    fun trackWritingGuideClick(buttonName: String, cardId: Long?, trigger: PageEventTrigger?) {
        val extra = Bundle()
        extra.putString("account_state", CreatorIdentity.getLoginType())
        extra.putString("author_state", CreatorIdentity.getAuthorType())
        extra.putString("button_name", buttonName)
        // Bundle.putString accepts null, so a null cardId still writes card_id with a null value.
        // trackDataClick instead leaves out a missing element_name.
        extra.putString("card_id", cardId?.toString())
        PageEventReporter.reportEventWithTrigger("authorcenter_writingguide_click", extra, trigger)
    }

    /**
     * 指导卡展示
     * @param cardId Long?
     * @param trigger PageEventTrigger?
     */
    fun trackGuideCardShow(cardId: Long?, trigger: PageEventTrigger?) {
        val extra = Bundle()
        // Guide card events carry a fixed source of authorcenter and the card id, but no account
        // or author state.
        extra.putString("source", "authorcenter")
        extra.putString("card_id", cardId?.toString())
        PageEventReporter.reportEventWithTrigger("guidecard_show", extra, trigger)
    }

    /**
     * 指导卡点击
     * @param cardId Long?
     * @param trigger PageEventTrigger?
     */
    fun trackGuideCardClick(cardId: Long?, trigger: PageEventTrigger?) {
        val extra = Bundle()
        extra.putString("source", "authorcenter")
        extra.putString("card_id", cardId?.toString())
        PageEventReporter.reportEventWithTrigger("guidecard_click", extra, trigger)
    }

    /**
     * 热门榜单MODEL展示
     * @param trigger PageEventTrigger?
     */
    fun trackExampleShow(trigger: PageEventTrigger?) {
        val extra = Bundle()
        extra.putString("account_state", CreatorIdentity.getLoginType())
        extra.putString("author_state", CreatorIdentity.getAuthorType())
        PageEventReporter.reportEventWithTrigger("authorcenter_example_show", extra, trigger)
    }

    /**
     * 热门榜单MODEL点击
     * @param buttonName String
     * @param trigger PageEventTrigger?
     */
    fun trackExampleClick(
        buttonName: String,
        rankTab: String?,
        storyRank: String?,
        fiction: Fiction?,
        trigger: PageEventTrigger?
    ) {
        // This click sends no account or author state, only the example-specific fields below.
        val extra = Bundle()
        extra.putString("button_name", buttonName)
        // rank_tab is added only when a tab is given.
        if (rankTab != null) {
            extra.putString("rank_tab", rankTab)
        }
        // The story fields are added only when a fiction is present. In that case storyRank is
        // written even if it is null, and story_type comes from the imported storyType property on
        // Fiction.
        if (fiction != null) {
            extra.putString("story_rank", storyRank)
            extra.putString("story_id", fiction.id.toString())
            extra.putString("story_type", fiction.storyType)
        }
        PageEventReporter.reportEventWithTrigger("authorcenter_example_click", extra, trigger)
    }
}
