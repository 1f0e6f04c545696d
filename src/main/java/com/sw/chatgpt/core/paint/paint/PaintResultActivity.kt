/*
 * Shows the outcome of an AI paint task, either text-to-image (type 0) or image-to-image (type 1),
 * identified by an id passed through start. When isDraw is true, an SVGA animation plays and each
 * of its repeats asks the view model for the task again. Otherwise the task is queried once. The
 * two LiveData observers swap the animation for a result, failure or pending layout. isSuccess is
 * the shared state: once set, it blocks repeat rendering of a finished result and lets back
 * navigation close the screen without the warning dialog. Downloading is gated by the SpUser
 * status and the storage permission, then saves through SaveBitMapUtil using the cached result
 * bean.
 */
package com.sw.chatgpt.core.paint.paint

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import com.opensource.svgaplayer.SVGACallback
import com.lanrotro.toast.ToastUtil
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.dialog.base.DialogHelper
import com.sw.basiclib.listener.OnFastClickListener
import com.sw.basiclib.permission.PermissionUtil
import com.sw.chatgpt.R
import com.sw.chatgpt.core.complaint.ComplaintActivity
import com.sw.chatgpt.core.paint.bean.CharacterPaintBean
import com.sw.chatgpt.core.paint.bean.PicturePaintBean
import com.sw.chatgpt.core.paint.dialog.OpenLongVipDialog
import com.sw.chatgpt.core.paint.dialog.PaintBackTipDialog
import com.sw.chatgpt.core.paint.draw.mj.bean.MjPaintBean
import com.sw.chatgpt.core.subscription.SubscriptionActivity
import com.sw.chatgpt.databinding.ActivityPaintResultBinding
import com.sw.chatgpt.interface_.OppositeListener
import com.sw.chatgpt.util.ImageUtils
import com.sw.chatgpt.util.SaveBitMapUtil

class PaintResultActivity : BaseMvvmActivity<ActivityPaintResultBinding, PaintViewModel>() {

  companion object {
    private const val AI_PAINT_ID = "AI_PAINT_ID"
    private const val AI_PAINT_TYPE = "AI_PAINT_TYPE"
    private const val AI_PAINT_DRAWING = "AI_PAINT_DRAWING"
    /**
     * isDraw true means the task was just submitted, so the screen animates and polls. False opens
     * an existing task and queries it once from initView.
     */
    @JvmStatic fun start(context: Activity, id: String, type: Int, isDraw: Boolean) {
      context.startActivity(Intent(context, PaintResultActivity::class.java)
        .putExtra(AI_PAINT_ID, id)
        .putExtra(AI_PAINT_TYPE, type)
        .putExtra(AI_PAINT_DRAWING, isDraw)
      )
    }
  }

  /**
   * Becomes true on the first status-3 result, on status 0 while drawing, or on a null response.
   * It stays true for the rest of the activity's life.
   */
  var isSuccess = false
  private var paintId: String? = null
  private var paintType: Int = 0 //0文字生成图片 1图片生成图片
  /**
   * Defaults to true when the extra is missing, so the polling path is the fallback.
   */
  private var isDraw = true

  private var mjPaintResult: MjPaintBean? = null
  /**
   * Stays null until a status-3 result arrives. Saving earlier hands null url and taskId to
   * SaveBitMapUtil.
   */
  private var characterPaintResult: CharacterPaintBean? = null
  private var picturePaintResult: PicturePaintBean? = null

  override fun initData() {

  }

  override fun initIntentData() {
    // Callers must supply the id. The paintId!! calls below throw if the extra was absent.
    paintId = intent.getStringExtra(AI_PAINT_ID)
    paintType = intent.getIntExtra(AI_PAINT_TYPE, 0)
    isDraw = intent.getBooleanExtra(AI_PAINT_DRAWING, true)
  }


  override fun initView() {
    if (!isDraw) {
      // Parks the animation on frame 10 without playing, so onRepeat never fires and this single
      // query below is the only one.
      binding.svgaTop.stepToFrame(10, false)
      binding.clShowSvga.visibility = View.GONE
      binding.nsvShowResult.visibility = View.VISIBLE
      // Only types 0 and 1 send a request. Any other type leaves the result views empty.
      when (paintType) {
        0 -> {
          viewModel.getPaintResultInfo(paintId!!)
        }
        1 -> {
          viewModel.getImgToImgInfo(paintId!!)
        }
      }
    }
  }

  override fun initListener() {
    binding.toolbar.tvRight.setOnClickListener(object: OnFastClickListener() {
      override fun onViewClick(view: View) {
        startActivity(ComplaintActivity::class.java)
      }
    })

    // Mirrors onBackPressed, so the toolbar arrow and the system back key behave the same.
    binding.toolbar.toolbar.setNavigationOnClickListener {
      if (isDraw) {
        drawBackListen()
      } else {
        finish()
      }
    }

    binding.svgaTop.callback = object : SVGACallback{
      override fun onPause() {
      }

      override fun onFinished() {
      }

      // Each loop of the animation sends one query, so the polling interval equals the animation
      // length. Polling ends when a final state steps the animation to frame 10 without playing.
      override fun onRepeat() {
        when (paintType) {
          0 -> {
            viewModel.getPaintResultInfo(paintId!!)
          }
          1 -> {
            viewModel.getImgToImgInfo(paintId!!)
          }
        }
      }

      override fun onStep(frame: Int, percentage: Double) {
      }

    }

    // Copies the prompt text that the status-3 text-to-image branch writes into tvTipDesc.
    binding.tvPaintCopy.setOnClickListener(object: OnFastClickListener() {
      override fun onViewClick(view: View) {
        //获取剪贴板管理器：
        val cm: ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // 创建普通字符型ClipData
        val mClipData = ClipData.newPlainText("Label", binding.tvTipDesc.text.toString())
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData)
        ToastUtil.show("已复制到粘贴板~")
      }
    })

    // Copies tvTipDescNew, which showPhotoResult fills. showPhotoTwoResult hides this button.
    binding.tvPaintCopyNew.setOnClickListener(object: OnFastClickListener() {
      override fun onViewClick(view: View) {
        //获取剪贴板管理器：
        val cm: ClipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // 创建普通字符型ClipData
        val mClipData = ClipData.newPlainText("Label", binding.tvTipDescNew.text.toString())
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData)
        ToastUtil.show("已复制到粘贴板~")
      }
    })


    binding.rlBottom.setOnClickListener(object: OnFastClickListener() {
      override fun onViewClick(view: View) {
        // A SpUser status of 1 shows the membership dialog, whose confirm opens the subscription
        // screen. Any other value goes straight to the permission check and save.
        if (SpUser.getStatus() == 1) {
          DialogHelper.show(this@PaintResultActivity, OpenLongVipDialog("下载图片功能需要开通会员")
            .setListener(object : OppositeListener {
              override fun onConfirm() {
                startActivity(SubscriptionActivity::class.java)
              }

              override fun onCancel() {}

            }))
        } else {
          getReadPermissions()
        }
      }
    })
  }

  override fun initResponseListener() {
    super.initResponseListener()
    viewModel.paintResult.observe(this){
      if (it != null) {
        when (it.status) {
          // The isSuccess guard makes later status-3 responses, such as one from an extra poll, do
          // nothing.
          3 -> {
            if (!isSuccess) {
              isSuccess = true
              characterPaintResult = it
              binding.nsvShowResult.visibility = View.VISIBLE
              binding.svgaTop.stepToFrame(10, false)
              binding.clShowSvga.visibility = View.GONE
              binding.clShowFail.visibility = View.GONE
              ImageUtils.loadImg(binding.ivPhoto, it.imgUrl)
              binding.tvTipDesc.text = it.content
              binding.cvPhotoImg.visibility = View.GONE
              binding.clInfo.visibility = View.VISIBLE
            }
          }
          // While drawing, status 0 ends polling with the failure panel. For an opened task it
          // shows the pending layout with failure text instead.
          0 -> {
            if (isDraw) {
              binding.svgaTop.stepToFrame(10, false)
              binding.clShowFail.visibility = View.VISIBLE
              binding.clShowSvga.visibility = View.GONE
              isSuccess = true
            } else {
              showPhotoResult(it)
            }
          }
          // While drawing, statuses 1 and 2 change nothing, so the animation keeps running and the
          // next repeat polls again.
          1, 2 -> {
            if (!isDraw) {
              showPhotoResult(it)
            }
          }
        }
      } else {
        // A null response counts as failure in both modes and also stops the animation.
        binding.svgaTop.stepToFrame(10, false)
        binding.clShowFail.visibility = View.VISIBLE
        binding.clShowSvga.visibility = View.GONE
        isSuccess = true
      }
    }

    // Same state handling as the text observer. On success it also loads the source image into
    // cvPhotoImg and hides clInfo instead of filling the prompt text.
    viewModel.getImgToImgInfoResult.observe(this) {
      if (it != null) {
        when (it.status) {
          3 -> {
            if (!isSuccess) {
              isSuccess = true
              picturePaintResult = it
              binding.nsvShowResult.visibility = View.VISIBLE
              binding.svgaTop.stepToFrame(10, false)
              binding.clShowSvga.visibility = View.GONE
              binding.clShowFail.visibility = View.GONE
              ImageUtils.loadImg(binding.ivPhoto, it.imgUrl)
              binding.cvPhotoImg.visibility = View.VISIBLE
              binding.clInfo.visibility = View.GONE
              ImageUtils.loadImg(binding.ivPhotoImg, it.sourceImg)
            }
          }
          0 -> {
            if (isDraw) {
              binding.svgaTop.stepToFrame(10, false)
              binding.clShowFail.visibility = View.VISIBLE
              binding.clShowSvga.visibility = View.GONE
              isSuccess = true
            } else {
              showPhotoTwoResult(it)
            }
          }
          1, 2 -> {
            if (!isDraw) {
              showPhotoTwoResult(it)
            }
          }
        }
      } else {
        binding.svgaTop.stepToFrame(10, false)
        binding.clShowFail.visibility = View.VISIBLE
        binding.clShowSvga.visibility = View.GONE
        isSuccess = true
      }
    }
  }

  /**
   * Used only when the screen was opened with isDraw false. A status outside 0 to 2 leaves
   * tvProcess and both icons as they were. The prompt title, text and copy button are hidden
   * because image-to-image has no prompt to show.
   */
  private fun showPhotoTwoResult(cBean: PicturePaintBean) {
    binding.svgaTop.stepToFrame(10, false)
    binding.clShowSvga.visibility = View.GONE
    binding.clShowFail.visibility = View.GONE
    binding.nsvShowResult.visibility = View.GONE
    binding.clDrawUnShow.visibility = View.VISIBLE
    when (cBean.status) {
      0 -> {
        binding.tvProcess.text = "图片生成失败"
        binding.ivPaintFailNew.visibility =View. VISIBLE
        binding.ivProcess.visibility = View.GONE
      }
      1 -> {
        binding.tvProcess.text = "图片生成中, 请稍后查看"
        binding.ivPaintFailNew.visibility = View.GONE
        binding.ivProcess.visibility = View.VISIBLE
      }
      2 -> {
        binding.tvProcess.text = "图片生成中, 请稍后查看"
        binding.ivPaintFailNew.visibility = View.GONE
        binding.ivProcess.visibility = View.VISIBLE
      }
    }
    binding.tvTipDescNew.visibility = View.GONE
    binding.tvTipTitleNew.visibility = View.GONE
    binding.tvPaintCopyNew.visibility = View.GONE
  }

  /**
   * Same layout switch as showPhotoTwoResult, but it fills tvTipDescNew with the bean content and
   * leaves the prompt views' visibility unchanged.
   */
  private fun showPhotoResult(cBean: CharacterPaintBean) {
    binding.svgaTop.stepToFrame(10, false)
    binding.clShowSvga.visibility = View.GONE
    binding.clShowFail.visibility = View.GONE
    binding.nsvShowResult.visibility = View.GONE
    binding.clDrawUnShow.visibility = View.VISIBLE
    when (cBean.status) {
      0 -> {
        binding.tvProcess.text = "图片生成失败"
        binding.ivPaintFailNew.visibility = View.VISIBLE
        binding.ivProcess.visibility = View.GONE
      }
      1 -> {
        binding.tvProcess.text = "图片生成中, 请稍后查看"
        binding.ivPaintFailNew.visibility = View.GONE
        binding.ivProcess.visibility = View.VISIBLE
      }
      2 -> {
        binding.tvProcess.text = "图片生成中, 请稍后查看"
        binding.ivPaintFailNew.visibility = View.GONE
        binding.ivProcess.visibility = View.VISIBLE
      }
    }
    binding.tvTipDescNew.text = cBean.content
  }

  private val permissions = arrayOf(
    Manifest.permission.READ_PHONE_STATE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE
  )

  /**
   * Below Android M (API 23), permissions are granted at install time, so it saves at once. On
   * newer versions it saves only when checkPermission returns true for WRITE_EXTERNAL_STORAGE.
   */
  private fun getReadPermissions() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      val permissionUtil = PermissionUtil()
      if (permissionUtil.checkPermission(
          this@PaintResultActivity,
          Manifest.permission.WRITE_EXTERNAL_STORAGE,
          "保存图片需要读写存储权限"
        )
      ) {
        savePicture()
      }
    } else {
      savePicture()
    }
  }

  /**
   * Runs the same check-then-save steps as getReadPermissions.
   */
  private fun refuse() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      val permissionUtil = PermissionUtil()
      if (permissionUtil.checkPermission(
          this,
          Manifest.permission.WRITE_EXTERNAL_STORAGE,
          "保存图片需要读写存储权限"
        )
      ) {
        savePicture()
      }
    } else {
      savePicture()
    }
  }

  /**
   * Picks the cached bean for paintType. For type 2 it passes the current time in milliseconds as
   * the third argument in place of a task id.
   */
  private fun savePicture() {
    when (paintType) {
      0 -> {
        SaveBitMapUtil.returnBitMap(characterPaintResult?.imgUrl, this@PaintResultActivity, characterPaintResult?.taskId)
      }
      1 -> {
        SaveBitMapUtil.returnBitMap(picturePaintResult?.imgUrl, this@PaintResultActivity, picturePaintResult?.taskId)
      }
      2 -> {
        SaveBitMapUtil.returnBitMap(mjPaintResult?.url, this@PaintResultActivity, System.currentTimeMillis().toString())
      }
    }
  }

  override fun getLayout(): Int = R.layout.activity_paint_result

  override fun initResume() {

  }



  /**
   * While drawing, back goes through drawBackListen so an unfinished task triggers the warning
   * dialog instead of closing at once.
   */
  override fun onBackPressed() {
    if (isDraw) {
      drawBackListen()
    } else {
      super.onBackPressed()
    }
  }

  /**
   * Before isSuccess is set, a dialog says generation continues in the background. Confirm
   * finishes the activity and cancel keeps the user on this screen.
   */
  private fun drawBackListen() {
    if (isSuccess) {
      finish()
    } else {
      DialogHelper.show(
        this, PaintBackTipDialog(
          "您的AI 绘画正在生成中\n" +
              "您可以返回使用其他功能，\n" +
              "完成后可在“我的作品”文件夹中查看。"
        )
          .setListener(object : OppositeListener {
            override fun onConfirm() {
              finish()
            }

            override fun onCancel() {
            }

          })
      )
    }
  }
}
