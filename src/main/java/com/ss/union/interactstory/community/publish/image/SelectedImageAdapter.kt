/*
 * Keeps the grid's cell list, image paths followed by one trailing add cell, and binds each cell
 * through ImageViewHolder. addPlaceholder must run first so addImages can insert before that add
 * cell. addPlaceholder and addImages do not notify the RecyclerView, while deleteImage does.
 */
package com.ss.union.interactstory.community.publish.image

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.union.interactstory.R

class SelectedImageAdapter constructor(
  private val mContext: Context,
  private val mListener: ImageViewHolder.Listener,
  private val maxCount: Int
) : RecyclerView.Adapter<ImageViewHolder>() {

  private val mImgSrcList = ArrayList<ImageItem>()

  fun addPlaceholder() {
    mImgSrcList.add(ImageItem("", TYPE_ADD))
  }

  private fun removePlaceholder() {
    mImgSrcList.removeAt(mImgSrcList.size - 1)
  }

  fun addImages(list: List<String>?) {
    if (list == null || list.isEmpty()) {
      return
    }
    for (path in list) {
      val imageItem = ImageItem(path, TYPE_IMAGE)
      // Needs the add cell last: from [A, +], a path p gives [A, p, +]. At size 9 (eight images
      // plus add), the next path replaces the add cell and the remaining paths are dropped,
      // independent of maxCount.
      if (mImgSrcList.size < 9) {
        mImgSrcList.add(mImgSrcList.size - 1, imageItem)
      } else if (mImgSrcList.size == 9) {
        // 已有9项时，用图片替换末尾的添加按钮
        removePlaceholder()
        mImgSrcList.add(imageItem)
        break
      }
    }
  }

  fun deleteImage(position: Int) {
    if (position >= mImgSrcList.size) {
      return
    }
    mImgSrcList.removeAt(position)
    notifyItemRemoved(position)
    // Restores the add cell after a delete from a full list of nine images.
    if (mImgSrcList.last().getType() != TYPE_ADD) {
      addPlaceholder()
      notifyItemInserted(mImgSrcList.size - 1)
    }
  }

  override fun getItemViewType(position: Int): Int {
    return mImgSrcList[position].getType()
  }

  override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
    holder.bind(mContext, mImgSrcList[position], mListener)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
    val view = LayoutInflater.from(mContext)
      .inflate(R.layout.is_item_selected_img, parent, false)
    return ImageViewHolder(view, maxCount)
  }

  override fun getItemCount(): Int {
    return mImgSrcList.size
  }

  companion object {
    private const val TYPE_ADD = 0
    private const val TYPE_IMAGE = 1
  }
}
