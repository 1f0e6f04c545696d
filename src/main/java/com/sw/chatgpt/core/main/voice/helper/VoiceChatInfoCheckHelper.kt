/*
 * Screens a line of text typed during a voice chat before it is sent. checkEdit consults the
 * user's alert status and the locally loaded sensitive-word lists. Depending on the result, it
 * reports the text through the activity's view model and switches to text mode, opens a feedback
 * dialog, or builds a ChatAIInfoBean and hands it to the view model. It works directly on the
 * VoiceChatActivity it is given, reading its viewModel, binding, callSessionId and isStop at the
 * moment of the call.
 */
package com.sw.chatgpt.core.main.voice.helper

import android.text.TextUtils
import android.view.View

import com.lanrotro.toast.ToastUtil
import com.sw.basiclib.advertisement.config.AdConfig
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.dialog.base.DialogHelper
import com.sw.basiclib.interfaces.SingleListener
import com.sw.basiclib.utils.StringUtil
import com.sw.chatgpt.chache.SpSensitiveWord
import com.sw.chatgpt.core.feedback.dialog.FeedbackTipDialog
import com.sw.chatgpt.core.feedback.dialog.QuestionFeedbackDialog
import com.sw.chatgpt.core.main.voice.VoiceChatActivity
import com.sw.chatgpt.core.main.voice.bean.VoicePortraitItemBean
import com.sw.chatgpt.data.bean.ChatAIInfoBean
import com.sw.chatgpt.util.WordsTypeUtil
import com.sw.chatgpt.util.sensitive.LevelBean
import com.sw.chatgpt.util.sensitive.SensitiveWordUtil

import java.util.Locale

class VoiceChatInfoCheckHelper(var activity: VoiceChatActivity, val portraitItemBean: VoicePortraitItemBean) {

    /**
     * Nothing is sent when the alert status is set, when the trimmed content is empty, or when
     * either word list is not loaded yet.
     */
    fun checkEdit(content: String, question: String) {
        if (SpUser.getAlertStatus()) {
            // When SpUser.getAlertStatus() is true the word check is skipped entirely:
            // searchViolationInfo is called and the voice controls give way to the reset view.
            activity.viewModel.searchViolationInfo()
            // 更改为文字模式
            activity.binding.llVoiceState.visibility = View.GONE
            activity.binding.tvVoiceReset.visibility = View.VISIBLE
        } else {
            if (!TextUtils.isEmpty(content.trim())) {
                if (SpSensitiveWord.wordsInit && SpSensitiveWord.wordsType2Init) {
                    // The text is trimmed, lowercased with Locale.ROOT so the result does not
                    // depend on the device language, and then passed through changeT_S. Each level
                    // branch below repeats this exact chain, so the words it reports are found in
                    // the same normalized text that was checked.
                    val check: LevelBean = SensitiveWordUtil.contains(WordsTypeUtil.changeT_S(content.trim().lowercase(Locale.ROOT)))
                    if (check.isFlag) {
                        // A flagged result whose level is not "1" to "4" matches no branch, so
                        // nothing is sent or reported and the view is left unchanged.
                        when (check.level) {
                            "1" -> {
                                // Level 1 is reported and blocked: the content is not sent and the
                                // screen switches to text mode.
                                activity.viewModel.sendViolationInfo(
                                    content,
                                    StringUtil.set2String(SensitiveWordUtil.getSensitiveWordLevel1(WordsTypeUtil.changeT_S(content.trim().lowercase(Locale.ROOT)))),
                                    check.level
                                )
                                // 更改为文字模式
                                activity.binding.llVoiceState.visibility = View.GONE
                                activity.binding.tvVoiceReset.visibility = View.VISIBLE
                            }
                            "2" -> {
                                activity.viewModel.sendViolationInfo(
                                    content,
                                    StringUtil.set2String(SensitiveWordUtil.getSensitiveWordLevel2(WordsTypeUtil.changeT_S(content.trim().lowercase(Locale.ROOT)))),
                                    check.level
                                )
                                // Levels 2 and 3 are reported but still sent; they differ from the
                                // clean path only in that the first argument is true instead of
                                // false.
                                val userChatInfo = ChatAIInfoBean(
                                    true,
                                    5,
                                    5,
                                    activity.callSessionId,
                                    false,
                                    content,
                                    false,
                                    question,
                                    true
                                )
                                // The message goes through addUserChatInfo only when ads are
                                // enabled and the activity is not stopped; in every other case it
                                // goes to thirdPartySensitiveCheck.
                                if (AdConfig.OPEN_AD) {
                                    if (!activity.isStop) {
                                        activity.viewModel.addUserChatInfo(activity, userChatInfo)
                                    } else {
                                        activity.viewModel.thirdPartySensitiveCheck(userChatInfo)
                                    }
                                } else {
                                    activity.viewModel.thirdPartySensitiveCheck(userChatInfo)
                                }
                            }
                            "3" -> {
                                activity.viewModel.sendViolationInfo(
                                    content,
                                    StringUtil.set2String(SensitiveWordUtil.getSensitiveWordLevel3(WordsTypeUtil.changeT_S(content.trim().lowercase(Locale.ROOT)))),
                                    check.level
                                )
                                val userChatInfo = ChatAIInfoBean(
                                    true,
                                    5,
                                    5,
                                    activity.callSessionId,
                                    false,
                                    content,
                                    false,
                                    question,
                                    true
                                )
                                if (AdConfig.OPEN_AD) {
                                    if (!activity.isStop) {
                                        activity.viewModel.addUserChatInfo(activity, userChatInfo)
                                    } else {
                                        activity.viewModel.thirdPartySensitiveCheck(userChatInfo)
                                    }
                                } else {
                                    activity.viewModel.thirdPartySensitiveCheck(userChatInfo)
                                }
                            }
                            "4" -> {
                                // Level 4 is reported, the user is offered a feedback tip, and the
                                // content is not sent.
                                activity.viewModel.sendViolationInfo(
                                    content,
                                    StringUtil.set2String(SensitiveWordUtil.getSensitiveWordLevel4(WordsTypeUtil.changeT_S(content.trim().lowercase(Locale.ROOT)))),
                                    check.level
                                )
                                DialogHelper.show(activity, FeedbackTipDialog().setListener(object : SingleListener {
                                    // QuestionFeedbackDialog opens only if the tip is confirmed,
                                    // and it receives the level-4 words found in the content
                                    // together with the raw content.
                                    override fun onConfirm() {
                                        DialogHelper.show(
                                            activity,
                                            QuestionFeedbackDialog(
                                                1,
                                                StringUtil.set2String(SensitiveWordUtil.getSensitiveWordLevel4(WordsTypeUtil.changeT_S(content.trim().lowercase(Locale.ROOT)))),
                                                content, 0
                                            ),
                                        )
                                    }
                                }))
                                // 更改为文字模式
                                activity.binding.llVoiceState.visibility = View.GONE
                                activity.binding.tvVoiceReset.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        // Unflagged content takes the same send path as levels 2 and 3, with false
                        // as the first argument.
                        val userChatInfo = ChatAIInfoBean(
                            false,
                            5,
                            5,
                            activity.callSessionId,
                            false,
                            content,
                            false,
                            question,
                            true
                        )
                        if (AdConfig.OPEN_AD) {
                            if (!activity.isStop) {
                                activity.viewModel.addUserChatInfo(activity, userChatInfo)
                            } else {
                                activity.viewModel.thirdPartySensitiveCheck(userChatInfo)
                            }
                        } else {
                            activity.viewModel.thirdPartySensitiveCheck(userChatInfo)
                        }
                    }
                } else {
                    // Reached when either word list has not finished loading. getWord and
                    // getType2Word request both lists again, the typed content is dropped, and the
                    // user has to resend.
                    ToastUtil.showAtCenter("网络异常，请重试")
                    activity.viewModel.getWord(activity)
                    activity.viewModel.getType2Word(activity)
                }
            } else {
                // Blank or whitespace-only input only shows a prompt.
                ToastUtil.show("请输入您要查询的内容")
            }
        }
    }
}
