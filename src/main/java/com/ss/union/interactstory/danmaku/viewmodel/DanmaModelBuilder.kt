/*
 * Writes the passport id, danmaku id and text onto an existing DanmaModel in place.
 */
package com.ss.union.interactstory.danmaku.viewmodel

import com.ss.union.model.danmaku.DanmaModel

fun DanmaModel.build(
    passportId: Long, id: Long, danmaContent: String
) {
    this.passportId = passportId
    this.id = id
    this.content = danmaContent
}
