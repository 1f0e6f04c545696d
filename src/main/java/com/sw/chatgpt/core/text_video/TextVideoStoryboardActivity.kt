/*
 * Shows text split into storyboard rows, lets the user edit, replace, delete and check the rows
 * for sensitive words, then saves them as sections of a video draft. One of the two start
 * overloads passes the video settings as extras, and initIntentData reads them. initData then
 * either uses the passed id as the draft id or, when the id is 0, asks the view model to save the
 * settings; the saveVideoInfoResult observer then fills draftId. On confirm, checkData gates the
 * request, rows are stripped of whitespace and sent with saveVideoContentSections, and the result
 * opens TextVideoCreatingActivity. initView reads the adapter that initData creates, so initData
 * must run first.
 */
package com.sw.chatgpt.core.text_video

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.lanrotro.toast.ToastUtil
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.dialog.base.DialogHelper
import com.sw.basiclib.interfaces.SingleCancleListener
import com.sw.basiclib.interfaces.SingleListener
import com.sw.basiclib.listener.OnFastClickListener
import com.sw.basiclib.utils.statusbar.StatusBarHelper
import com.sw.basiclib.widgets.loading.LoadingDialog
import com.sw.chatgpt.R
import com.sw.chatgpt.chache.SpSensitiveWord
import com.sw.chatgpt.core.login.LoginActivity
import com.sw.chatgpt.core.paint.draw.cache.SpPaintConfig
import com.sw.chatgpt.core.text_video.bean.VideoContentItemBean
import com.sw.chatgpt.databinding.ActivityTextVideoStoryboardBinding
import com.sw.chatgpt.dialog.NoMemberDialog
import com.sw.chatgpt.dialog.PointsExplainDialog
import com.sw.chatgpt.dialog.SaveDialog
import com.sw.chatgpt.util.CheckIsMemberUtils
import com.sw.chatgpt.util.WordsTypeUtil
import com.sw.chatgpt.util.sensitive.SensitiveWordUtil
import com.sw.textvideo.core.text_video.adapter.ContentStoryboardAdapter
import com.sw.textvideo.core.text_video.dialog.TextReplaceDialog
import com.sw.textvideo.core.text_video.helper.TextVideoProgressHelper
import com.sw.textvideo.core.text_video.helper.TextVideoSplitHelper
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

class TextVideoStoryboardActivity : BaseMvvmActivity<ActivityTextVideoStoryboardBinding, TextVideoViewModel>() {

    private var loadingDialog: LoadingDialog? = null

    /**
     * 0 means the screen was opened by the overload without an id, because getIntExtra then
     * returns its default 0; any other value is treated as an existing draft id, and 9999 also
     * skips the automatic word check.
     */
    private var mId: Int? = null
    /**
     * Full text of the video; it starts as the passed content, is rebuilt on each row edit, and is
     * what saveVideoInfo stores.
     */
    private var mContent: String = ""
    private var mStyleId: Int? = null
    private var mVoiceName: String? = null
    private var mVoiceVolume: Int? = null
    private var mVoiceSpeed: Int? = null
    private var mMusicUrl: String? = null
    private var mMusicVolume: Int? = null
    private var subTitle: Boolean = false
    private var mVideoSize: String? = null

    /**
     * Stays -1 until a draft id is known; checkData refuses to confirm while it is -1 or lower.
     */
    private var draftId: Int = -1
    /**
     * Rows produced by splitting mContent; textChange keeps it in step with edits so mContent can
     * be rebuilt from it.
     */
    private var contentList= arrayListOf<String>()
    /**
     * Reused for each confirm and cleared first, so pressing confirm twice never sends rows twice.
     */
    private var requestBean= arrayListOf<VideoContentItemBean>()

    lateinit var adapter: ContentStoryboardAdapter

    companion object {

        private const val TEXT_VIDEO_STORYBOARD_ID = "TEXT_VIDEO_STORYBOARD_ID"
        private const val TEXT_VIDEO_STORYBOARD_CONTENT = "TEXT_VIDEO_STORYBOARD_CONTENT"
        private const val TEXT_VIDEO_STORYBOARD_STYLE = "TEXT_VIDEO_STORYBOARD_STYLE"
        private const val TEXT_VIDEO_STORYBOARD_VOICE_NAME = "TEXT_VIDEO_STORYBOARD_VOICE_NAME"
        private const val TEXT_VIDEO_STORYBOARD_VOICE_VOLUME = "TEXT_VIDEO_STORYBOARD_VOICE_VOLUME"
        private const val TEXT_VIDEO_STORYBOARD_VOICE_SPEED = "TEXT_VIDEO_STORYBOARD_VOICE_SPEED"
        private const val TEXT_VIDEO_STORYBOARD_MUSIC_URL = "TEXT_VIDEO_STORYBOARD_MUSIC_URL"
        private const val TEXT_VIDEO_STORYBOARD_MUSIC_VOLUME = "TEXT_VIDEO_STORYBOARD_MUSIC_VOLUME"
        private const val TEXT_VIDEO_STORYBOARD_SUBTITLE = "TEXT_VIDEO_STORYBOARD_SUBTITLE"
        private const val TEXT_VIDEO_STORYBOARD_SIZE = "TEXT_VIDEO_STORYBOARD_SIZE"


        /**
         * Opens the screen for an existing draft whose id is already known.
         */
        @JvmStatic
        fun start(
            context: Activity,
            id: Int,
            content: String,
            styleId: Int,
            voiceName: String,
            voiceVolume: Int,
            voiceSpeed: Int,
            musicUrl: String,
            musicVolume: Int,
            subTitle: Boolean,
            videoSize: String
        ) {
            context.startActivity(
                Intent(context, TextVideoStoryboardActivity::class.java)
                    .putExtra(TEXT_VIDEO_STORYBOARD_ID, id)
                    .putExtra(TEXT_VIDEO_STORYBOARD_CONTENT, content)
                    .putExtra(TEXT_VIDEO_STORYBOARD_STYLE, styleId)
                    .putExtra(TEXT_VIDEO_STORYBOARD_VOICE_NAME, voiceName)
                    .putExtra(TEXT_VIDEO_STORYBOARD_VOICE_VOLUME, voiceVolume)
                    .putExtra(TEXT_VIDEO_STORYBOARD_VOICE_SPEED, voiceSpeed)
                    .putExtra(TEXT_VIDEO_STORYBOARD_MUSIC_URL, musicUrl)
                    .putExtra(TEXT_VIDEO_STORYBOARD_MUSIC_VOLUME, musicVolume)
                    .putExtra(TEXT_VIDEO_STORYBOARD_SUBTITLE, subTitle)
                    .putExtra(TEXT_VIDEO_STORYBOARD_SIZE, videoSize)
            )
        }

        /**
         * Puts no id extra, so initIntentData reads 0 and initData creates a new draft record.
         */
        @JvmStatic
        fun start(
            context: Activity,
            content: String,
            styleId: Int,
            voiceName: String,
            voiceVolume: Int,
            voiceSpeed: Int,
            musicUrl: String,
            musicVolume: Int,
            subTitle: Boolean,
            videoSize: String
        ) {

            context.startActivity(
                Intent(context, TextVideoStoryboardActivity::class.java)
                    .putExtra(TEXT_VIDEO_STORYBOARD_CONTENT, content)
                    .putExtra(TEXT_VIDEO_STORYBOARD_STYLE, styleId)
                    .putExtra(TEXT_VIDEO_STORYBOARD_VOICE_NAME, voiceName)
                    .putExtra(TEXT_VIDEO_STORYBOARD_VOICE_VOLUME, voiceVolume)
                    .putExtra(TEXT_VIDEO_STORYBOARD_VOICE_SPEED, voiceSpeed)
                    .putExtra(TEXT_VIDEO_STORYBOARD_MUSIC_URL, musicUrl)
                    .putExtra(TEXT_VIDEO_STORYBOARD_MUSIC_VOLUME, musicVolume)
                    .putExtra(TEXT_VIDEO_STORYBOARD_SUBTITLE, subTitle)
                    .putExtra(TEXT_VIDEO_STORYBOARD_SIZE, videoSize)
            )
        }
    }

    override fun initResume() {
        // Refreshes points on every resume; the getUserPointResult observer writes the value into
        // the toolbar.
        viewModel.getUserPoint()
    }

    override fun initIntentData() {
        mId = intent.getIntExtra(TEXT_VIDEO_STORYBOARD_ID, 0)
        // Both start overloads put this extra; if it were absent the !! would throw
        // NullPointerException here.
        mContent = intent.getStringExtra(TEXT_VIDEO_STORYBOARD_CONTENT)!!
        mStyleId = intent.getIntExtra(TEXT_VIDEO_STORYBOARD_STYLE, -1)
        mVoiceName = intent.getStringExtra(TEXT_VIDEO_STORYBOARD_VOICE_NAME)
        mVoiceVolume = intent.getIntExtra(TEXT_VIDEO_STORYBOARD_VOICE_VOLUME, 0)
        mVoiceSpeed = intent.getIntExtra(TEXT_VIDEO_STORYBOARD_VOICE_SPEED, 0)
        mMusicUrl = intent.getStringExtra(TEXT_VIDEO_STORYBOARD_MUSIC_URL)
        // Music volume is 90 when the extra is absent; the voice values default to 0.
        mMusicVolume = intent.getIntExtra(TEXT_VIDEO_STORYBOARD_MUSIC_VOLUME, 90)
        subTitle = intent.getBooleanExtra(TEXT_VIDEO_STORYBOARD_SUBTITLE, false)
        mVideoSize = intent.getStringExtra(TEXT_VIDEO_STORYBOARD_SIZE)
    }

    override fun initData() {
        adapter = ContentStoryboardAdapter()
        binding.rvStoryboard.layoutManager = GridLayoutManager(this, 1)
        binding.rvStoryboard.adapter = adapter
        // A nonzero id is used as the draft id directly. With id 0, saveVideoInfo creates the
        // record and the observer at 384 sets draftId, so confirm stays blocked until that result
        // arrives.
        if (mId == null || mId != 0) {
            draftId = mId!!
        } else {
            viewModel.saveVideoInfo(
                mContent,
                mStyleId!!,
                mVideoSize!!,
                mVoiceName!!,
                mVoiceVolume!!,
                mVoiceSpeed!!,
                !TextUtils.isEmpty(mMusicUrl),
                mMusicUrl!!,
                mMusicVolume!!
            )
        }
    }

    override fun initView() {
        binding.toolbar.toolbarTitle.text = "分镜编辑"
        StatusBarHelper.initFragmentStatusBar(this, binding.flPadding)
        TextVideoProgressHelper(this, binding.toolbarStatus, 1)

        //获取灵感值
        binding.toolbar.tvToolbarScore.text = SpUser.getUserPoint().toString()

        // Each paragraph becomes one row, and the adapter shows the resulting list.
        contentList = TextVideoSplitHelper(this).splitTextByParagraphs(mContent)
        adapter.setNewInstance(contentList)
        // The cost shown uses the same getScoreConsume(8, "") call that checkData compares points
        // against, so the label and the check agree.
        binding.tvNeedIntegral.text = SpPaintConfig.getScoreConsume(8, "").toString()
        loadingDialog = LoadingDialog(this)
        // With id 9999 no check runs on opening; the check button at 252 still runs it on demand.
        if (mId == null || mId != 9999) {
            checkWords()
        }

    }

    private fun checkWords() {
        ToastUtil.show("正在检测敏感词")
        // This runs once per row, so a storyboard with several rows shows several toasts; the first
        // row with a sensitive word ends the check, so its toast is the last. If either word list
        // is not loaded, both lists are requested again for every row.
        adapter.data.forEach { item ->
            if (SpSensitiveWord.getWordsInit() && SpSensitiveWord.getWordsType2Init()
            ) {
                // Rows are trimmed and lowercased with Locale.ROOT so the match does not depend on
                // the device locale; the result is passed through changeT_S before the lookup.
                val dealString = item.trim().toString().lowercase(Locale.ROOT)
                val bean = SensitiveWordUtil.contains(WordsTypeUtil.changeT_S(dealString))
                if (bean.isFlag) {
                    //提示包含敏感词汇
                    ToastUtil.show("存在敏感词")
                    // This return is non-local: it leaves checkWords itself, not just the current
                    // forEach step.
                    return
                } else {
                    ToastUtil.show("暂无敏感词")
                }
            } else {
                ToastUtil.showAtCenter("网络异常，请重试")
                // Requests both word lists again; checkWords is not rerun here, so the user must
                // press the check button after they load.
                viewModel.getWord(this)
                viewModel.getType2Word(this)
            }
        }
    }

    override fun onBackPressed() {
        dealBack()
    }

    override fun initListener() {
        binding.toolbar.toolbar.setNavigationOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                dealBack()
            }

        })

        binding.toolbar.tvToolbarScore.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
            }

        })

        binding.tvWordReplace.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                DialogHelper.show(
                    this@TextVideoStoryboardActivity,
                    TextReplaceDialog().setListener(object : TextReplaceDialog.Listener {
                        override fun onConfirm(oldWord: String, newWord: String) {
                            // Replaces every occurrence in each row, case-sensitively: with 春天→夏天,
                            // "春天好春天" becomes "夏天好夏天".
                            for (index in 0 until adapter.data.size) {
                                val newText =
                                    adapter.data.get(index).replace(oldWord, newWord, false)
                                adapter.data.set(index, newText)
                            }
                            // Any row may have changed, so the whole list is redrawn.
                            adapter.notifyDataSetChanged()
                            ToastUtil.show("替换成功")
                        }
                    })
                )
            }

        })

        binding.tvSensitiveWordTest.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                checkWords()
            }

        })

        adapter.setOnItemChildClickListener { baseAdapter, view, i ->
            val id = view.id
            if (id == R.id.tv_storyboard_delete) {
                // Only the delete button of a row acts; removeAt drops row i and notifies the
                // list.
                baseAdapter.removeAt(i)
            }
        }

        adapter.setOnTextChangeListener(object : ContentStoryboardAdapter.OnTextChangeListener {
            override fun textChange(position: Int, s: String) {
                // Writes the edited text back into the adapter at the same position, then redraws
                // only that row.
                adapter.data[position] = s;
                adapter.notifyItemChanged(position)
                contentList[position] = s;
                // mContent is rebuilt from the rows, one per line: [春天, 夏天] becomes "春天\n夏天".
                mContent = contentList.joinToString("\n")
            }
        })

        binding.tvVideoContentConfirm.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                Log.e("tvVideoContentConfirm","tvVideoContentConfirm")
                if (checkData()) {
                    //服务器数组转换
                    requestBean.clear()
                    adapter.data.forEach {
                        // Each row is sent without whitespace, for example "春 天\n" is sent as
                        // "春天".
                        requestBean.add(VideoContentItemBean(replaceAllBlank(it)))
                    }
                    //保存当前分镜
                    loadingDialog?.show()
                    // The loading dialog stays up until the observer at 388 cancels it, which it
                    // does for both a null and a non-null result.
                    viewModel.saveVideoContentSections(draftId, requestBean)
                }
            }
        })
    }

    /**
     * Removes every whitespace character, because the \s* branch matches any run of whitespace; "a
     * b\tc" becomes "abc".
     */
    fun replaceAllBlank(str: String): String {
        val p: Pattern = Pattern.compile("\\s*|\t|\r|\n")
        val m: Matcher = p.matcher(str)
        val after: String = m.replaceAll("")
        return after;
    }

    private fun dealBack() {
        // Uses the same nonzero test as initData. For a draft, confirming SaveDialog saves the
        // current settings and mContent, and cancelling leaves without saving; for a new record
        // (id 0), PointsExplainDialog is shown instead.
        if (mId == null || mId != 0) {
            DialogHelper.show(
                this,
                SaveDialog().setListener(object : SingleListener {
                    override fun onConfirm() {
                        viewModel.saveVideoInfo(
                            mContent,
                            mStyleId!!,
                            mVideoSize!!,
                            mVoiceName!!,
                            mVoiceVolume!!,
                            mVoiceSpeed!!,
                            !TextUtils.isEmpty(mMusicUrl),
                            mMusicUrl!!,
                            mMusicVolume!!
                        )
                        // finish runs right after sending the save request and does not wait for
                        // saveVideoInfoResult.
                        finish()
                    }
                }, object : SingleCancleListener {
                    override fun onCancle() {
                        finish()
                    }

                })
            )
        } else {
            DialogHelper.show(
                this,
                PointsExplainDialog()
                    .setListener(object : SingleListener {
                        override fun onConfirm() {
                            finish()
                        }
                    })
            )
        }

    }

    /*
    校验参数
     */
    private fun checkData(): Boolean {

        // Checks run in order: draft id, login, membership, then points; the first failure shows
        // its prompt and returns false, so later checks are skipped.
        if (draftId <= -1) {
            ToastUtil.show("视频设置参数获取失败，请返回重试")
            return false;
        }
        //校验登录
        if (SpUser.getUserInfo().type == 3) {
            // User type 3 is sent to LoginActivity with argument 1 instead of confirming.
            LoginActivity.start(this, 1)
            return false
        }
        //校验是否开通
        if (SpUser.getStatus() === 1) {
            // Status 1 shows NoMemberDialog and blocks confirming.
            DialogHelper.show(this, NoMemberDialog())
            return false
        }

        if (SpUser.getUserPoint() < SpPaintConfig.getScoreConsume(8, "")
        ) {
            // Points below the cost, for example 5 against a cost of 8, open the not-enough-score
            // flow.
            CheckIsMemberUtils.CheckMemberNoEnoughScore(this)
            return false
        }
        return true
    }



    override fun getLayout(): Int {
        return R.layout.activity_text_video_storyboard
    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.getUserPointResult.observe(this) {
            if (it != null) {
                // A null result leaves the points shown by initView unchanged.
                binding.toolbar.tvToolbarScore.text = it.userPoint.toString()
            }
        }

        viewModel.saveVideoInfoResult.observe(this) {
            if (it != null) {
                // This is the only place where draftId leaves -1 on the new-record path, which
                // unblocks confirm.
                draftId = it.id
            }
        }

        viewModel.saveVideoContentSectionsResult.observe(this) {
            if (it != null) {
                loadingDialog?.cancel()
                // The creating screen is opened with the id returned for the saved sections, and
                // this screen closes; a null result only dismisses the loading dialog.
                TextVideoCreatingActivity.start(this, it.id)
                finish()
            } else {
                loadingDialog?.cancel()
            }
        }
    }

}
