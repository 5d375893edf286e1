package com.ss.union.model.creator

import com.ss.union.model.FictionDetail

/**
 * 作者的书籍列表的Response
 */
data class CreatorFictions(val fictions: List<FictionDetail>? = null)
