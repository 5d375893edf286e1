/*
 * Lets the signed-in user edit their avatar, nickname, signature, gender and birthday. Each field
 * is saved through its own server call, and the matching view shows the new value only after that
 * call succeeds. An avatar change runs as a chain of activity results: camera or gallery, then a
 * square crop written to a private file, then an upload-token fetch, an image upload, and finally
 * the avatar update call with the key the uploader reports. The capture Uri survives activity
 * recreation through the saved-state bundle. Every successful save sets userInfoChanged, which
 * finish turns into RESULT_OK for the caller. Each network subscription is composed with a
 * lifecycle binding, so its callbacks are ended by the activity lifecycle rather than left
 * running.
 */
package com.ss.union.interactstory.mine.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import com.ss.bduploader.BDImageXInfo
import com.ss.bduploader.BDImageXUploader
import com.ss.bduploader.BDImageXUploaderListener
import com.ss.union.base.BaseActivity
import com.ss.union.core.AppContext
import com.ss.union.core.AppContextHolder
import com.ss.union.core.ToastUtils
import com.ss.union.core.logging.LevelLogger
import com.ss.union.interactstory.R
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.interactstory.databinding.FictionCardBinding
import com.ss.union.interactstory.mine.EditProfileDialog
import com.ss.union.interactstory.mine.TimePickerDialog
import com.ss.union.interactstory.ucrop.UCrop
import com.ss.union.interactstory.ui.dialog.CommonItemSelectDialog
import com.ss.union.interactstory.userprofile.UserProfileTracker
import com.ss.union.model.Gender
import com.ss.union.model.UploadTokenModel
import com.ss.union.net.NetConfig
import com.ss.union.net.NetworkUtils
import com.ss.union.net.ResponseObserver
import com.ss.union.net.RxSchedulers
import com.ss.union.net.error.NetException
import com.ss.union.net.model.BaseResponseModel
import com.ss.union.net.model.ISResponse
import com.ss.union.widget.TopTipsView
import com.ss.union.widget.dialog.LoadingDialog
import com.ss.union.widget.util.StatusBarUtils
import com.tbruyelle.rxpermissions2.RxPermissions
import com.trello.rxlifecycle3.android.ActivityEvent
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class EditUserInfoActivity : BaseActivity() {
    companion object {
        private const val TAG = "EditUserInfoActivity"
        /**
         * Two formats shared by display and server: the server value uses the compact form and the
         * label uses the dashed form. For example, "20000102" parses with compactDateFormat and is
         * shown as "2000-01-02", and a picked date goes the other way before being sent.
         */
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        private val compactDateFormat = SimpleDateFormat("yyyyMMdd")
        /**
         * These three codes tell apart the results routed in onActivityResult. REQUEST_CROP_PIC is
         * also handed to UCrop.start, so the crop screen reports back under it.
         */
        const val REQUEST_SELECT_PIC = 111
        const val REQUEST_CROP_PIC = 112
        const val REQUEST_IMAGE_CAPTURE = 113

        /**
         * Opens this screen for a result; the caller receives RESULT_OK when at least one field
         * was saved, as decided in finish.
         */
        @JvmStatic
        fun startForResult(context: Activity, requestCode: Int) {
            val intent = Intent(context, EditUserInfoActivity::class.java)
            context.startActivityForResult(intent, requestCode)
        }
    }

    override fun getLayoutId(): Int {
        return 0
    }

    private lateinit var binding: FictionCardBinding
    private var loadingDialog: LoadingDialog? = null
    /**
     * A fresh uploader is created for each avatar upload in uploadImgInternal, replacing this
     * reference. It is closed when notify 0 arrives, and again in onDestroy for an upload still in
     * flight.
     */
    private var ttUploader: BDImageXUploader? = null

    /**
     * Set in startTakePhotoBySystem just before the camera starts and kept across recreation;
     * onPhotoTaken reads it on a RESULT_OK capture.
     */
    private lateinit var currentPhotoTakeUri: Uri
    /**
     * Set to true by every successful save callback and never reset, so one success is enough to
     * make finish report RESULT_OK even if later saves fail.
     */
    private var userInfoChanged = false

    /**
     * Sent to the server to clear the birthday, and compared with user.birthday in bindUserInfo to
     * show the not-set label instead of parsing a date.
     */
    private val unsetBirthdayValue = "0"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before anything else, so a camera result delivered after the activity was
        // recreated can still find the file the camera wrote to.
        savedInstanceState?.getParcelable<Uri>("current_photo_take_uri")?.let { currentPhotoTakeUri = it }
        binding = DataBindingUtil.setContentView(this, R.layout.is_activity_edit_user_info)
        StatusBarUtils.setTranslucent(this)
        bindUserInfo()
        UserProfileTracker.trackEditPageShow()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Reading an uninitialized lateinit throws, so the Uri is saved only once a capture has
        // been started.
        if (::currentPhotoTakeUri.isInitialized) outState.putParcelable("current_photo_take_uri", currentPhotoTakeUri)
    }

    private fun bindUserInfo() {
        binding.includedLayout.setTitle(getString(R.string.is_mine_edit_profile))
        binding.includedLayout.backIcon.setOnClickListener { finish() }
        binding.includedLayout.setShowContainer(true)

        // With no current user, no view is filled and no click listener is set. loadingDialog also
        // stays null, which turns every later loadingDialog?.show or dismiss into a no-op.
        val user = AppContext.getInstance().currentUser
        if (user != null) {
            // 头像
            binding.coverImage.setImageURI(user.avatar)
            // 昵称
            binding.tvNameC.text = user.nickname
            // The currently shown text is passed in so updateNickname can skip the request when
            // the user confirms without changing it.
            binding.layoutWorks.setOnClickListener {
                UserProfileTracker.trackEditPageClick("name")
                inputNickname(binding.tvNameC.text.toString())
            }
            // 签名
            binding.tvNameD.text = user.signature
            // Same as the nickname row: the shown signature is the baseline that updateSignature
            // compares the edited text against.
            binding.layoutLikes.setOnClickListener {
                UserProfileTracker.trackEditPageClick("status")
                inputSignature(binding.tvNameD.text.toString())
            }
            // id
            binding.tvNameE.text = user.id.toString()

            binding.headerLayout.setOnClickListener {
                UserProfileTracker.trackEditPageClick("pic")
                selectPicMethod()
            }

            // 性别
            try {
                // valueOf accepts only an exact constant name; any other stored value throws, and
                // the catch shows the please-choose prompt instead.
                val gender = Gender.valueOf(user.gender)
                binding.tvNameB.text = gender.displayText
            } catch (e: Exception) {
                binding.tvNameB.setText(R.string.is_mine_please_choose)
            }
            binding.layoutFans.setOnClickListener {
                UserProfileTracker.trackEditPageClick("gender")
                selectGender()
            }
            // 年龄
            try {
                // A stored "0" shows the not-set label. Any other value must be eight compact
                // digits, for example "19991231" becomes "1999-12-31". Anything unparsable falls
                // to the catch and shows the please-choose prompt.
                val date = if (unsetBirthdayValue == user.birthday) { // 未设置过生日
                    resources.getString(R.string.is_not_set)
                } else {
                    dateFormat.format(compactDateFormat.parse(user.birthday)!!)
                }
                binding.tvNameA.text = date
            } catch (e: Exception) {
                binding.tvNameA.setText(R.string.is_mine_please_choose)
            }
            binding.layoutFollow.setOnClickListener {
                UserProfileTracker.trackEditPageClick("age")
                val calendar = Calendar.getInstance()
                // The picker is seeded from the label text. When the label holds the not-set or
                // please-choose string, dateFormat.parse throws, date stays null, and the calendar
                // falls back to today.
                if (!TextUtils.isEmpty(binding.tvNameA.text)) {
                    var date: Date? = null
                    try {
                        date = dateFormat.parse(binding.tvNameA.text.toString())
                    } catch (e: Exception) {
                    }
                    calendar.time = date ?: Date()
                }
                selectBirthday(calendar)
            }
            loadingDialog = LoadingDialog(this)
                    .apply { setMessageResId(R.string.is_loading) }
        }
    }

    private fun selectPicMethod() {
        // The positions of these two entries are what onPicSourceSelected switches on: 0 opens the
        // camera and 1 opens the gallery.
        val items = listOf("拍照", "相册选择")
        CommonItemSelectDialog(this, items)
                .apply {
                    setOnItemSelectListener(object : CommonItemSelectDialog.OnItemSelectedListener<String?> {
                        override fun onItemSelect(position: Int, item: String?) {
                            onPicSourceSelected(position, item)
                        }

                        private fun onPicSourceSelected(position: Int, item: String?) {
                            // Each branch first goes through a permission check, and the capture
                            // or pick only starts once that permission is held.
                            when (position) {
                                0 -> {
                                    requestCameraPermission()
                                }
                                1 -> {
                                    requestGalleryPermission()
                                }
                            }
                        }
                    })
                }
                .show()
    }

    private fun startTakePhotoBySystem() {
        // 清空上一次拍照的缓存
        clearCaptureCache()
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // If no app handles the capture intent, the failure is only logged and the user sees
        // nothing happen.
        if (intent.resolveActivity(packageManager) == null) {
            LevelLogger.error(TAG, "没有处理相机的应用")
            return
        }
        var file: File? = null
        try {
            file = createImageFile()
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        if (file == null) {
            LevelLogger.error(TAG, "创建图片文件失败")
            return
        }
        // The authority must match a FileProvider declared with that name, or getUriForFile
        // throws. Because the camera writes to this Uri via EXTRA_OUTPUT, onPhotoTaken later reads
        // the stored Uri rather than the result intent.
        currentPhotoTakeUri = FileProvider.getUriForFile(this, "$packageName.file_provider", file)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, currentPhotoTakeUri)
        startActivityForResult(intent, REQUEST_IMAGE_CAPTURE)
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        val dir = captureDir
        // mkdir creates only the last level; getExternalFilesDir creates the Pictures folder
        // itself when it returns a directory.
        if (!dir.exists()) dir.mkdir()
        // createTempFile inserts generated characters between prefix and suffix, giving a unique
        // name such as photo_<millis><digits>.jpg in the capture folder.
        return File.createTempFile("photo_" + System.currentTimeMillis(),  /* prefix */".jpg",  /* suffix */dir) /* directory */
    }

    /**
     * Recomputed on every access, so createImageFile and clearCaptureCache always point at the
     * same capture subfolder.
     */
    private val captureDir: File
        get() {
            val dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            return File(dir, "capture")
        }

    private fun requestCameraPermission() {
        // When the permission is already held, the capture starts at once and no explanation
        // banner is shown.
        if (RxPermissions(this).isGranted(Manifest.permission.CAMERA)) {
            startTakePhotoBySystem()
            return
        }
        val tipsView = TopTipsView(this)
        tipsView.setTitle("相机权限使用说明")
        tipsView.setDesc("授权后可以拍摄照片和视频")
        tipsView.show(this)
        // The banner stays up while the system dialog is open and is hidden on any answer. A
        // denial simply ends the flow, and a grant starts the capture.
        RxPermissions(this).request(Manifest.permission.CAMERA)
                .subscribe { granted: Boolean? ->
                    tipsView.hide(this)
                    Log.d(TAG, "requestPermission: " + granted)
                    if (granted == null) return@subscribe
                    if (granted) {
                        startTakePhotoBySystem()
                    }
                }
    }

    private fun requestGalleryPermission() {
        // The gallery path follows the same pattern as the camera one, with a storage-read
        // permission and its own explanation banner.
        if (RxPermissions(this).isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            selectPicFromGallery()
            return
        }
        val tipsView = TopTipsView(this)
        tipsView.setTitle("储存空间权限使用说明")
        tipsView.setDesc("用于作品下载、图片储存、存读档等功能，以提升使用体验")
        tipsView.show(this)
        RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe { granted: Boolean? ->
                    tipsView.hide(this)
                    Log.d(TAG, "requestPermission: " + granted)
                    if (granted == null) return@subscribe
                    if (granted) {
                        selectPicFromGallery()
                    }
                }
    }

    private fun selectPicFromGallery() {
        // ACTION_PICK on the media store is tried first, limited to image types.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI) //相册
                .apply { type = "image/*" }
        if (intent.resolveActivity(packageManager) != null) {
            startActivityForResult(intent, REQUEST_SELECT_PIC)
            return
        }
        // Fallback when no picker app exists: a generic openable-content chooser for images.
        val contentIntent = Intent(Intent.ACTION_GET_CONTENT)
                .apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = "image/*"
                    setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                }
        if (contentIntent.resolveActivity(packageManager) != null) {
            startActivityForResult(contentIntent, REQUEST_SELECT_PIC)
            return
        }
        // Reached only when neither intent resolves, so the user gets a toast instead of a silent
        // no-op.
        ToastUtils.show(this, R.string.gallery_error)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SELECT_PIC) {
            // A cancelled pick, a missing intent or a null data Uri ends the flow without any
            // message.
            if (resultCode == Activity.RESULT_OK && data != null) {
                val pickUri = data.data
                if (pickUri == null) {
                    return
                }

                LevelLogger.debug(TAG, "选择图片路径$pickUri")
                val size = getImageSize(pickUri)
                LevelLogger.debug(TAG, "startCropImg: select size=$size")
                // 超过图片的大小
                if (size > 10 * 1024 * 1024) {
                    ToastUtils.show(this, getString(R.string.selected_img_too_large))
                    return
                }
                startCrop(pickUri)
            }
        } else if (requestCode == REQUEST_CROP_PIC) {
            // A cancelled crop or a missing result intent ends the flow here; errors inside the
            // crop are examined in handleCropResult.
            if (resultCode != Activity.RESULT_OK || data == null) return
            handleCropResult(data)
        } else if (requestCode == REQUEST_IMAGE_CAPTURE) {
            // Only a successful capture continues; a cancelled camera leaves the empty temp file
            // until the next clearCaptureCache.
            if (Activity.RESULT_OK != resultCode) {
                return
            }
            onPhotoTaken()
        }
    }

    private fun onPhotoTaken() {
        LevelLogger.error(TAG, "拍照后的照片路径:$currentPhotoTakeUri")
        // The Uri was set in startTakePhotoBySystem before the camera opened, or restored in
        // onCreate after recreation.
        startCrop(currentPhotoTakeUri)
    }

    private fun handleCropResult(result: Intent) {
        // The crop error is checked before the output, and either failure only logs without
        // telling the user.
        val error = UCrop.getError(result)
        if (error != null) {
            LevelLogger.error(TAG, "图片剪裁出错：" + error.localizedMessage)
            return
        }
        val resultUri = UCrop.getOutput(result)
        if (resultUri == null) {
            LevelLogger.error(TAG, "图片剪裁出错：uri=null")
            return
        }
        LevelLogger.debug(TAG, "图片剪裁完成，输出文件地址:$resultUri")
        uploadImageToken(resultUri)
    }

    private val cropDir: File
        get() {
            // Lives in internal app storage, so the uploader can read the cropped file by plain
            // path without any permission.
            return File(filesDir, "crop_img")
        }

    private fun startCrop(uri: Uri) {
        // 清空上一次的裁剪图片
        clearCropCache()
        // 创建裁剪后图片的路径

        val childDir = cropDir
        if (!childDir.exists()) {
            childDir.mkdir()
        }
        // The .webp name matches the WEBP compression format set below, and the timestamp keeps
        // names distinct between crops.
        val cropPicFile = File(childDir, "avatar_" + System.currentTimeMillis() + ".webp")
        if (!cropPicFile.exists()) {
            cropPicFile.createNewFile()
        }
        val options = UCrop.Options().apply {
            setCompressionFormat(Bitmap.CompressFormat.WEBP)
            // Quality 40 of 100 trades image detail for a smaller upload file.
            setCompressionQuality(40)
            setEnableBlurArea(false)
            setAllowedGestures(1, 0, 0)
            setCircleDimmedLayer(true)
            setHideBottomControls(true)
            setShowCropGrid(false)
            setShowCropFrame(false)
            setDoubleTapZoomEnabled(false)
            // ARGB color: black with alpha 0x42, which is 66 of 255 or about 26 percent, dims the
            // area outside the circle. The variable is then reused as 0, a fully transparent
            // toolbar.
            var mainColor = 0x42000000
            // 空白区域填充
            setDimmedLayerColor(mainColor)
            setDimmedLayerMovementColor(mainColor)
            mainColor = 0
            setToolbarColor(mainColor)
            // A 1:1 ratio together with the circular dimmed layer gives a square image framed as a
            // round avatar.
            withAspectRatio(1f, 1f)
        }
        UCrop.of(uri, Uri.fromFile(cropPicFile))
                .withOptions(options)
                .start(this, REQUEST_CROP_PIC)
        LevelLogger.info(TAG, "开始裁剪图片")
    }

    private fun getImageSize(uri: Uri): Long {
        val projection = arrayOf(MediaStore.MediaColumns.SIZE)
        // Only the SIZE column is asked for. A null cursor or a cursor with no rows is closed and
        // reported as -1.
        val cursor = contentResolver.query(uri, projection, null, null, null)
        if (cursor == null || cursor.count == 0) { cursor?.close(); return -1 }
        var result: Long = -1
        // Any failure while reading the row is logged and leaves the result at -1; the finally
        // block closes the cursor on both paths.
        try {
            cursor.moveToFirst()
            val sizeColIndex = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE)
            result = cursor.getLong(sizeColIndex)
        } catch (e: Exception) {
            LevelLogger.error(TAG, "获取选择的图片大小失败:" + e.localizedMessage)
        } finally {
            cursor.close()
        }
        return result
    }


    override fun onDestroy() {
        // Dismissing here keeps the loading dialog from outliving the activity's window, and
        // closing the uploader stops an upload still in progress.
        loadingDialog?.dismiss()
        ttUploader?.close()
        super.onDestroy()
    }

    private fun uploadImageToken(uri: Uri) {
        // The dialog shown here is dismissed when the token fetch fails or lacks keys, on uploader
        // notify 0, and when updateAvatar ends.
        loadingDialog?.show()
        ISInterfaceProvider.getInterface().fetchUploadToken()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.ioToMain())
                .subscribe(object : ResponseObserver<ISResponse<UploadTokenModel>>() {
                    override fun onSuccess(response: ISResponse<UploadTokenModel>) {
                        requestUploadToken(response)
                    }

                    private fun requestUploadToken(response: ISResponse<UploadTokenModel>) {
                        val model = response.data
                        // All three credentials must be non-empty before the uploader is built; if
                        // any one is missing, the save is reported as failed.
                        if (model == null || model.accessKey.isNullOrEmpty() ||
                                model.secretKey.isNullOrEmpty() || model.sessionToken.isNullOrEmpty()) {
                            LevelLogger.info(TAG, "获取token为空")
                            loadingDialog?.dismiss()
                            ToastUtils.show(this@EditUserInfoActivity, R.string.is_mine_save_failed)
                            return
                        }
                        uploadImgInternal(model, uri)
                    }

                    override fun onFail(exception: NetException) {
                        loadingDialog?.dismiss()
                        ToastUtils.show(this@EditUserInfoActivity, R.string.is_mine_save_failed)
                        LevelLogger.info(TAG, "获取token" + "失败,err code = " + exception.code)
                        // The failure is tracked under the "pic" field with the network error code
                        // as its reason.
                        UserProfileTracker.trackEditPageUpdate("pic", "fail", exception.code.toString())
                    }
                })
    }

    private fun uploadImgInternal(model: UploadTokenModel, uri: Uri) {
        Log.d(TAG, "upload:待上传文件路径:" + uri)
        Log.d(TAG, "upload:待上传文件路径:" + uri.path)

        // A new uploader is built per call, and the field keeps the latest one for the listener
        // and onDestroy to close.
        ttUploader = BDImageXUploader()
        if (NetConfig.isBoe) {
            ttUploader!!.setUploadDomain("staging-upload.example")
        } else {
            ttUploader!!.setUploadDomain("imagex.bytedanceapi.com")
        }
        ttUploader!!.setFilePath(1, arrayOf(uri.path)) // 待上传文件路径
        ttUploader!!.setTopAccessKey(model.accessKey) // 设置为您获取的AK
        ttUploader!!.setTopSecretKey(model.secretKey) // 设置为您获取的SK
        ttUploader!!.setTopSessionToken(model.sessionToken) // 设置为您获取的Token
        ttUploader!!.setServiceID(model.serviceId) // 设置为域名对应的服务ID
        // Two retries per slice and per file, a 40-unit read/write timeout and a single socket.
        ttUploader!!.setSliceRetryCount(2)
        ttUploader!!.setFileRetryCount(2)
        ttUploader!!.setRWTimeout(40)
        ttUploader!!.setSocketNum(1)
        ttUploader!!.setNetworkType(403, 0)
        ttUploader!!.setNetworkType(404, 1)

        ttUploader!!.setListener(object : BDImageXUploaderListener {
            override fun onNotify(notify: Int, arg: Long, info: BDImageXInfo?) {
                // Notify 0 closes the uploader and hides the loading dialog. Notify 2 only logs
                // and tracks the error code. Notify 6 passes the returned image key on to
                // updateAvatar.
                when (notify) {
                    0 -> {
                        if (info != null) Log.e(TAG, "MsgIsComplete:" + info.mImageTosKey)
                        ttUploader!!.close()
                        loadingDialog?.dismiss()
                    }
                    2 -> {
                        run {
                            LevelLogger.info(TAG, "上传图片失败:${info?.mErrorCode}")
                            UserProfileTracker.trackEditPageUpdate("pic", "fail", info?.mErrorCode?.toString())
                        }
                    }
                    6 -> {
                        Log.i(TAG, "MsgIsSingleImageComplete:" + "mImageUri:" + info?.mImageTosKey + "\n" + ",mFileIndex:" + info?.mFileIndex + "\n" + ",mMetaInfo:" + info?.mMetaInfo + '\n')
                        LevelLogger.info(TAG, "上传图片成功:${info?.mImageTosKey}")
                        // The local cropped file Uri is carried along so the avatar view can show
                        // it without downloading the uploaded copy.
                        updateAvatar(info?.mImageTosKey, uri)
                    }
                }
            }

            override fun onLog(what: Int, code: Int, info: String?) {
                LevelLogger.info(TAG, "what:$what code:$code info:$info")
            }

            // Returns 1 when the application context reports a usable network and 0 otherwise.
            override fun imageXUploadCheckNetState(status: Int, direction: Int): Int {
                return if (NetworkUtils.isNetworkAvailable(AppContextHolder.getApplication())) {
                    1
                } else {
                    0
                }
            }
        })
        ttUploader!!.start()

    }

    private fun updateAvatar(mImageTosKey: String?, uri: Uri) {
        // A null or empty key stops here with no server call, so the avatar stays unchanged.
        if (mImageTosKey.isNullOrEmpty()) {
            LevelLogger.info(TAG, "上传图片地址为空")
            loadingDialog?.dismiss()
            return
        }
        ISInterfaceProvider.getInterface().updateUserAvatar(mImageTosKey)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.ioToMain())
                .subscribe(object : ResponseObserver<BaseResponseModel>() {
                    override fun onSuccess(response: BaseResponseModel) {
                        onSaved(response)
                    }

                    private fun onSaved(response: BaseResponseModel) {
                        loadingDialog?.dismiss()
                        userInfoChanged = true
                        LevelLogger.info(TAG, "头像保存成功")
                        ToastUtils.show(this@EditUserInfoActivity, R.string.is_mine_save_success)
                        // Shows the local cropped file, which exists until the next startCrop
                        // clears the crop folder.
                        binding.coverImage.setImageURI(uri)
                        UserProfileTracker.trackEditPageUpdate("pic", "success", "0")
                    }

                    override fun onFail(exception: NetException) {
                        loadingDialog?.dismiss()
                        LevelLogger.info(TAG, "头像保存失败:err code=" + exception.code + " message=" + exception.errorMessage)
                        ToastUtils.show(this@EditUserInfoActivity, R.string.is_mine_save_failed)
                        UserProfileTracker.trackEditPageUpdate("pic", "fail", exception.code.toString())
                    }
                })
    }

    private fun clearCropCache() {
        val dir = cropDir
        if (!dir.exists()) return
        // listFiles returns null for a missing or unreadable folder. The files are deleted first
        // because File.delete fails on a directory that is not empty.
        dir.listFiles()?.forEach { it.delete() }
        dir.delete()
    }

    private fun clearCaptureCache() {
        val dir = captureDir
        if (!dir.exists()) return
        // Same two-step delete for the capture folder: contents first, then the now-empty folder.
        dir.listFiles()?.forEach { it.delete() }
        dir.delete()
    }

    /**
     * 修改生日
     */
    private fun selectBirthday(calendar: Calendar) {
        // The picker opens at the seeded calendar date and uses a layout that also offers a
        // not-set choice.
        val picker = TimePickerDialog(this, calendar)
        picker.setLayoutResId(R.layout.is_layout_time_picker_with_noset)
        // The picked Date arrives in this callback and is forwarded unchanged to updateBirthday.
        picker.setWheelView(object : com.bytedance.ad.pickerview.a.d.e {
            override fun a(date: Date?, v: View?) {
                updateBirthday(date)
            }
        })
        // The not-set choice clears the birthday on the server instead of picking a date.
        picker.setNotSetListener(object : TimePickerDialog.NotSetListener {
            override fun onNotSet() {
                notSetBirthDay()
            }
        })
        picker.show()
    }

    private fun notSetBirthDay() {
        LevelLogger.info(TAG, "撤回了生日")
        // The label changes to not-set only after the server accepts "0"; on failure it keeps the
        // old value.
        saveBirthday(unsetBirthdayValue, object : SimpleCallback {
            override fun onComplete() {
                binding.tvNameA.setText(R.string.is_not_set)
            }
        })
    }

    /**
     * 选择了生日
     */
    private fun updateBirthday(date: Date?) {
        if (date == null) return
        // For example, the picked date 2 January 2000 is sent as "20000102", and on success the
        // label shows "2000-01-02".
        val formatDate: String = compactDateFormat.format(date)
        LevelLogger.info(TAG, "选择了生日：$formatDate")
        saveBirthday(formatDate, object : SimpleCallback {
            override fun onComplete() {
                binding.tvNameA.text = dateFormat.format(date)
            }
        })
    }

    /**
     * Lets each birthday caller supply its own label update, which saveBirthday runs only on
     * success.
     */
    interface SimpleCallback {
        fun onComplete()
    }

    /**
     * 保存生日
     */
    private fun saveBirthday(date: String?, callback: SimpleCallback?) {
        // Unlike the avatar flow, no loading dialog is shown. A failure shows a toast and leaves
        // the label untouched.
        ISInterfaceProvider.getInterface().updateUserBirthday(date)
                .compose(RxSchedulers.ioToMain())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(object : ResponseObserver<BaseResponseModel>() {
                    override fun onSuccess(response: BaseResponseModel) {
                        onSaved(response)
                    }

                    private fun onSaved(response: BaseResponseModel) {
                        userInfoChanged = true
                        ToastUtils.show(this@EditUserInfoActivity, getString(R.string.is_mine_save_success))
                        callback?.onComplete()
                        UserProfileTracker.trackEditPageUpdate("age", "success", "0")
                    }

                    override fun onFail(exception: NetException) {
                        ToastUtils.show(this@EditUserInfoActivity, getString(R.string.is_mine_save_failed))
                        UserProfileTracker.trackEditPageUpdate("age", "fail", exception.code.toString())
                    }
                })
    }

    private fun selectGender() {
        // The dialog lists the enum constants in declaration order, so a tapped position maps
        // directly to a Gender.
        val genders = Gender.values().toList()
        CommonItemSelectDialog(this, genders)
                .apply {
                    setOnItemSelectListener(object : CommonItemSelectDialog.OnItemSelectedListener<Gender?> {
                        override fun onItemSelect(position: Int, item: Gender?) {
                            // The selected item is assumed non-null; a null would throw here.
                            onGenderSelected(position, item!!)
                        }

                        private fun onGenderSelected(position: Int, item: Gender) {
                            updateGender(item)
                        }
                    })
                }
                .show()
    }

    private fun updateGender(gender: Gender) {
        LevelLogger.info(TAG, "选择了性别:" + gender.displayText)
        // The request carries gender.desc, while the label on success shows gender.displayText.
        ISInterfaceProvider.getInterface().updateUserGender(gender.desc)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.ioToMain())
                .subscribe(object : ResponseObserver<BaseResponseModel>() {
                    override fun onSuccess(response: BaseResponseModel) {
                        onSaved(response)
                    }

                    private fun onSaved(response: BaseResponseModel) {
                        userInfoChanged = true
                        LevelLogger.info(TAG, "更新性别成功")
                        ToastUtils.show(this@EditUserInfoActivity, R.string.is_mine_save_success)
                        binding.tvNameB.text = gender.displayText
                        UserProfileTracker.trackEditPageUpdate("gender", "success", "0")
                    }

                    override fun onFail(exception: NetException) {
                        LevelLogger.info(TAG, "更新性别失败:err code = " + exception.code)
                        ToastUtils.show(this@EditUserInfoActivity, R.string.is_mine_save_failed)
                        UserProfileTracker.trackEditPageUpdate("gender", "fail", exception.code.toString())
                    }
                })
    }

    private fun inputNickname(nickname: String) {
        EditProfileDialog(this)
                .apply {
                    setHint(getString(R.string.is_mine_hint_nickname))
                    setContent(nickname)
                    // The nickname captured when the dialog opened is kept as the baseline, and
                    // the confirmed text becomes content.
                    setOnConfirm { content -> updateNickname(nickname, content) }
                    // The editor stops input at 16 characters, so no length check is needed before
                    // the request.
                    setMaxLength(16)
                }
                .show()
    }

    private fun updateNickname(oldNickname: String, content: String) {
        LevelLogger.debug(TAG, "新昵称:$content")
        // An unchanged nickname sends nothing. An empty one is rejected with a toast before any
        // network call.
        if (oldNickname == content) {
            return
        }
        if (content.isEmpty()) {
            ToastUtils.show(this, "昵称不能为空")
            return
        }
        val observable = ISInterfaceProvider.getInterface().updateUserNickname(content)
        // This save is bound with bindToLifecycle, while the other saves end at the DESTROY event.
        observable.compose(bindToLifecycle())
                .compose(RxSchedulers.ioToMain())
                .subscribe(object : ResponseObserver<BaseResponseModel>() {
                    override fun onSuccess(response: BaseResponseModel) {
                        onSaved(response)
                    }

                    private fun onSaved(response: BaseResponseModel) {
                        userInfoChanged = true
                        ToastUtils.show(this@EditUserInfoActivity, R.string.is_mine_save_success)
                        binding.tvNameC.text = content
                        LevelLogger.debug(TAG, "修改昵称成功")
                        UserProfileTracker.trackEditPageUpdate("name", "success", "0")
                    }

                    override fun onFail(exception: NetException) {
                        // Error code 2 shows the is_mine_nickname_registered message, and any
                        // other code shows the generic save failure.
                        if (exception.code == 2) {
                            ToastUtils.show(this@EditUserInfoActivity, R.string.is_mine_nickname_registered)
                        } else {
                            ToastUtils.show(this@EditUserInfoActivity, R.string.is_mine_save_failed)
                        }
                        LevelLogger.debug(TAG, "修改昵称失败,err code=" + exception.code)
                        UserProfileTracker.trackEditPageUpdate("name", "fail", exception.code.toString())
                    }
                })
    }

    private fun inputSignature(signature: String) {
        EditProfileDialog(this)
                .apply {
                    setContent(signature)
                    // A 40-character cap here, against 16 for the nickname.
                    setMaxLength(40)
                    setHint(getString(R.string.is_mine_hint_signature))
                    setOnConfirm { content -> updateSignature(signature, content) }
                }
                .show()
    }

    private fun updateSignature(oldSignature: String, content: String) {
        // Only an unchanged signature is skipped; an empty signature is sent to the server, unlike
        // an empty nickname.
        if (oldSignature == content) {
            return
        }
        ISInterfaceProvider.getInterface().updateUserSignature(content)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxSchedulers.ioToMain())
                .subscribe(object : ResponseObserver<BaseResponseModel>() {
                    override fun onSuccess(response: BaseResponseModel) {
                        onSaved(response)
                    }

                    private fun onSaved(response: BaseResponseModel) {
                        userInfoChanged = true
                        binding.tvNameD.text = content
                        ToastUtils.show(this@EditUserInfoActivity, R.string.is_mine_save_success)
                        LevelLogger.info(TAG, "修改签名成功")
                        UserProfileTracker.trackEditPageUpdate("status", "success", "0")
                    }

                    override fun onFail(exception: NetException) {
                        LevelLogger.info(TAG, "修改签名失败,err code = " + exception.code)
                        ToastUtils.show(this@EditUserInfoActivity, R.string.is_mine_save_failed)
                        UserProfileTracker.trackEditPageUpdate("status", "fail", exception.code.toString())
                    }
                })
    }

    override fun finish() {
        // The result is set just before the base finish, so the back icon and system back both
        // report whether anything was saved.
        setResult(if (userInfoChanged) {
            RESULT_OK
        } else {
            RESULT_CANCELED
        })
        super.finish()
    }
}
