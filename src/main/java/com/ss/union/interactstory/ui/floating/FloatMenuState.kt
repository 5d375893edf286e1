package com.ss.union.interactstory.ui.floating

/**
 * Visibility of the floating menu; there are only these two values.
 */
enum class FloatMenuState {
    OPEN, // 打开
    CLOSE, // 关闭
}
