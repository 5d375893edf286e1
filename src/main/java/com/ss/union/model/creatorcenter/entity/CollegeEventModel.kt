package com.ss.union.model.creatorcenter.entity

/**
 *  event case model
 */
class CollegeEventModel(
        var events: List<Event>
)
