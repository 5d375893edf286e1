package com.ss.union.model.community

/**
 * The community's circle tab: categories, each with its circles.
 */
class CircleTabResponse(
    val circle_category_with_circles: List<CircleCategoryEntity>? = null
)
