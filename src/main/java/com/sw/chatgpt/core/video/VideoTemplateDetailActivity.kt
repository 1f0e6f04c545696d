/*
 * Shows one video template with a looping preview player and a strip of upload slots, and starts a
 * face-swap job from a user's photo. A photo comes from the gallery or camera, is cropped square
 * by UCrop into a cache file, added to photoItemLists and sent to the view model for verification.
 * The verifyImgResult observer marks the last item as verified or removes it. The confirm button
 * then checks the violation flag, the stored trial or point balance and that the item at index 1
 * is verified before opening VideoResultActivity. photoItemLists is shared with the adapter, and
 * checkUploadPhoto redraws it after each change.
 */
package com.sw.chatgpt.core.video

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrotro.toast.ToastUtil
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.dialog.base.DialogHelper
import com.sw.basiclib.listener.OnFastClickListener
import com.sw.basiclib.permission.PermissionUtil
import com.sw.basiclib.utils.statusbar.StatusBarHelper
import com.sw.basiclib.widgets.checking.CheckingDialog
import com.sw.chatgpt.R
import com.sw.chatgpt.core.complaint.ComplaintActivity
import com.sw.chatgpt.core.paint.dialog.OpenLongVipDialog
import com.sw.chatgpt.core.paint.draw.cache.SpPaintConfig
import com.sw.chatgpt.core.video.adapter.VideoUploadPhotoAdapter
import com.sw.chatgpt.core.video.bean.VideoTemplateBean
import com.sw.chatgpt.core.video.bean.VideoUploadPhotoItemBean
import com.sw.chatgpt.core.video.dialog.UploadWayDialog
import com.sw.chatgpt.core.video.dialog.VideoFusionAlertDialog
import com.sw.chatgpt.databinding.ActivityVideoTemplateDetailBinding
import com.sw.chatgpt.helper.VIPDialogHelper
import com.sw.chatgpt.util.BannedAlterDialogHelper
import com.sw.chatgpt.util.CheckIsMemberUtils
import com.sw.chatgpt.util.ImageUtils
import com.sw.chatgpt.util.video.MyStandardVideoController
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import java.io.File
import java.io.IOException

/**
 * Needs the template item from the intent before initView runs, since the player URL and the
 * result request both read bean.
 */
class VideoTemplateDetailActivity : BaseMvvmActivity<ActivityVideoTemplateDetailBinding, VideoChangeFaceViewModel>() {
    /**
     * Request codes that onActivityResult uses to tell a gallery pick from a camera shot; crop
     * results come back under UCrop.REQUEST_CROP instead.
     */
    private val REQUEST_CODE_PICK_PIC = 10088// 相册
    private val REQUEST_CODE_CAMERA_PIC = 10089// 相机
    /**
     * Crop output file, newly named by pickFromGallery or toCamera before each pick, so
     * startCropActivity and handleCropResult always refer to the latest target.
     */
    private lateinit var mDestination: Uri
    /**
     * Where the camera app writes the photo; read back when the camera result arrives.
     */
    private var cameraImageUri: Uri? = null
    private lateinit var mAdapter: VideoUploadPhotoAdapter
    private var isUpload = false
    /**
     * Set before each checkUploadPhoto call so the adapter is notified rather than handed the list
     * again.
     */
    private var isrefresh = false
    private var checkingDialog: CheckingDialog? = null
    var bean: VideoTemplateBean.Item? = null
    /**
     * Video length passed on to VideoResultActivity; nothing in this class assigns it, and a zero
     * value stops the confirm flow.
     */
    var duration = 0
    /**
     * Index 0 is the upload placeholder added in initView with status 0, and index 1 holds the
     * uploaded photo; a crop adds it with status 1 and a successful check sets it to 2.
     */
    var photoItemLists: ArrayList<VideoUploadPhotoItemBean> = ArrayList()
    override fun getLayout(): Int {
        return R.layout.activity_video_template_detail
    }

    /**
     * Resumes the preview that onPause paused.
     */
    override fun initResume() {
        binding.vvCourse.resume()
    }

    companion object {
        private const val VIDEO_TEMPLATE_BEAN = "VIDEO_TEMPLATE_BEAN"

        /**
         * Passes the item as a Serializable extra that initIntentData reads back under the same
         * key.
         */
        @JvmStatic
        fun start(context: Activity,bean: VideoTemplateBean.Item) {
            val intent = Intent(context, VideoTemplateDetailActivity::class.java)
            intent.putExtra(VIDEO_TEMPLATE_BEAN, bean)
            context.startActivity(intent)
        }
    }

    override fun initIntentData() {
        // The cast expects start to have put the item under this key.
        bean = intent.getSerializableExtra(VIDEO_TEMPLATE_BEAN) as VideoTemplateBean.Item
    }

    override fun initData() {
        mAdapter = VideoUploadPhotoAdapter()
        // Horizontal strip for the placeholder and the uploaded photo.
        binding.rvUploadHead.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvUploadHead.adapter = mAdapter
    }

    override fun initView() {
        StatusBarHelper.initGradientStatusBar(this, binding.toolbar.toolbar)
        checkingDialog = CheckingDialog(this)
        initToolBar()
        binding.vvCourse.setUrl(bean?.videoUrl)
        val controller = MyStandardVideoController(this)
        controller.addDefaultControlComponent("", false)
        binding.vvCourse.setVideoController(controller)
        binding.vvCourse.setOnStateChangeListener(VideoStateChangeListener(controller,this))
        // Playback starts at once and the controls start hidden.
        binding.vvCourse.start()
        controller.hide()
        // Seeds the single placeholder slot; the adapter takes this same list, so later edits to
        // it show after a notify.
        photoItemLists.add(VideoUploadPhotoItemBean(null, "", 0))
        mAdapter.setNewInstance(photoItemLists)
        resetSelectCount()
    }

    override fun initListener() {
        binding.toolbar.tvRight.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View?) {
                startActivity(ComplaintActivity::class.java)
            }
        })
        // Upload taps open the source dialog and delete taps remove an item; both work on the list
        // positions the adapter reports.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                //点击上传
                R.id.cl_click_upload -> {
                    // In the status 1 path an upload needs a draw limit above zero; otherwise the
                    // VIP score dialog opens instead.
                    if (SpUser.getStatus() == 1) {
                        if (SpUser.getDrawLimit() > 0) {
                            // With the placeholder plus one photo the list already has two items,
                            // so a second upload is refused.
                            if (mAdapter.data.size >= 2) {
                                ToastUtil.show("已经上传足够的照片啦，快去生成吧")
                                return@setOnItemChildClickListener
                            }
                            // Only the placeholder slot, status 0, opens the dialog; taps on a
                            // photo that is uploading or verified do nothing.
                            if (mAdapter.data[position].status == 0) {
                                DialogHelper.show(this, UploadWayDialog().setListener(
                                    object : UploadWayDialog.Listener {
                                        override fun onCrop(dialog: UploadWayDialog) {
                                            dialog.cancel()
                                            pickFromGallery()
                                        }

                                        override fun onCamera(dialog: UploadWayDialog) {
                                            dialog.cancel()
                                            toCamera()
                                        }
                                    }))
                            }
                        } else {
                            VIPDialogHelper.openVipGetScore(this, "试用次数已用完\n开通会员获取积分使用")
                        }
                    } else {
                        // Other statuses skip the draw limit check but keep the same one photo
                        // limit.
                        if (mAdapter.data.size >= 2) {
                            ToastUtil.show("已经上传足够的照片啦，快去生成吧")
                            return@setOnItemChildClickListener
                        }
                        if (mAdapter.data[position].status == 0) {
                            DialogHelper.show(this, UploadWayDialog().setListener(
                                object : UploadWayDialog.Listener {
                                    override fun onCrop(dialog: UploadWayDialog) {
                                        dialog.cancel()
                                        pickFromGallery()
                                    }

                                    override fun onCamera(dialog: UploadWayDialog) {
                                        dialog.cancel()
                                        toCamera()
                                    }
                                }))
                        }
                    }
                }
                R.id.iv_delete -> {
                    // The list is edited directly and the adapter is then notified, so position
                    // must match photoItemLists.
                    photoItemLists.removeAt(position)
                    isrefresh = true
                    checkUploadPhoto()
                }
                else -> {}
            }
        }
        // The violation check goes first: when the alert flag is set, only searchViolationInfo
        // runs, and its observer shows the banned dialog.
        binding.tvTemplateConfirm.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View?) {
                if (SpUser.getAlertStatus()) {
                    viewModel.searchViolationInfo()
                }else {
                    if (SpUser.getStatus() == 1) {
                        if (SpUser.getDrawLimit() > 0) {
                            // Requires a verified photo at index 1; a photo still being checked
                            // (status 1) or no photo gets the upload prompt.
                            if (photoItemLists.size > 1 && photoItemLists[1].status == 2) {
                                DialogHelper.show(this@VideoTemplateDetailActivity,
                                    VideoFusionAlertDialog().setListener(VideoFusionListener(this@VideoTemplateDetailActivity)))
                            } else {
                                ToastUtil.show("请上传人脸照片")
                            }
                        } else {
                            // A draw limit of zero in the status 1 path offers membership in place
                            // of the fusion dialog.
                            DialogHelper.show(this@VideoTemplateDetailActivity,
                                OpenLongVipDialog("开通会员获取积分")
                                    .setListener(OpenLongVipListener(this@VideoTemplateDetailActivity)))
                        }
                    } else {
                        // Other statuses pay in points, checked inside the dialog's confirm.
                        if (photoItemLists.size > 1 && photoItemLists[1].status == 2) {
                            DialogHelper.show(this@VideoTemplateDetailActivity,
                                VideoFusionAlertDialog().setListener(object : VideoFusionAlertDialog.Listener {
                                    override fun onConfirm() {
                                        // Stops here while the video length is unknown, so no job
                                        // is sent with a zero duration.
                                        if (duration == 0) {
                                            ToastUtil.show("视频出错，请稍后重试")
                                            return
                                        }
                                        // A balance equal to the cost of type 6 is enough.
                                        if (SpUser.getUserPoint()
                                            >= SpPaintConfig.getScoreConsume(6, "")
                                        ) {
                                            // bean must be set, as it is after initIntentData, and
                                            // the verified photo URL from verification is sent
                                            // with the template id.
                                            VideoResultActivity.start(this@VideoTemplateDetailActivity,
                                                bean?.id!!,
                                                photoItemLists[1].url,
                                                duration)
                                            // Closing here stops a return to this screen from
                                            // starting the same job again.
                                            finish()
                                        } else {
                                            // Too few points sends the user to the member and
                                            // score prompt.
                                            CheckIsMemberUtils.CheckMemberNoEnoughScore(this@VideoTemplateDetailActivity)
                                        }
                                    }
                                }))
                        } else {
                            ToastUtil.show("请上传人脸照片")
                        }
                    }
                }
            }
        })
    }

    override fun initResponseListener() {
        super.initResponseListener()
        // Each non-null violation result is shown with the banned-info dialog.
        viewModel.searchViolationInfoResult.observe(this, Observer {
            it?.let {
                BannedAlterDialogHelper.showBannedInfo(it,this)
            }
        })
        // Any verification result ends the upload state and closes the checking dialog shown by
        // handleCropResult.
        viewModel.verifyImgResult.observe(this, Observer {
            isUpload = false
            checkingDialog?.cancel()
            // A null result or empty image address is a failure, and the item added last by
            // handleCropResult is removed; the size guard keeps the placeholder at index 0.
            if (it == null || TextUtils.isEmpty(it.personImgAddr)) {
                if (photoItemLists.size > 1) {
                    ToastUtil.show("上传失败，请稍后重试")
                    photoItemLists.removeAt(photoItemLists.size - 1)
                    isrefresh = true
                    checkUploadPhoto()
                }
                return@Observer
            }
            // On success the last item gets the server URL and id and status 2, which the confirm
            // checks read at index 1. Example: [placeholder(0), photo(1)] becomes [placeholder(0),
            // photo(2)].
            if (photoItemLists.size > 1) {
                photoItemLists[photoItemLists.size - 1].url = it.personImgAddr!!
                photoItemLists[photoItemLists.size - 1].id = it.id
                photoItemLists[photoItemLists.size - 1].status = 2
                isrefresh = true
                checkUploadPhoto()
            }
        })
    }

    override fun onPause() {
        super.onPause()
        binding.vvCourse.pause()
    }

    /**
     * Releases the player and drops the checking dialog, cancelling it only when the activity is
     * not finishing.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.vvCourse.release()
        if (null != checkingDialog) {
            if (!isFinishing) {
                checkingDialog!!.cancel()
            }
            checkingDialog = null
        }
    }

    /**
     * Lets the player handle back first, so for example leaving full screen does not close the
     * activity.
     */
    override fun onBackPressed() {
        if (!binding.vvCourse.onBackPressed()) {
            super.onBackPressed()
        }
    }

    /**
     * 从相册选择
     */
    fun pickFromGallery() {
        // The crop target is named with the current time, so each pick writes a new cache file.
        mDestination = Uri.fromFile(File(cacheDir, "cropImage" + System.currentTimeMillis() + ".jpeg"))
        val permission = PermissionUtil()
        // The gallery opens only when checkPermission returns true; otherwise nothing else happens
        // here.
        if (permission.checkPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                "选择图片需要存储权限")) {
            // Create an intent to "pick" the file
            val galleryIntent = Intent(Intent.ACTION_PICK, null)
            // Limits the pick to images in the shared image store.
            galleryIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            startActivityForResult(galleryIntent, REQUEST_CODE_PICK_PIC)
        }
    }

    fun toCamera() {
        mDestination = Uri.fromFile(File(cacheDir, "cropImage" + System.currentTimeMillis() + ".jpeg"))
        // The camera writes into a time-named file in the external cache.
        val cameraFile = File(externalCacheDir, System.currentTimeMillis().toString() + ".jpg")
        if (cameraFile.exists()) {
            cameraFile.delete()
        } else {
            try {
                cameraFile.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        //这个uri很重要，相当于 "output" 文件夹
        cameraImageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N on, a file Uri cannot be handed to another app, so the file is shared
            // through a FileProvider content Uri.
            FileProvider.getUriForFile(
                this, "com.sw.app246.fileProvider", cameraFile)
        } else {
            Uri.fromFile(cameraFile)
        }
        //构建一个intent
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        //把拍摄的图片存到output文件夹中 "cameraImageUri" 是自己定义的存储uri位置
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri)
        // The result comes back under REQUEST_CODE_CAMERA_PIC, and the photo is then read from
        // cameraImageUri.
        startActivityForResult(intent, REQUEST_CODE_CAMERA_PIC)
    }

    // The camera app may outlive this screen, so its Uri and the crop target are kept for the
    // screen the system recreates to take its result.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("cameraImageUri", cameraImageUri)
        if (::mDestination.isInitialized) outState.putParcelable("mDestination", mDestination)
    }

    /**
     * Restores the Uris saved above; mDestination is only set when it was saved.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        cameraImageUri = savedInstanceState.getParcelable("cameraImageUri")
        savedInstanceState.getParcelable<Uri>("mDestination")?.let { mDestination = it }
    }

    /**
     * Gallery results are used whenever they carry a Uri, since a cancelled pick has no data;
     * camera and crop results need RESULT_OK. A crop error is handled whatever the request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_PICK_PIC) {
            if (data != null && data.data != null)
                startCropActivity(data.data!!)
        } else if (requestCode == REQUEST_CODE_CAMERA_PIC && resultCode == RESULT_OK) {
            // The camera returns no data, so the photo is read from the Uri given in toCamera.
            startCropActivity(cameraImageUri!!)
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            if (data != null) handleCropResult(data)
        } else if (resultCode == UCrop.RESULT_ERROR && data != null) {
            handleCropError(data)
        }
    }

    /**
     * Opens UCrop on the picked or captured image and writes a square JPEG into mDestination.
     */
    private fun startCropActivity(originalUri: Uri) {
        val options = UCrop.Options()
        options.setToolbarColor(resources.getColor(R.color.black_101B36))
        options.setStatusBarColor(resources.getColor(R.color.black_101B36))
        options.setHideBottomControls(true)
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setCompressionQuality(100)
        options.setFreeStyleCropEnabled(false)
        // Only gesture settings are set here; the crop frame stays fixed because free-style crop
        // is off.
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL)
        // A 1:1 ratio capped at 900 by 900 makes even a large photo come out at most 900 pixels a
        // side.
        UCrop.of(originalUri, mDestination)
            .withAspectRatio(1f, 1f)
            .withMaxResultSize(900, 900) //这个是你onActivityResult里拿到图片的size
            .withOptions(options)
            .start(this)
    }

    /**
     * Adds the cropped photo as a pending item and starts verification; the verifyImgResult
     * observer finishes the item.
     */
    private fun handleCropResult(result: Intent) {
        val resultUri = UCrop.getOutput(result)
        if (resultUri != null) {
            // The size is read from mDestination, where UCrop wrote the output.
            val size = ImageUtils.calculateImageSize(mDestination.path)
            // The limit is 5 * 1024 * 1024 = 5,242,880 bytes; larger crops are rejected and
            // nothing is added.
            if (size < 5 * 1024 * 1024) {
                if (photoItemLists.size > 0) {
                    // When the last item has status 3 it is dropped before the new one is added.
                    if (photoItemLists[photoItemLists.size - 1].status == 3) {
                        photoItemLists.removeAt(photoItemLists.size - 1)
                    }
                }
                // Status 1 marks the photo as added but not yet verified; the local crop Uri shows
                // until the server URL replaces it.
                photoItemLists.add(VideoUploadPhotoItemBean(mDestination, "", 1))
                isUpload = true
                checkingDialog?.show()
                // Sends the cropped file for verification; the answer arrives through
                // verifyImgResult.
                viewModel.verifyImg(mDestination)
                isrefresh = true
                checkUploadPhoto()
            } else {
                ToastUtil.show("请上传小于5M的图片")
            }
        } else {
            ToastUtil.show("无法剪切选择图片")
        }
    }

    /**
     * Shows UCrop's error message, or a generic cannot-crop message when there is none.
     */
    private fun handleCropError(result: Intent) {
        val cropError = UCrop.getError(result)
        if (cropError != null) {
            ToastUtil.show(cropError.message)
        } else {
            ToastUtil.show("无法剪切选择图片")
        }
    }

    /**
     * Sets the free-trial line and the confirm label from the stored status and score settings.
     */
    private fun resetSelectCount() {
        // Status 1 shows the remaining draw limit and a label with a cost of 0.
        if (SpUser.getStatus() == 1) {
            binding.tvFreeTime.visibility = View.VISIBLE
            binding.tvFreeTime.text = "剩余免费试用次数:${SpUser.getDrawLimit()}"
            binding.tvTemplateConfirm.isEnabled = true
            binding.tvTemplateConfirm.setBackgroundResource(R.mipmap.bg_common_btn_438px)
            // The cost part is drawn at 80% size. With a type 6 cost of 10 the label reads "AI一键换脸
            // 消耗10积分", and only "消耗10积分" is smaller.
            binding.tvTemplateConfirm.text = SpannableStringBuilder().apply {
                append("AI一键换脸  ")
                val start = length
                append("消耗${0}积分")
                setSpan(RelativeSizeSpan(0.8f),
                    start,
                    length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }.run {
                // Copies the builder into an immutable SpannedString for the TextView.
                return@run SpannedString(this)
            }
        } else {
            binding.tvFreeTime.visibility = View.GONE
            // A type 6 cost of zero or less disables the button and turns it gray, with a
            // no-template label.
            if (SpPaintConfig.getScoreConsume(6, "") > 0) {
                binding.tvTemplateConfirm.isEnabled = true
                binding.tvTemplateConfirm.setBackgroundResource(R.mipmap.bg_common_btn_438px)
                binding.tvTemplateConfirm.text = SpannableStringBuilder().apply {
                    append("AI一键换脸  ")
                    val start = length
                    append("消耗${SpPaintConfig.getScoreConsume(6, "")}积分")
                    setSpan(RelativeSizeSpan(0.8f),
                        start,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }.run {
                    return@run SpannedString(this)
                }
            } else {
                binding.tvTemplateConfirm.text = "未选模版"
                binding.tvTemplateConfirm.isEnabled = false
                binding.tvTemplateConfirm.setBackgroundResource(R.mipmap.bg_common_btn_438px_gray)
            }
        }
    }

    /**
     * Every caller shown sets isrefresh first, so the adapter is notified about the shared list;
     * the flag is then cleared for the next change.
     */
    private fun checkUploadPhoto() {
        if (isrefresh) {
            mAdapter.notifyDataSetChanged()
            isrefresh = false
        } else {
            mAdapter.setNewInstance(photoItemLists)
        }
    }
}
