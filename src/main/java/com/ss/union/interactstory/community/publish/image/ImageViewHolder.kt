/*
 * Renders one cell of the selected-image grid. bind sizes the cell as a square from the screen
 * width, then draws it either as the add button or as a local image file with a delete icon. It
 * stores the Listener, which the click handlers read at tap time together with the current
 * adapterPosition. Cells at positions from maxCount up get only their size.
 */
package com.ss.union.interactstory.community.publish.image

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.standard.tools.ui.UIUtils
import com.facebook.common.util.UriUtil
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.union.interactstory.R
import com.ss.union.interactstory.fiction.dpToPx
import com.ss.union.interactstory.setAntiQuickClickListener
import com.ss.union.interactstory.ui.RoundedConstraintLayout
import com.ss.union.widget.util.makeInvisible
import com.ss.union.widget.util.showView
import java.io.File

class ImageViewHolder(itemView: View,private val maxCount:Int) : RecyclerView.ViewHolder(itemView) {
  private val imageView: SimpleDraweeView? =
    itemView.findViewById(R.id.is_img_iv)
  private val deleteView: ImageView? = itemView.findViewById(R.id.is_delete_iv)
  private val rootLayout: RoundedConstraintLayout? =
    itemView.findViewById(R.id.is_item_root)

  var listener: Listener? = null
    private set

  fun bind(
    context: Context,
    image: ImageItem,
    listener: Listener
  ) {
    // If the layout lacks any of the three views, bind stops before sizing or storing the
    // listener; the !! in the helpers rely on this check.
    if( rootLayout==null || imageView==null || deleteView ==null ){
      return
    }
    val screenWidth = UIUtils.getScreenWidth(itemView.context)
    // If 40.dpToPx() is 120 on a 1080px-wide screen, each cell is (1080 - 120) / 3 = 320px square.
    val imgWidth = (screenWidth - 40.dpToPx()) / 3
    val params = rootLayout.layoutParams
    params.width = imgWidth
    params.height = imgWidth
    rootLayout.layoutParams = params
    // Types come from this class's constants, which SelectedImageAdapter repeats privately, so the
    // values must stay equal; any other type leaves the cell only sized.
    when (image.getType()) {
      TYPE_ADD -> bindAddButton(context)
      TYPE_IMAGE -> bindImage(context, image)
    }
    this.listener = listener
  }

  private fun bindAddButton(context: Context) {
    if(adapterPosition>=maxCount){
      return
    }
    makeInvisible(deleteView!!)
    rootLayout!!.setInnerBorderColor(context.resources.getColor(R.color.white))
    imageView!!.setActualImageResource(R.drawable.is_placeholder_add_img)
    imageView.setAntiQuickClickListener {
      listener?.onAddClick()
    }
  }

  private fun bindImage(context: Context, image: ImageItem) {
    showView(deleteView!!)
    if(adapterPosition>(maxCount-1)){
      //超过最大图片数量，直接返回
      return
    }
    val request: Uri =
      UriUtil.getUriForFile(File(image.getUrl()))
    imageView!!.setImageURI(request)
    deleteView.setAntiQuickClickListener {
      listener?.delete(adapterPosition)
    }
    imageView.setAntiQuickClickListener {
      listener?.onItemRemove(adapterPosition)
    }
  }

  interface Listener {
    fun onItemRemove(position: Int)
    fun onAddClick()
    fun delete(position: Int)
  }

  companion object {
    const val TYPE_ADD = 0
    const val TYPE_IMAGE = 1
  }
}
