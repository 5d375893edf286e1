/*
 * Manages the images attached to a post, up to nine. It shows a three-column grid of chosen images
 * plus an add placeholder, and asks for storage permission before opening the Matisse picker. In
 * onCreate the block registers itself with the view model as an activity result processor. It
 * launches the selector with request code 1024 and handles only that code when results return.
 * selectedPaths mirrors the adapter's image list: every add or removal updates both, then emits
 * the whole path list to keywordsSubject.
 */
package com.ss.union.interactstory.community.publish.block

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.bd.ad.vmatisse.matisse.Matisse
import com.bd.ad.vmatisse.matisse.MatisseLauncher
import com.ss.union.core.ToastUtils
import com.ss.union.interactstory.community.publish.PublishTracker
import com.ss.union.interactstory.community.publish.PublishViewModel
import com.ss.union.interactstory.community.publish.image.ImageViewHolder
import com.ss.union.interactstory.community.publish.image.SelectedImageAdapter
import com.ss.union.interactstory.databinding.CirclePostBinding
import com.ss.union.interactstory.detail.ActivityResultProcessor
import com.ss.union.interactstory.utils.GridSpaceDecoration
import com.tbruyelle.rxpermissions2.RxPermissions
import com.trello.rxlifecycle3.android.FragmentEvent
import java.util.ArrayList

class ImageBlock(producerContext: PublishViewModel, binding: CirclePostBinding) : BaseProducer(producerContext, binding), ActivityResultProcessor {
    /**
     * Cap on images; launchMatisse asks the picker only for the slots still free.
     */
    private val maxImageCount = 9
    /**
     * Paths in display order; positions reported by the adapter index into this list.
     */
    private val selectedPaths = ArrayList<String>()
    private var imageAdapter: SelectedImageAdapter? = null
    override fun onCreate() {
        val listener = object : ImageViewHolder.Listener {
            override fun delete(position: Int) {
                removeAt(position)
                PublishTracker.trackPublishClick(
                        mProducerContext.topicName,
                        "delete_picture",
                        mProducerContext.draftContent
                )
            }

            override fun onItemRemove(position: Int) {
                MatisseLauncher.startPreview(mProducerContext.fragment.hostActivity, selectedPaths, position)
            }

            override fun onAddClick() {
                requestPermission()
                PublishTracker.trackPublishClick(
                        mProducerContext.topicName,
                        "choose_picture",
                        mProducerContext.draftContent
                )
            }
        }
        // Registering lets the view model pass picker results to onActivityResult.
        mProducerContext.addProcessor(this)
        imageAdapter = SelectedImageAdapter(mProducerContext.fragment.hostActivity, listener, maxImageCount)
        imageAdapter?.addPlaceholder()
        mBinding.isPostImgRv.layoutManager = GridLayoutManager(mProducerContext.fragment.hostActivity, 3)
        mBinding.isPostImgRv.adapter = imageAdapter
        mBinding.isPostImgRv.addItemDecoration(GridSpaceDecoration(mProducerContext.fragment.hostActivity, 4, 4, 3))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // 1024 matches the code passed in launchMatisse; true claims the result, false leaves it
        // for others.
        if (requestCode == 1024) {
            // Null data adds nothing, but the result is still claimed.
            if (data == null) {
                return true
            }
            val uriResults: List<Uri> = Matisse.obtainResult(data)
            val pathResults = Matisse.obtainPathResult(data)

            addPickedImages(uriResults, pathResults)
            return true
        }
        return false
    }

    private fun removeAt(pos: Int) {
        // Out-of-range positions are ignored, so the list and the adapter stay in step.
        if (pos >= selectedPaths.size || pos < 0) {
            return
        }
        selectedPaths.removeAt(pos)
        imageAdapter?.deleteImage(pos)
        // Emits the same list instance, now without the removed path.
        mProducerContext.keywordsSubject.onNext(selectedPaths)
    }

    @SuppressLint("CheckResult")
    private fun requestPermission() {
        // Does nothing when the host activity is null.
        if (mProducerContext.fragment.hostActivity == null) {
            return
        }
        // The subscription ends with the fragment's DESTROY event; a grant opens the picker, a
        // denial shows a toast.
        RxPermissions(mProducerContext.fragment as Fragment)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .compose(mProducerContext.fragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe { aBoolean ->
                    if (aBoolean) {
                        launchMatisse()
                    } else {
                        ToastUtils.show(mProducerContext.fragment.hostActivity, "请授予读取相册权限")
                    }
                }
    }

    private fun launchMatisse() {
        // Free slots: with 4 images already selected the picker allows 9 - 4 = 5.
        val selected = maxImageCount - selectedPaths.size
        MatisseLauncher.startSelector(mProducerContext.fragment.hostActivity, mProducerContext.fragment as Fragment, selected, 1024)
    }

    private fun addPickedImages(uriResults: List<Uri>, pathResults: List<String>?) {
        // Missing or empty path results change nothing and emit nothing.
        if (pathResults == null || pathResults.isEmpty()) {
            return
        }
        // New paths are appended after the existing ones, matching the order the adapter adds
        // them.
        selectedPaths.addAll(pathResults)
        imageAdapter?.addImages(pathResults)
        imageAdapter?.notifyDataSetChanged()
        mProducerContext.keywordsSubject.onNext(selectedPaths)
    }

    override fun onStart() {}
    override fun onStop() {}
}
