package com.ss.union.interactstory.danmaku

/**
 * Empty class with no members or state.
 */
class DanmakuHelper
