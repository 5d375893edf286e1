/*
 * An empty RelativeLayout that BarrageLayer supplies as its single view.
 */
package com.ss.union.interactstory.interactvideo.layer.danmaku

import android.content.Context
import android.widget.RelativeLayout

class BarrageLayerView(context: Context?) : RelativeLayout(context, null) {

}
