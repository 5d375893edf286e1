/*
 * Binds a post's images into RecyclerView items as a read-only list, hiding each item's delete
 * icon. Tapping an image builds a preview list of the non-null urls and opens MatisseLauncher's
 * preview at the tapped image. It then calls trackButtonClick with "picture". The list is read at
 * bind time and on each click.
 */
package com.ss.union.interactstory.community.postdetail

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bd.ad.vmatisse.matisse.MatisseLauncher
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.union.interactstory.R
import com.ss.union.interactstory.gone
import com.ss.union.model.community.ImageInfo
import java.util.ArrayList

/**
 * 已选图片展示
 */
class SelectedImageAdapter(
    val context: Context,
    val imageList: List<ImageInfo>,
    val postId: Long,
    val source: String
) : RecyclerView.Adapter<SelectedImageAdapter.ImageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.is_item_selected_img, parent, false)
        return ImageViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.image.setImageURI(imageList[position].url)
        // This is called on every bind, so no recycled item keeps a visible delete icon.
        holder.deleteButton.gone()
        holder.itemView.setOnClickListener {
            // Images whose url is null are left out, so this list can be shorter than imageList.
            val previewList = ArrayList<String>().apply {
                imageList.forEach {
                    it.url?.let { url -> add(url) }
                }
            }
            // Only the non-null urls before the tapped position are counted, so the index fits the
            // filtered list. For urls [a, null, c], tapping position 2 gives index 1, which is c.
            val previewIndex = imageList.take(position).count { it.url != null }
            // The cast throws ClassCastException if the adapter was built with a Context that is
            // not an Activity.
            MatisseLauncher.startPreviewWithCache(context as Activity, previewList, previewIndex, true,true)
            trackButtonClick(source, postId, "picture")
        }
    }

    override fun getItemCount(): Int {
        return imageList.size
    }

    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * requireViewById throws IllegalArgumentException if the inflated layout lacks this id.
         */
        val image: SimpleDraweeView = itemView.requireViewById(R.id.is_img_iv)
        val deleteButton: ImageView = itemView.requireViewById(R.id.is_delete_iv)
    }
}
