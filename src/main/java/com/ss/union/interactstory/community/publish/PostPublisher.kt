/*
 * Publishes a community post, uploading its local images first when there are any. publish()
 * copies the draft into a new ProduceEntity and then takes one of two routes. Without images it
 * goes straight to postToServer(). With images it fetches an upload token, runs a BDImageXUploader
 * whose listener appends a PublishImageInfo per finished image, and posts once the whole upload
 * ends without a failure flag. Every success or failure reaches mListener, with a null entity on
 * failure, and PublishTracker records token and post outcomes. The uploader is kept in a field so
 * close() can stop it.
 */
package com.ss.union.interactstory.community.publish

import android.graphics.BitmapFactory
import android.util.Log
import androidx.exifinterface.media.ExifInterface
import okhttp3.RequestBody
import okhttp3.MediaType
import com.google.gson.Gson
import com.ss.android.agilelogger.ALog
import com.ss.bduploader.BDImageXInfo
import com.ss.bduploader.BDImageXUploader
import com.ss.bduploader.BDImageXUploaderListener
import com.ss.union.core.AppContextHolder
import com.ss.union.core.logging.LevelLogger
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.interactstory.databinding.CirclePostBinding
import com.ss.union.model.UploadTokenModel
import com.ss.union.model.community.PostEntity
import com.ss.union.model.community.ProduceEntity
import com.ss.union.model.community.PublishImageInfo
import com.ss.union.net.NetConfig
import com.ss.union.net.NetworkUtils
import com.ss.union.net.RxSchedulers
import com.ss.union.net.ResponseObserver
import com.ss.union.net.error.NetException
import com.ss.union.net.model.ISResponse

/**
 * mProducerContext supplies the fragment that both network calls bind to, plus the topicName,
 * circleId and draftContent sent to PublishTracker; mListener may be called more than once per
 * publish if several upload failures are reported.
 */
class PostPublisher(
        val mProducerContext: PublishViewModel,
        private val mBinding: CirclePostBinding,
        val mListener: (publishEntity: PostEntity?, msg: String) -> Unit
) {

    /**
     * Replaced by a new instance on each uploadImages() call; the listener and close() both close
     * whichever instance is current.
     */
    private var uploader: BDImageXUploader? = null


    /**
     * Only circleId, tabId, content and localPath are copied, so image infos gathered during
     * upload land on this copy and never on the caller's entity.
     */
    fun publish(entity: ProduceEntity) {
        val publishEntity = ProduceEntity()
        publishEntity.circleId = entity.circleId
        publishEntity.tabId = entity.tabId
        publishEntity.content = entity.content
        publishEntity.localPath = entity.localPath
        if (publishEntity.hasImage()) {
            requestUploadToken(publishEntity)
        } else {
            postToServer(publishEntity)
        }
    }

    // 获取上传token
    private fun requestUploadToken(entity: ProduceEntity) {
        // A token response with null data or isNotLegal() is reported to mListener but not
        // tracked; a network failure is both reported and tracked as "fail" with 0 pictures.
        ISInterfaceProvider.getInterface().fetchUploadToken()
                .compose(mProducerContext.fragment.bindToLifecycle<ISResponse<UploadTokenModel>>())
                .compose(RxSchedulers.ioToMain())
                .subscribe(object : ResponseObserver<ISResponse<UploadTokenModel>>() {
                    override fun onSuccess(response: ISResponse<UploadTokenModel>) {
                        if (response.data == null || response.data?.isNotLegal() == true) {
                            ALog.i("PostPublish", "获取token为空")
                            mListener(null, "发布失败，获取token为空")
                        } else {
                            // The null case was handled in the branch above.
                            uploadImages(response.data!!, entity)
                        }
                    }

                    override fun onFail(exception: NetException) {
                        mListener(null, exception.errorMessage)
                        ALog.i("PostPublish", "获取token失败,err code = ${exception.code}")
                        PublishTracker.trackPublishResult(mProducerContext.topicName, "fail", exception.code, mProducerContext.circleId, 0, mProducerContext.draftContent)
                    }
                })

    }

    private fun uploadImages(model: UploadTokenModel, entity: ProduceEntity) {
        uploader = BDImageXUploader()
        if (NetConfig.isStaging) {
            uploader?.setUploadDomain("staging-upload.example")
        } else {
            uploader?.setUploadDomain("upload.example")
        }
        // Count and array both come from localPath, so the mFileIndex values in callbacks index
        // back into that same list.
        uploader?.setFilePath(entity.localPath.size, entity.localPath.toTypedArray())
        uploader?.setTopAccessKey(model.accessKey)
        uploader?.setTopSecretKey(model.secretKey)
        uploader?.setTopSessionToken(model.sessionToken)
        uploader?.setServiceID(model.serviceId)
        uploader?.setSliceRetryCount(2)
        uploader?.setFileRetryCount(2)
        uploader?.setRWTimeout(40)
        uploader?.setSocketNum(3)
        uploader?.setNetworkType(403, 0)
        uploader?.setNetworkType(404, 1)

        uploader?.setListener(object : BDImageXUploaderListener {
            // 有图片上传失败时，全部完成后不再发布
            var failed = false
            // Returns 1 when the application reports an available network and 0 otherwise.
            override fun imageXUploadCheckNetState(arg1: Int, arg2: Int): Int {
                return if (NetworkUtils.isNetworkAvailable(AppContextHolder.getApplication())) {
                    1
                } else {
                    0
                }
            }

            override fun onLog(arg1: Int, arg2: Int, arg3: String?) {
                ALog.i("PostPublish", "what:${arg1} code:${arg2} info:${arg3}")
            }

            override fun onNotify(msg: Int, arg: Long, info: BDImageXInfo?) {
                when (msg) {
                    // The upload has finished: the uploader is closed first, then the entity, now
                    // carrying the collected images, is posted only if no failure was flagged.
                    0 -> {
                        if (info != null) {
                            Log.e("PostPublish", "MsgIsComplete:" + info.mImageTosKey)
                        }
                        uploader?.close()
                        if (!failed) {
                            postToServer(entity)
                        }
                    }
                    // Flags the failure, reports it and closes the uploader.
                    2 -> {
                        failed = true
                        mListener(null, "上传图片失败")
                        uploader?.close()
                        ALog.i("PostPublish", "上传图片失败:${info?.mErrorCode}")
                    }
                    6 -> {
                        Log.i("PostPublish", "MsgIsSingleImageComplete:" + "mImageUri:" + info?.mImageTosKey + "\n" + ",mFileIndex:" + info?.mFileIndex + "\n" + ",mMetaInfo:" + info?.mMetaInfo + "\n")
                        if (info != null) {
                            ALog.i("PostPublish", "上传图片成功:${info.mImageTosKey}")
                            // An index outside localPath is reported as a failure, and this
                            // image's info is not added. For example, with 3 paths, index 1 reads
                            // localPath[1], while index 3 takes this branch.
                            if (info.mFileIndex >= entity.localPath.size) {
                                mListener(null, "上传图片失败")
                                return
                            }
                            val filepath = entity.localPath[info.mFileIndex]
                            val dimension = readExifDimensions(filepath)
                            // Missing entries default to 0, so a size that could not be read still
                            // yields an image info.
                            val width = if (dimension.size > 0) dimension[0] else 0
                            val height = if (dimension.size > 1) dimension[1] else 0
                            val imgInfo = PublishImageInfo(width, height, 0, info.mImageTosKey, entity.localPath[info.mFileIndex])
                            entity.images.add(imgInfo)
                        }
                    }
                    // Flags and reports the failure without closing the uploader, so a later
                    // message 0 will not post.
                    7 -> {
                        failed = true
                        mListener(null, "上传图片失败")
                    }
                }
            }
        })
        uploader?.start()

    }

    /**
     * Sends the entity as JSON. On success, mListener gets the server's PostEntity, and the
     * picture count tracked comes from the response's pics rather than the local list.
     */
    private fun postToServer(entity: ProduceEntity) {
        ISInterfaceProvider.getInterface().post(buildRequestBody(entity))
                .compose(mProducerContext.fragment.bindToLifecycle<ISResponse<PostEntity>>())
                .compose(RxSchedulers.ioToMain())
                .subscribe(object : ResponseObserver<ISResponse<PostEntity>>() {
                    override fun onSuccess(response: ISResponse<PostEntity>) {
                        mListener(response.data, "发布成功")
                        LevelLogger.info("PostPublish", "发布成功")
                        PublishTracker.trackPublishResult(mProducerContext.topicName, "success", null, mProducerContext.circleId, response.data?.pics?.size, mProducerContext.draftContent)
                    }

                    override fun onFail(exception: NetException) {
                        mListener(null, exception.errorMessage)
                        LevelLogger.error("PostPublish", "发布失败：${exception.errorMessage}")
                        PublishTracker.trackPublishResult(mProducerContext.topicName, "fail", exception.code, mProducerContext.circleId, 0, mProducerContext.draftContent)
                    }
                })

    }

    private fun buildRequestBody(entity: ProduceEntity): RequestBody {
        // Gson serialises every field of the entity, including the images list filled during
        // upload.
        val toJson = Gson().toJson(entity)
        return RequestBody.create(MediaType.parse("application/json"), toJson)
    }

    /**
     * Tries the EXIF width and length first. If either is absent or zero, it falls back to
     * decoding the file's bounds; for example, a width of 1080 with no length tag gives a height
     * of 0 and triggers the fallback.
     */
    private fun readExifDimensions(filepath: String): ArrayList<Int> {
        val res = ArrayList<Int>()
        val exif = ExifInterface(filepath)
        val requestedOrientationString = exif.getAttribute(ExifInterface.TAG_IMAGE_WIDTH)
        val width = requestedOrientationString?.toInt() ?: 0
        val heighString = exif.getAttribute(ExifInterface.TAG_IMAGE_LENGTH)
        val height = heighString?.toInt() ?: 0
        if (width != 0 && height != 0) {
            res.add(width)
            res.add(height)
            return res
        }

        return decodeDimensions(filepath)
    }

    private fun decodeDimensions(filepath: String): ArrayList<Int> {
        val res = ArrayList<Int>()
        val options = BitmapFactory.Options()
        // Reads only the image header, so the size is known without allocating the bitmap's
        // pixels.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(filepath, options)
        res.add(options.outWidth)
        res.add(options.outHeight)
        return res
    }

    /**
     * Stops any upload still running; it does nothing if publish() never reached the upload step.
     */
    fun close() {
        uploader?.close()
    }
}
