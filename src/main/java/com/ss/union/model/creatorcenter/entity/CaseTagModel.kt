package com.ss.union.model.creatorcenter.entity

/**
 *  case tag model
 */
class CaseTagModel(var rankings: MutableList<Tag>?)
