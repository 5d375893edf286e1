/*
 * A plain class, so equality is by identity; desc has no default and must be passed.
 */
package com.ss.union.model.exchange

import com.ss.union.model.core.Video

class BlastPearResponse (
        var title: String?=null,
        var desc:List<String>?,
        var video: Video?=null,
        var account_balance:Int = 0
        );
