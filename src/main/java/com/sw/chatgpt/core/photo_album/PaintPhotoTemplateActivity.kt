/*
 * Shows a template picker whose tabs and pages come from the view model, tracks the chosen
 * template, and shows what it will cost in points. initData loads the model pictures that build
 * the tabs, and initResume refreshes the limit count, the user's points and the job data. Tab
 * pages post PaintPhotoTemplateEvent, and this screen keeps the choice in templateSelect, sending
 * CleanPaintPhotoTemplateEvent so pages drop items that are no longer picked. Every change to the
 * selection goes through resetSelectCount, which recomputes allCost and restyles the confirm
 * button. Confirm then opens either the model chooser or the upload screen, depending on jobBean.
 */
package com.sw.chatgpt.core.photo_album

import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import com.lanrotro.toast.ToastUtil
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.dialog.base.DialogHelper
import com.sw.basiclib.event.base.EventBusHelper
import com.sw.basiclib.listener.OnFastClickListener
import com.sw.basiclib.utils.statusbar.StatusBarHelper
import com.sw.chatgpt.R
import com.sw.chatgpt.core.paint.draw.cache.SpPaintConfig
import com.sw.chatgpt.core.photo_album.bean.PaintPhotoJobBean
import com.sw.chatgpt.core.photo_album.bean.PaintPhotoTemplateListBean
import com.sw.chatgpt.core.photo_album.dialog.SelectTemplateListDialog
import com.sw.chatgpt.core.photo_album.tab.PhotoAlbumTabHelper
import com.sw.chatgpt.core.subscription.dialog.ScoreExplainDialog
import com.sw.chatgpt.databinding.ActivityPaintPhotoTemplateBinding
import com.sw.chatgpt.event.CleanPaintPhotoTemplateEvent
import com.sw.chatgpt.event.LimitCountEvent
import com.sw.chatgpt.event.PaintPhotoTemplateEvent
import com.sw.chatgpt.helper.VIPDialogHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 拍照画风 模版画风选择页
 */
class PaintPhotoTemplateActivity : BaseMvvmActivity<ActivityPaintPhotoTemplateBinding, PaintPhotoViewModel>() {
    /**
     * Stays null until getAigcImagesResultByUserIdResult delivers a non-null value; while it is
     * null, confirm goes to the upload screen.
     */
    private var jobBean: PaintPhotoJobBean? = null

    /**
     * Each entry pairs a page index with the item picked on that page, so a clean event can reach
     * the page that owns the item.
     */
    var templateSelect = arrayListOf<Pair<Int, PaintPhotoTemplateListBean.Item>>()

    override fun getLayout(): Int {
        return R.layout.activity_paint_photo_template
    }

    override fun initIntentData() {
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Runs on every resume, so points and job data are fresh after coming back from the record,
     * model or upload screens.
     */
    override fun initResume() {
        viewModel.getLimitCount()
        viewModel.getUserPoint()
        viewModel.getAigcImagesResultByUserId()
    }

    override fun initData() {
        viewModel.getModelPic()
        viewModel.getPaintConfig()
    }

    override fun initView() {
        StatusBarHelper.initFragmentStatusBar(
            this@PaintPhotoTemplateActivity,
            binding.flPadding
        )
    }

    override fun initListener() {
        binding.ivBack.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                finish()
            }
        })
        binding.tvScore.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                DialogHelper.show(
                    this@PaintPhotoTemplateActivity,
                    ScoreExplainDialog()
                )
            }
        })
        binding.tvRight.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                startActivity(PaintPhotoRecordActivity::class.java)
            }
        })
        binding.tvTemplateSelect.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                DialogHelper.show(
                    this@PaintPhotoTemplateActivity,
                    SelectTemplateListDialog(
                        templateSelect,
                        allCost
                    )
                        .setListener(object : SelectTemplateListDialog
                            .Listener {
                            // One clean event is posted per entry before the list is cleared, so
                            // each page can drop its own item.
                            override fun deleteAll() {
                                templateSelect.forEach {
                                    EventBusHelper.post(
                                        CleanPaintPhotoTemplateEvent(
                                            isAll = true,
                                            it.first,
                                            it.second
                                        )
                                    )
                                }
                                templateSelect.clear()
                                resetSelectCount()
                            }

                            override fun deleteOne(
                                page: Int,
                                bean: PaintPhotoTemplateListBean.Item
                            ) {
                                EventBusHelper.post(
                                    CleanPaintPhotoTemplateEvent(
                                        isAll = false,
                                        page,
                                        bean
                                    )
                                )
                                // Removal uses Pair equality, so it only matches when both the
                                // page and the bean are equal to a stored entry.
                                templateSelect.remove(page to bean)
                                resetSelectCount()
                            }
                        })
                )
            }
        })
        binding.tvTemplateConfirm.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                // A status of 1 opens the VIP dialog with the point_no_enough text instead of
                // going on; the same status makes the score label read 0积分.
                if (SpUser.getStatus() == 1) {
                    VIPDialogHelper.openVipGetScore(
                        this@PaintPhotoTemplateActivity,
                        this@PaintPhotoTemplateActivity.resources.getString(R.string.point_no_enough)
                    )
                } else {
                    // nothing selected yet
                    if (templateSelect.isEmpty()) {
                        return
                    }
                    // Only the first selected item's id is passed on, together with allCost. A
                    // non-empty modelTrains list sends the user to choose an existing model,
                    // otherwise to upload photos.
                    if (jobBean != null && jobBean!!.modelTrains!!.size > 0) {
                        ChoosePhotoModelActivity.start(
                            this@PaintPhotoTemplateActivity,
                            false,
                            templateSelect[0].second.id,
                            allCost
                        )
                    } else {
                        PaintPhotoUploadActivity.start(
                            this@PaintPhotoTemplateActivity,
                            false,
                            templateSelect[0].second.id,
                            allCost
                        )
                    }
                }
            }
        })
    }

    override fun initResponseListener() {
        super.initResponseListener()

        viewModel.getModelPicResult.observe(this) {
            if (it != null) {
                // The tabs are built only when the model picture result is non-null; a null result
                // leaves the tab layout empty.
                val photoAlbumTabHelper = PhotoAlbumTabHelper(this, it)
                photoAlbumTabHelper.init(
                    binding.tabLayout,
                    binding.viewPager
                )
            }
        }

        // If the job data fails to load, the screen shows a toast and closes, because confirm
        // depends on it.
        viewModel.getAigcImagesResultByUserIdResult.observe(this) {
            if (it != null) {
                jobBean = it
            } else {
                ToastUtil.show("模版获取失败，请稍后重试")
                finish()
            }
        }

        // The limit-count and point observers both recompute the cost and button first, then
        // update the score label from SpUser.
        viewModel.getLimitCountResult.observe(this) {
            resetSelectCount()
            if (it != null) {
                if (SpUser.getStatus() == 1) {
                    binding.tvScore.text = "0积分"
                } else {
                    binding.tvScore.text = "${SpUser.getUserPoint()}积分"
                }
            }
        }
        viewModel.getUserPointResult.observe(this) {
            resetSelectCount()
            if (it != null) {
                if (SpUser.getStatus() == 1) {
                    binding.tvScore.text = "0积分"
                } else {
                    binding.tvScore.text = "${SpUser.getUserPoint()}积分"
                }
            }
        }
    }

    /**
     * Delivered on the main thread because the handler updates binding views through
     * resetSelectCount.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaintPhotoTemplateEvent(event: PaintPhotoTemplateEvent) {
        // A new pick replaces any earlier one. For example, with (0, A) selected and then (2, B)
        // added, a clean event for (0, A) is posted and the list becomes [(2, B)]. A remove event
        // clears the whole list, whichever item it names.
        if (event.isAdd) {
            if (templateSelect.size > 0) {
                EventBusHelper.post(
                    CleanPaintPhotoTemplateEvent(
                        isAll = false,
                        page = templateSelect[0].first,
                        bean = templateSelect[0].second
                    )
                )
                templateSelect.clear()
                templateSelect.add(event.page to event.bean)
            } else {
                templateSelect.add(event.page to event.bean)
            }
        } else {
            templateSelect.clear()
        }
        resetSelectCount()
    }

    /**
     * Only refreshes the score label; the selection cost is left as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLimitCountEvent(event: LimitCountEvent) {
        if (SpUser.getStatus() == 1) {
            binding.tvScore.text = "0积分"
        } else {
            binding.tvScore.text = "${SpUser.getUserPoint()}积分"
        }
    }

    /**
     * Read by the template dialog and by the confirm navigation, so it holds the total from the
     * most recent resetSelectCount call.
     */
    private var allCost = 0

    /**
     * Each selected entry adds the same SpPaintConfig.getScoreConsume(5, "") value, so the total
     * is the count times that value. With one entry and a value of 20, the button reads 消耗20积分. An
     * empty list gives 0 and the grey 未选模版 state; so does a consume value of 0 even when an item
     * is selected.
     */
    fun resetSelectCount() {
        allCost = 0
        templateSelect.forEach {
            allCost +=
                SpPaintConfig.getScoreConsume(5, "")
        }
        if (allCost > 0) {
            binding.tvTemplateConfirm.setBackgroundResource(R.mipmap.bg_common_btn_438px)
            binding.tvTemplateConfirm.text = buildSpannedString {
                append("选择模版")
                append("  ")
                // Only the cost part is drawn at 0.8 times the button's text size, after the main
                // label and two spaces.
                inSpans(RelativeSizeSpan(0.8f)) {
                    append("消耗${allCost}积分")
                }
            }
        } else {
            binding.tvTemplateConfirm.text = "未选模版"
            binding.tvTemplateConfirm.setBackgroundResource(R.mipmap.bg_common_btn_438px_gray)
        }
    }
}
