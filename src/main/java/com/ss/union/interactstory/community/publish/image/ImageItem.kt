/*
 * Holds one grid cell's image file path and its add-or-image view type.
 */
package com.ss.union.interactstory.community.publish.image

class ImageItem(private val mImgUrl: String, private val type: Int) {

  fun getUrl(): String {
    return mImgUrl
  }

  fun getType(): Int {
    return type
  }
}
