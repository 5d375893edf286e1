package com.ss.union.interactstory.danmaku

/**
 * Posted on the EventBus when the danmaku input dialog is dismissed.
 */
class DanmakuHelper
