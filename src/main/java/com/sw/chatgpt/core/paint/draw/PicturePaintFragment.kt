/*
 * Runs an image-to-image painting screen: the user picks a gallery image, crops it with UCrop into
 * a cache file, and the file is uploaded through viewModel.verifyImg if it is under 5 MB. The
 * returned source URL is kept in uploadImgUrl and shown as a preview. The user picks a style from
 * a list loaded from the view model and one of three fixed sizes; the chosen rows are tracked by
 * lastStylePosition and lastSizePosition. The confirm button runs checkDate, which checks the
 * inputs and the draw allowance before calling tencentImgToTmg. The result observer then opens
 * PaintResultActivity or shows a limit dialog.
 */
package com.sw.chatgpt.core.paint.draw

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.lanrotro.toast.ToastUtil
import com.sw.basiclib.base.BaseActivity
import com.sw.basiclib.base.mvvm.BaseMvvmFragment
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.dialog.base.DialogHelper
import com.sw.basiclib.listener.OnFastClickListener
import com.sw.basiclib.permission.PermissionUtil
import com.sw.chatgpt.R
import com.sw.chatgpt.core.login.LoginActivity
import com.sw.chatgpt.core.paint.bean.PaintBean
import com.sw.chatgpt.core.paint.bean.PaintSizeBean
import com.sw.chatgpt.core.paint.bean.PaintStyleBean
import com.sw.chatgpt.core.paint.dialog.OpenLongVipDialog
import com.sw.chatgpt.core.paint.dialog.PaintNumFinishDialog
import com.sw.chatgpt.core.paint.draw.cache.SpPaintConfig
import com.sw.chatgpt.core.paint.draw.model.PicturePaintViewModel
import com.sw.chatgpt.core.paint.paint.PaintResultActivity
import com.sw.chatgpt.core.paint.paint.adapter.PaintSizeAdapter
import com.sw.chatgpt.core.paint.paint.adapter.PaintStyleAdapter
import com.sw.chatgpt.core.portrait.dialog.ImgLoadingDialog
import com.sw.chatgpt.core.subscription.SubscriptionActivity
import com.sw.chatgpt.databinding.FragmentPicturePaintBinding
import com.sw.chatgpt.helper.VIPDialogHelper
import com.sw.chatgpt.interface_.OppositeListener
import com.sw.chatgpt.util.BannedAlterDialogHelper
import com.sw.chatgpt.util.DpAndPx
import com.sw.chatgpt.util.ImageUtils
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity

import java.io.File

class PicturePaintFragment : BaseMvvmFragment<FragmentPicturePaintBinding, PicturePaintViewModel>() {
    /**
     * Copied from SpUser.getDrawLimit() when the limit-count result arrives, then lowered locally
     * after each successful draw; checkDate blocks a draw only when it is exactly 0.
     */
    var drawLimit = 0
    /**
     * True shows the free-channel label with the unchecked icon; with status 1 it also sends
     * checkDate to SubscriptionActivity instead of drawing.
     */
    var paintWay: Boolean = false
    /**
     * Points per generation, read in initData and shown in the confirm text when the status is not
     * 1.
     */
    var reduceScore: Int = 0
    var type: Int = 0
    var upLoadImgDialog: ImgLoadingDialog? = null
    /**
     * Matched in onActivityResult to tell the gallery pick apart from the crop result.
     */
    private val REQUEST_CODE_PICK_PIC = 10086
    /**
     * Set in initData; startCropActivity and handleCropResult read it, so they depend on initData
     * having run.
     */
    private lateinit var mDestination: Uri
    /**
     * Stays empty until an upload succeeds; checkDate refuses to draw while it is empty, and
     * initLoadImgView uses it to choose which panel to show.
     */
    var uploadImgUrl: String = ""
    override fun getLayout(): Int {
        return R.layout.fragment_picture_paint
    }

    override fun initResume() {
        // Asked for again on each resume; the getLimitCountResult observer then refreshes
        // drawLimit and the remaining-count label.
        viewModel.getLimitCount()
        // The VIP branch forces paintWay to true; status 1 puts it back to false.
        if (SpUser.getStatus() != 1) {
            binding.tvPaintFreeTourist.visibility = View.GONE
            binding.tvPaintFreeVip.visibility = View.VISIBLE
            binding.tvPaintFree.visibility = View.GONE
            paintWay = true
            initPaintWay()
            binding.tvPaintConfirm.text = "生成(消耗${reduceScore}积分)"
        } else {
            binding.tvPaintFreeTourist.visibility = View.VISIBLE
            binding.tvPaintFreeVip.visibility = View.GONE
            binding.tvPaintFree.visibility = View.VISIBLE
            paintWay = false
            initPaintWay()
            binding.tvPaintConfirm.text = "生成"
        }
    }

    override fun initData() {
        reduceScore = SpPaintConfig.getScoreConsume(2, "")
        binding.rvPaintStyle.layoutManager =
            GridLayoutManager(requireContext(), 2, GridLayoutManager.HORIZONTAL, false)
        binding.rvPaintStyle.adapter = adapterStyle

        binding.rvPaintSize.layoutManager = GridLayoutManager(requireContext(), 3)
        // The three fixed sizes must be present before initView, which walks adapterSize.data.
        adapterSize.setNewInstance(initPaintDate())
        binding.rvPaintSize.adapter = adapterSize
        upLoadImgDialog = ImgLoadingDialog(requireContext())
        // Each crop overwrites this single cache file, so only the latest cropped image is kept.
        mDestination = Uri.fromFile(File(requireContext().cacheDir, "cropImage.jpeg"))

    }


    override fun initIntentData() {
    }

    override fun initView() {
        viewModel.getImgToImgStyles()
        // When paintBean has a non-empty desc, every size is marked touched and only the one whose
        // sizeID equals paintBean.sizeId is selected; that index goes into lastSizePosition so
        // checkDate accepts it.
        if (paintBean.desc?.isNotEmpty() == true) {
            for (i in adapterSize.data.indices) {
                adapterSize.data[i].isTouch = true
                if (adapterSize.data[i].sizeID == paintBean.sizeId) {
                    adapterSize.data[i].isSelect = true
                    lastSizePosition = i
                } else {
                    adapterSize.data[i].isSelect = false
                }
            }
            adapterSize.notifyDataSetChanged()
        }
    }

    override fun initListener() {
        // The first tap marks every item touched and selects the tapped one. Later taps move the
        // selection, and tapping the selected item again does nothing, so a selection can't be
        // cleared. Example: from -1, tapping 2 selects item 2; tapping 0 then clears item 2 and
        // selects item 0.
        adapterStyle.setOnItemClickListener { adapter, view, position ->
            if (lastStylePosition == -1) {
                for (i in 0 until adapter.data.size) {
                    (adapter.data[i] as PaintStyleBean.Item).isTouch = true
                }
                (adapter.data[position] as PaintStyleBean.Item).isSelect = true
                adapterStyle.notifyDataSetChanged()
                lastStylePosition = position
            } else if (position != lastStylePosition) {
                (adapter.data[lastStylePosition] as PaintStyleBean.Item).isSelect = false
                (adapter.data[position] as PaintStyleBean.Item).isSelect = true
                adapterStyle.notifyDataSetChanged()
                lastStylePosition = position
            }
        }

        // Same selection rules as the style list, applied to the fixed size items.
        adapterSize.setOnItemClickListener { adapter, view, position ->
            if (lastSizePosition == -1) {
                for (i in 0 until adapter.data.size) {
                    (adapter.data[i] as PaintSizeBean).isTouch = true
                }
                (adapter.data[position] as PaintSizeBean).isSelect = true
                adapterSize.notifyDataSetChanged()
                lastSizePosition = position
            } else {
                if (position != lastSizePosition) {
                    (adapter.data[lastSizePosition] as PaintSizeBean).isSelect = false
                    (adapter.data[position] as PaintSizeBean).isSelect = true
                    adapterSize.notifyDataSetChanged()
                    lastSizePosition = position
                }
            }
        }
        binding.tvPaintConfirm.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // A user whose info type is 3 is sent to LoginActivity rather than drawing.
                if (SpUser.getUserInfo().type != 3) {
                    if (checkDate()) {
                        viewModel.tencentImgToTmg(
                            uploadImgUrl,
                            resolution,
                            style,
                            similarity.toFloat() / 100
                        )
                    }
                } else {
                    LoginActivity.start(this@PicturePaintFragment.requireActivity(), 1)
                }


            }
        })

        binding.clUpload.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                pickFromGallery()
            }
        })
        binding.tvReloadImg.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                pickFromGallery()
            }
        })

    }

    /**
     * -1 means no style chosen yet; the click listener and checkDate test for it.
     */
    var lastStylePosition = -1

    var lastSizePosition = -1
    val adapterStyle by lazy {
        PaintStyleAdapter()
    }

    val adapterSize by lazy {
        PaintSizeAdapter()
    }

    var content = ""
    /**
     * Filled by checkDate from the selected size and style just before the request is sent.
     */
    var resolution = ""
    var style = ""

    var similarity = 75
    override fun initResponseListener() {
        // Fires after checkDate calls searchViolationInfo; a non-null result opens the banned-info
        // dialog.
        viewModel.searchViolationInfoResult.observe(this) {
            if (it != null) {
                BannedAlterDialogHelper.showBannedInfo(it, requireActivity() as BaseActivity)
            }
        }

        viewModel.verifyImgResult.observe(this) {
            // Closes the loading dialog opened in handleCropResult whatever the outcome; a missing
            // or empty sourceImg counts as a failed upload.
            upLoadImgDialog?.cancel()
            if (it != null && !TextUtils.isEmpty(it.sourceImg)) {
                uploadImgUrl = it.sourceImg!!
                initLoadImgView()

            } else {
                ToastUtil.show("上传失败")
            }
        }
        viewModel.getLimitCountResult.observe(this) {
            drawLimit = SpUser.getDrawLimit()
            binding.tvPaintFreeTourist.text = "免费通道(预计60s,剩余${drawLimit}次)"
        }
        // A first value of -1 leads to a limit dialog, with second as the message for
        // PaintNumFinishDialog. Any other value is passed as text to PaintResultActivity. The
        // decrement never takes drawLimit below 0, and only the status-1 branch refreshes the
        // label.
        viewModel.tencentImgToTmgResult.observe(this) {
            if (SpUser.getStatus() != 1) {
                if (it.first != -1) {
                    if (drawLimit > 0) {
                        drawLimit -= 1
                    }
                    PaintResultActivity.start(requireActivity(), it.first.toString(), 1, true)
                } else {
                    //今日支付限制
                    DialogHelper.show(requireActivity(), PaintNumFinishDialog(it.second))
                }

            } else {
                if (it.first != -1) {
                    if (drawLimit > 0) {
                        drawLimit -= 1
                        binding.tvPaintFreeTourist.text = "免费通道(预计60s,剩余${drawLimit}次)"
                    }
                    PaintResultActivity.start(requireActivity(), it.first.toString(), 1, true)
                } else {
                    DialogHelper.show(
                        requireActivity(),
                        OpenLongVipDialog("获取更多绘画次数开通会员")
                            .setListener(object : OppositeListener {
                                override fun onConfirm() {
                                    startActivity(SubscriptionActivity::class.java)
                                }

                                override fun onCancel() {}
                            })
                    )
                }
            }

        }
        viewModel.getImgToImgStylesResult.observe(this) {
            // A null or empty list keeps whatever styles the adapter already holds.
            if (it != null && !it.list.isNullOrEmpty()) {
                adapterStyle.setNewInstance(it.list)
            }
        }
    }

    //付费方式
    private fun initPaintWay() {
        // True gives the unchecked icon and false the checked one, with the icon placed at the
        // start of the label.
        if (paintWay) {
            binding.tvPaintFreeTourist.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.mipmap.ic_un_check,
                0,
                0,
                0
            )
        } else {
            binding.tvPaintFreeTourist.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.mipmap.ic_check,
                0,
                0,
                0
            )
        }
    }

    /**
     * Each sizeID is width:height in pixels; list order fixes the adapter positions that
     * lastSizePosition refers to.
     */
    private fun initPaintDate(): ArrayList<PaintSizeBean> {
        val list = ArrayList<PaintSizeBean>()
        list.add(PaintSizeBean("768:768", R.mipmap.ic_paint_size_1))
        list.add(PaintSizeBean("768:1024", R.mipmap.ic_paint_size_2))
        list.add(PaintSizeBean("1024:768", R.mipmap.ic_paint_size_3))
        return list
    }

    /**
     * Checks run in order: alert status, style, size, status with drawLimit, then the upload; the
     * first failure shows its message and returns false. style and resolution are assigned as soon
     * as their checks pass, even when a later check fails. Example: a chosen style and size,
     * status 2 and drawLimit 0 set both fields, show the score dialog and return false.
     */
    fun checkDate(): Boolean {
        if (SpUser.getAlertStatus()) {
            viewModel.searchViolationInfo()
            return false
        }
        if (lastStylePosition == -1) {
            ToastUtil.showAtCenter("请选择风格类型")
            return false
        }
        style = adapterStyle.data[lastStylePosition].style


        if (lastSizePosition == -1) {
            ToastUtil.showAtCenter("请选择图片比例")
            return false
        }
        resolution = adapterSize.data[lastSizePosition].sizeID
        if (SpUser.getStatus() == 1) {
            // initResume sets paintWay back to false for status 1, so a status that changed to 1
            // since an earlier resume goes on to the draw-count check.
            if (paintWay) {
                startActivity(SubscriptionActivity::class.java)
                return false
            } else if (drawLimit == 0) {
                DialogHelper.show(requireActivity(),
                    OpenLongVipDialog("获取更多绘画次数开通会员")
                        .setListener(object : OppositeListener {
                            override fun onConfirm() {
                                startActivity(SubscriptionActivity::class.java)
                            }

                            override fun onCancel() {}
                        }))
                return false
            }
        } else {
            // Statuses other than 1 check only for a zero draw limit before the upload check.
            if (drawLimit == 0) {
                VIPDialogHelper.updateVipGetScore(
                    requireActivity() as BaseActivity,
                    "您的今日积分已全部投入使用，感谢您的信赖!\n明天新的积分将准时为您送达，\n继续陪伴您享受特权服务。"
                )
                return false
            }
        }

        if (TextUtils.isEmpty(uploadImgUrl)) {
            ToastUtil.show("请上传图片")
            return false
        }
        return true
    }

    var paintBean = PaintBean()
    fun pickFromGallery() {
        // If the permission check returns false, no picker is started here.
        val hasPermission = PermissionUtil().checkPermission(
            requireActivity(),
            Manifest.permission.READ_EXTERNAL_STORAGE,
            "选择图片需要存储权限"
        )
        if (hasPermission) {
            val intent = Intent(Intent.ACTION_PICK, null)
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            startActivityForResult(intent, REQUEST_CODE_PICK_PIC)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The pick branch does not check resultCode; a cancelled pick gives no data and is
        // ignored.
        if (requestCode == REQUEST_CODE_PICK_PIC) {
            if (data != null && data.data != null) {
                startCropActivity(data.data!!)
            }
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                handleCropResult(data)
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            if (data != null) {
                handleCropError(data)
            }
        }
    }

    private fun startCropActivity(source: Uri) {
        // Crop screen setup: JPEG at quality 100, free-style cropping, bottom controls hidden, and
        // scale, rotate or all gestures.
        val options = UCrop.Options()
        options.setToolbarColor(resources.getColor(R.color.black_101B36))
        options.setStatusBarColor(resources.getColor(R.color.black_101B36))
        options.setHideBottomControls(true)
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setCompressionQuality(100)
        options.setFreeStyleCropEnabled(true)
        options.setAllowedGestures(
            UCropActivity.SCALE,
            UCropActivity.ROTATE,
            UCropActivity.ALL
        ) // 设置手势


        // The crop is written to mDestination and its result is limited to 900 by 900 pixels.
        UCrop.of(source, mDestination)
            .withMaxResultSize(900, 900)
            .withOptions(options)
            .start(requireActivity())
    }

    private fun handleCropResult(result: Intent) {
        if (UCrop.getOutput(result) != null) {
            //判断大小5M
            if (ImageUtils.calculateImageSize(mDestination.path) < 5242880L) {
                // The upload is started and the loading dialog shown; the verifyImgResult observer
                // closes it.
                viewModel.verifyImg(mDestination)
                upLoadImgDialog?.show()
            } else {
                ToastUtil.show("请上传小于5M的图片")
            }
        } else {
            ToastUtil.show("无法剪切选择图片")
        }
    }

    private fun handleCropError(result: Intent) {
        // Shows the error's message from UCrop, with the fallback text when no error is attached.
        val cropError = UCrop.getError(result)
        if (cropError != null) {
            ToastUtil.show(cropError.message)
        } else {
            ToastUtil.show("无法剪切选择图片")
        }
    }

    /**
     * A non-empty URL hides the upload panel and shows the image with corners of 6dp converted to
     * pixels; an empty one brings the upload panel back.
     */
    fun initLoadImgView() {
        if (!TextUtils.isEmpty(uploadImgUrl)) {
            binding.clUpload.visibility = View.GONE
            binding.clImg.visibility = View.VISIBLE
            ImageUtils.loadCornersImage(
                binding.ivUploadImg,
                uploadImgUrl,
                (DpAndPx.dip2px(6f)).toFloat()
            )
        } else {
            binding.clUpload.visibility = View.VISIBLE
            binding.clImg.visibility = View.GONE
        }
    }
}
