package com.ss.union.interactstory.community

import android.os.Bundle
import com.ss.union.core.AppContext
import com.ss.union.interactstory.utils.EventUtils
import com.ss.union.model.community.CircleCategoryEntity

/**
 * 圈子埋点看板埋点对象
 */
object CircleAnalytics {

    /**
     * [圈子-圈子模块广场曝光]
     * @param source 来源
     * @param classifyId 圈子广场的Tab信息，如果传入的是分类id，本方法会将其解析为对应的分类名
     * @param entity 分类实体类对象
     */
    fun logCircleAllShow(source: String?, classifyId: String?, entity: CircleCategoryEntity?) {
        // Every event is built on a fresh Bundle, and this object keeps no state between calls.
        val bundle = Bundle()
        bundle.putString("source", source)
        // The key is left out only when both inputs are null. An entity with a null name and no id
        // still puts circle_classify with a null value.
        if (entity != null || classifyId != null) {
            bundle.putString("circle_classify", resolveClassify(entity, classifyId))
        }
        EventUtils.reportBundle("circle_all_show", bundle)
    }

    /**
     * [圈子-圈子模块广场点击]
     * @param source 来源
     * @param classifyId 圈子广场的Tab信息，如果传入的是分类id，本方法会将其解析为对应的分类名
     * @param entity 分类实体类对象
     * @param circleId 圈子id，为空时不上报
     * @param buttonName 按钮名称
     */
    fun logCircleAllClick(source: String?, classifyId: String?, entity: CircleCategoryEntity?, circleId: String?, buttonName: String?) {
        val bundle = Bundle()
        bundle.putString("source", source)
        if (entity != null || classifyId != null) {
            bundle.putString("circle_classify", resolveClassify(entity, classifyId))
        }
        // Only null skips circle_id. An empty string is still reported.
        if (circleId != null) {
            bundle.putString("circle_id", circleId)
        }
        bundle.putString("button_name", buttonName)
        EventUtils.reportBundle("circle_all_click", bundle)
    }

    /**
     * 分类解析方法
     * 特殊分类id（-1、0、-2）映射为固定名称，其余取分类实体的名称，没有时原样返回分类id
     * @param entity 分类实体类
     * @param classifyId 分类Id
     * @return 分类名
     */
    private fun resolveClassify(entity: CircleCategoryEntity?, classifyId: String?): String? {
        // Special ids take priority over the entity, so "-1" reports "follow" even when an entity
        // is passed. Otherwise the entity name is used, then the raw id. For example, id "5" with
        // name "Games" gives "Games", and without an entity it gives "5". The result is null only
        // when both the name and the id are null.
        return when (classifyId) {
            "-1" -> "follow"
            "0" -> "all"
            "-2" -> "recommend"
            else -> entity?.name ?: classifyId
        }
    }

    /**
     * [圈子-圈子名称搜索曝光]
     * @param source 来源
     */
    fun logCircleSearchShow(source: String?) {
        val bundle = Bundle()
        bundle.putString("source", source)
        EventUtils.reportBundle("circle_search_show", bundle)
    }

    /**
     * [圈子-圈子名称搜索点击]
     * @param source 来源
     * @param buttonName 按钮名称
     */
    fun logCircleSearchClick(source: String?, buttonName: String?) {
        val bundle = Bundle()
        bundle.putString("source", source)
        bundle.putString("button_name", buttonName)
        EventUtils.reportBundle("circle_search_click", bundle)
    }

    /**
     * [圈子-圈子名称搜索结果曝光]
     * 请求未成功时 if_result 上报为 nonetwork
     * @param searchSource 圈子搜索的来源
     * @param resultNum 结果圈子数量
     * @param ifResult  搜索是否成功（请求是否成功）
     * @param sourceWord 用户输入的关键词，为空时不上报
     */
    fun logCircleSearchResultShow(
        searchSource: String?,
        resultNum: Int?,
        ifResult: Boolean?,
        sourceWord: String?
    ) {
        val bundle = Bundle()
        bundle.putString("search_source", searchSource)
        // Kotlin's toString on a null Int gives the text "null", so a missing count is sent as
        // that string rather than left out.
        bundle.putString("result_num", resultNum.toString())
        bundle.putString(
            "if_result",
            if (ifResult == true) {
                if ((resultNum ?: 0) > 0) {
                    "y"
                } else {
                    "n"
                }
            } else {
                "nonetwork"
            }
        )
        // Only null skips source_word. An empty keyword is still sent.
        if (sourceWord != null) {
            bundle.putString("source_word", sourceWord)
        }
        EventUtils.reportBundle("circle_search_result_show", bundle)
    }

    /**
     * [圈子-圈子名称搜索结果点击]
     * @param buttonName 按钮名称
     * @param circleId 圈子id
     * @param resultOrder 点击的圈子在结果列表中的序号（排序）
     */
    @JvmStatic
    fun logCircleSearchResultClick(
        buttonName: String?,
        circleId: String?,
        resultOrder: String?
    ) {
        val bundle = Bundle()
        bundle.putString("button_name", buttonName)
        bundle.putString("circle_id", circleId)
        bundle.putString("result_order", resultOrder)
        EventUtils.reportBundle("circle_search_result_click", bundle)
    }

    /**
     * [圈子详情页-用户点击按钮]
     * @param source 来源
     * @param sourceType 大类别
     * @param circleId 圈子ID
     * @param tabType Tab类型
     * @param sortType 帖子列表排序方式
     * @param buttonName 按钮名称
     */
    fun logCircleDetailClick(
        source: String?,
        sourceType: String?,
        circleId: String?,
        tabType: String?,
        sortType: String?,
        buttonName: String?
    ) {
        val bundle = Bundle()
        bundle.putString("source", source)
        bundle.putString("source_type", sourceType)
        bundle.putString("circle_id", circleId)
        bundle.putString("tab_type", tabType)
        bundle.putString("sort_type", sortType)
        bundle.putString("button_name", buttonName)
        EventUtils.reportBundle("circle_detailpage_click", bundle)
    }

    /**
     * [圈子详情页-曝光]
     * @param source 来源
     * @param sourceType 大类别
     * @param circleId 圈子ID
     * @param tabType Tab类型
     * @param sortType 帖子列表排序方式
     */
    fun logCircleDetailShow(
        source: String?,
        sourceType: String?,
        circleId: String?,
        tabType: String?,
        sortType: String?
    ) {
        val bundle = Bundle()
        bundle.putString("source", source)
        bundle.putString("source_type", sourceType)
        bundle.putString("circle_id", circleId)
        bundle.putString("tab_type", tabType)
        bundle.putString("sort_type", sortType)
        EventUtils.reportBundle("circle_detailpage_show", bundle)
    }

    /**
     * [圈子模块圈子列表曝光]
     * @param source 来源
     * @param circleId 圈子id
     * @param listId 列表位置
     * @param classifyId 圈子广场的Tab信息，如果传入的是分类id，本方法会将其解析为对应的分类名
     * @param entity 分类实体类对象
     */
    fun logCircleShow(source: String?, circleId: String?, listId: String?, classifyId: String? = null, entity: CircleCategoryEntity? = null) {
        val bundle = Bundle()
        bundle.putString("source", source)
        bundle.putString("circle_id", circleId)
        bundle.putString("list_id", listId)
        if (classifyId != null || entity != null) {
            bundle.putString("circle_classify", resolveClassify(entity, classifyId))
        }
        // The event name circle_show is also sent by CommunityAnalytics.logCircleItemShow, with a
        // different set of keys.
        EventUtils.reportBundle("circle_show", bundle)
    }

    /**
     * [圈子模块圈子列表点击]
     * 按钮名称固定为 circle
     * @param source 来源
     * @param circleId 圈子id
     * @param listId 列表位置
     * @param classifyId 圈子广场的Tab信息，如果传入的是分类id，本方法会将其解析为对应的分类名
     * @param entity 分类实体类对象
     */
    fun logCircleClickDefault(source: String?, circleId: String?, listId: String?, classifyId: String? = null, entity: CircleCategoryEntity? = null) {
        // This sends the same event as logCircleClick, with button_name fixed to "circle".
        logCircleClick(source, circleId, listId, classifyId, entity, "circle")
    }

    /**
     * [圈子模块圈子列表点击]
     * @param source 来源
     * @param circleId 圈子id
     * @param listId 列表位置
     * @param classifyId 圈子广场的Tab信息，如果传入的是分类id，本方法会将其解析为对应的分类名
     * @param entity 分类实体类对象
     * @param btnName 按钮名称
     */
    fun logCircleClick(source: String?, circleId: String?, listId: String?, classifyId: String?, entity: CircleCategoryEntity?, btnName: String) {
        val bundle = Bundle()
        bundle.putString("source", source)
        bundle.putString("circle_id", circleId)
        bundle.putString("list_id", listId)
        if (classifyId != null || entity != null) {
            bundle.putString("circle_classify", resolveClassify(entity, classifyId))
        }
        bundle.putString("button_name", btnName)
        // circle_click is also sent by CommunityAnalytics.logCircleItemClick.
        EventUtils.reportBundle("circle_click", bundle)
    }

    /**
     * [圈子模块帖子列表曝光]
     * @param source 来源
     * @param postId 帖子id
     * @param listId 帖子在列表中的位置
     * @param tabType Tab分类
     * @param sortType 排序方式
     */
    fun logPostShow(source: String?, postId: String?, listId: String?, tabType: String?, sortType: String?) {
        val bundle = Bundle()
        bundle.putString("source", source)
        bundle.putString("post_id", postId)
        bundle.putString("list_id", listId)
        bundle.putString("tab_type", tabType)
        bundle.putString("sort_type", sortType)
        // post_show is also sent by CommunityAnalytics.logPostShow, which takes a numeric id and
        // position.
        EventUtils.reportBundle("post_show", bundle)
    }

    /**
     * [圈子模块帖子列表点击]
     * @param source 来源
     * @param postId 帖子id
     * @param circleId 圈子id
     * @param buttonName 触发事件的位置
     * @param listId 帖子在列表的顺序
     * @param tabType Tab分类
     * @param sortType 排序方式
     */
    @JvmStatic
    fun logPostClick(source: String?, postId: String?, circleId: String?, buttonName: String?, listId: String?, tabType: String?, sortType: String?) {
        val bundle = Bundle()
        bundle.putString("source", source)
        bundle.putString("post_id", postId)
        bundle.putString("list_id", listId)
        bundle.putString("tab_type", tabType)
        bundle.putString("sort_type", sortType)
        bundle.putString("circle_id", circleId)
        bundle.putString("button_name", buttonName)
        EventUtils.reportBundle("post_click", bundle)
    }

    /**
     * [圈子模块-发帖页面曝光]
     * @param source 来源
     * @param circleId 圈子id
     */
    fun logPublishShow(source: String?, circleId: String?) {
        val bundle = Bundle()
        bundle.putString("source", source)
        bundle.putString("circle_id", circleId)
        // account_state is read from AppContext when the event is sent, so it reflects the login
        // state at that moment.
        bundle.putString("account_state", AppContext.getAccountTypeName())
        EventUtils.reportBundle("publish_show", bundle)
    }

    /**
     * [圈子模块-发帖页面点击]
     * @param source 来源
     * @param circleId 圈子id
     */
    fun logPublishClick(source: String?, circleId: String?) {
        val bundle = Bundle()
        bundle.putString("source", source)
        bundle.putString("circle_id", circleId)
        bundle.putString("account_state", AppContext.getAccountTypeName())
        EventUtils.reportBundle("publish_click", bundle)
    }
}
