/*
 * Home-feed card that holds the list of fictions shown in an update notice.
 */
package com.ss.union.model.home

import com.ss.union.model.core.Fiction

class UpdateNoticeCard(_updateList: List<Fiction>) : Card() {

    /**
     * 更新列表
     */
    var updateList: List<Fiction> = _updateList
}
