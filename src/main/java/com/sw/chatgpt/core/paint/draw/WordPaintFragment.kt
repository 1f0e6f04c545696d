/*
 * Collects a text prompt, a style and an image ratio, and sends a drawing request through
 * WordPaintViewModel. LiveData observers fill the style and inspiration lists, refresh the
 * remaining free count, and send a finished request either to PaintResultActivity or to a dialog.
 * Style and ratio choices are kept as adapter positions, with -1 meaning nothing is chosen;
 * checkDate turns them into style and resolution, copies the prompt into content, and only then
 * may the generate button send. SpUser status picks between the free-channel path, limited by
 * drawLimit, and the points path. A PaintBean passed in the arguments can prefill the prompt,
 * style and ratio, and an EventBus event can replace the prompt.
 */
package com.sw.chatgpt.core.paint.draw

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanrotro.toast.ToastUtil
import com.sw.basiclib.base.BaseActivity
import com.sw.basiclib.base.mvvm.BaseMvvmFragment
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.dialog.base.DialogHelper
import com.sw.basiclib.listener.OnFastClickListener
import com.sw.chatgpt.R
import com.sw.chatgpt.core.login.LoginActivity
import com.sw.chatgpt.core.paint.bean.PaintBean
import com.sw.chatgpt.core.paint.bean.PaintSizeBean
import com.sw.chatgpt.core.paint.bean.PaintStyleBean
import com.sw.chatgpt.core.paint.dialog.OpenLongVipDialog
import com.sw.chatgpt.core.paint.dialog.PaintNumFinishDialog
import com.sw.chatgpt.core.paint.draw.cache.SpPaintConfig
import com.sw.chatgpt.core.paint.draw.model.WordPaintViewModel
import com.sw.chatgpt.core.paint.paint.PaintDescActivity
import com.sw.chatgpt.core.paint.paint.PaintResultActivity
import com.sw.chatgpt.core.paint.paint.adapter.PaintExampleAdapter
import com.sw.chatgpt.core.paint.paint.adapter.PaintSizeAdapter
import com.sw.chatgpt.core.paint.paint.adapter.PaintStyleAdapter
import com.sw.chatgpt.core.subscription.SubscriptionActivity
import com.sw.chatgpt.databinding.FragmentWordPaintBinding
import com.sw.chatgpt.event.PaintDescSendEvent
import com.sw.chatgpt.helper.VIPDialogHelper
import com.sw.chatgpt.interface_.OppositeListener
import com.sw.chatgpt.util.BannedAlterDialogHelper
import com.sw.chatgpt.util.WordsTypeUtil
import com.sw.chatgpt.util.sensitive.SensitiveWordUtil
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WordPaintFragment : BaseMvvmFragment<FragmentWordPaintBinding, WordPaintViewModel>() {
    /**
     * Remaining free draws. It is reloaded from SpUser when the limit-count result arrives and
     * lowered locally after each successful send, so checkDate can stop at zero before the next
     * reload.
     */
    var drawLimit = 0
    private var num = 0

    //绘图方式
    var paintWay = false  //false 免费通道  true 开通会员
    /**
     * Points cost read from SpPaintConfig in initData; initResume shows it on the generate button
     * for non-status-1 users.
     */
    var reduceScore: Int = 0
    var type = 0
    /**
     * Separate copy of the inspiration strings, used to refill the example list when the prompt is
     * cleared, because tapping an example removes it from the adapter's data.
     */
    var exampleBeanList: ArrayList<String> = ArrayList()
    override fun getLayout(): Int {
        return R.layout.fragment_word_paint
    }

    override fun initIntentData() {
        // The cast assumes the argument exists, so the fragment must be built through start;
        // without the bundle entry the cast of null to PaintBean throws.
        val serializable = arguments?.getSerializable(PAINT_BEAN)
        paintBean = serializable as PaintBean
    }

    val adapterStyle by lazy { PaintStyleAdapter() }
    val adapterSize by lazy { PaintSizeAdapter() }
    val adapterExample by lazy { PaintExampleAdapter() }
    var lastStylePosition = -1  //风格选择
    var lastSizePosition = -1  //尺寸选择
    var content: String = ""  //描述
    var resolution: String = ""
    var style: String = ""
    var paintBean: PaintBean = PaintBean()

    override fun initResume() {
        getViewModel().getLimitCount()
        // This runs on every resume, so the layout follows status changes, for example after
        // returning from the subscription page. Non-status-1 users are forced onto the points path
        // and see the points cost on the button; status 1 is put back on the free channel.
        if (SpUser.getStatus() != 1) {
            binding.tvPaintFreeTourist.visibility = View.GONE
            binding.tvPaintFree.visibility = View.GONE
            paintWay = true
            initPaintWay()
            binding.tvPaintFreeVip.visibility = View.VISIBLE
            binding.tvPaintConfirm.text = "生成(消耗" + reduceScore.toString() + "积分)"
        } else {
            binding.tvPaintFreeVip.visibility = View.GONE
            binding.tvPaintFree.visibility = View.VISIBLE
            binding.tvPaintFreeTourist.visibility = View.VISIBLE
            paintWay = false
            initPaintWay()
            binding.tvPaintConfirm.text = "生成"
        }
    }

    override fun initData() {
        // Both arguments are passed as literals, so the cost is always the one stored for this
        // fixed key pair.
        reduceScore = SpPaintConfig.getScoreConsume(1, "")
        getViewModel().getPaintHot()
        getViewModel().getPaintStyle()
        // Styles are laid out as two horizontal rows that scroll sideways, while the three sizes
        // below fit in one row of a 3-column grid.
        binding.rvPaintStyle.layoutManager =
            GridLayoutManager(requireContext(), 2, RecyclerView.HORIZONTAL, false)
        binding.rvPaintStyle.adapter = adapterStyle
        binding.rvPaintSize.layoutManager = GridLayoutManager(requireContext(), 3)
        adapterSize.setNewInstance(initPaintDate())
        binding.rvPaintSize.adapter = adapterSize
        binding.rvPaintDescExample.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvPaintDescExample.adapter = adapterExample
    }

    override fun initView() {
        // A non-empty desc marks a re-edit. Every size is then made touchable and the one whose
        // sizeID equals paintBean.sizeId is preselected; with initPaintDate's list, "1024:768"
        // selects position 2. This mirrors the style preselection done when the style list
        // arrives.
        if (!TextUtils.isEmpty(paintBean.desc)) {
            for (i in 0 until adapterSize.data.size) {
                adapterSize.data[i].isTouch = true
                if (adapterSize.data[i].sizeID == paintBean.sizeId) {
                    adapterSize.data[i].isSelect = true
                    lastSizePosition = i
                } else adapterSize.data[i].isSelect = false
            }
            adapterSize.notifyDataSetChanged()
        }
    }

    /**
     * The style and size listeners follow the same pattern. The first tap (position -1) sets
     * isTouch on every item and selects the tapped one, and later taps move the selection. Tapping
     * the current item does nothing, so a choice cannot be undone, only changed.
     */
    override fun initListener() {
        //风格选择
        adapterStyle.setOnItemClickListener { adapter, view, position ->
            if (lastStylePosition == -1) {
                // Example: with lastStylePosition -1, tapping 2 marks all items touchable and
                // selects 2; tapping 0 next clears item 2 and selects 0.
                for (i in 0 until adapter.data.size) (adapter.data[i] as PaintStyleBean.Item).isTouch =
                    true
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
        //尺寸选择
        adapterSize.setOnItemClickListener { adapter, view, position ->
            if (lastSizePosition == -1) {
                for (item in adapter.data) (item as PaintSizeBean).isTouch = true
                (adapter.data[position] as PaintSizeBean).isSelect = true
                adapterSize.notifyDataSetChanged()
                lastSizePosition = position
            } else if (position != lastSizePosition) {
                (adapter.data[lastSizePosition] as PaintSizeBean).isSelect = false
                (adapter.data[position] as PaintSizeBean).isSelect = true
                adapterSize.notifyDataSetChanged()
                lastSizePosition = position
            }
        }
        //参考灵感选择
        adapterExample.setOnItemClickListener { adapter, view, position ->
            if (binding.etCharacterToPaintDesc.text.isNotEmpty()) binding.etCharacterToPaintDesc.setText(
                binding.etCharacterToPaintDesc.text.toString() + ',' + adapter.data[position]
            )
            else binding.etCharacterToPaintDesc.setText(adapter.data[position].toString())
            // The chosen inspiration is appended after a comma, or becomes the whole prompt if the
            // field is empty. It is then removed so it cannot be added twice; the delete button
            // brings the removed items back.
            adapter.data.removeAt(position)
            adapterExample.notifyDataSetChanged()
        }
        //描述助手
        binding.tvCharacterToPaintDiscBuild.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                PaintDescActivity.start(requireActivity(), 1)
            }
        })
        //删除
        binding.tvDelete.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                binding.etCharacterToPaintDesc.setText("")
                // Clearing the prompt also restores the full inspiration list from
                // exampleBeanList.
                adapterExample.setList(exampleBeanList)
            }
        })
        binding.tvPaintConfirm.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // Users with type 3 are sent to login instead of drawing. All others send only
                // when checkDate passes, since checkDate fills content, resolution and style.
                if (SpUser.getUserInfo().type != 3) {
                    if (checkDate())
                        getViewModel().getPaintSend(
                            content,
                            resolution,
                            style
                        )
                } else {
                    LoginActivity.start(requireActivity(), 1)
                }
            }
        })

        binding.etCharacterToPaintDesc.addTextChangedListener(object : TextWatcher {
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                // The counter shows the current length against 100, for example "37/100字", and is
                // refreshed on every edit, including setText.
                val size = num + s!!.length
                binding.tvShowTextNum.text = "$size/100字"
                selectionStart = binding.etCharacterToPaintDesc.selectionStart
                selectionEnd = binding.etCharacterToPaintDesc.selectionEnd
                // The limit is checked against the text after the edit, as captured in
                // onTextChanged. When it goes over 100 characters, one character before the cursor
                // is removed (or, with the cursor at the start as after setText, all past the
                // 100th), the text is written back, and the cursor is restored.
                if (wordNum!!.length > 100) {
                    if (selectionStart > 0) s.delete(selectionStart - 1, selectionEnd) else s.delete(100, s.length)
                    val tempSelection = selectionEnd
                    // Writing s back and then restoring selectionEnd keeps the cursor where the
                    // user left it after the trim.
                    binding.etCharacterToPaintDesc.text = s
                    binding.etCharacterToPaintDesc.setSelection(tempSelection)
                    ToastUtil.show("最多输入100个字")
                }
            }

            // These fields carry state between callbacks: wordNum is set in onTextChanged and read
            // in the following afterTextChanged.
            var wordNum: CharSequence? = null
            var selectionStart = 0
            var selectionEnd = 0
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                wordNum = s
            }
        })
        // This runs after the watcher is attached, so a prefilled description updates the counter
        // and is cut to 100 characters like typed text.
        binding.etCharacterToPaintDesc.setText(paintBean.desc)
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initResponseListener() {
        // A non-null violation record, requested by checkDate when SpUser's alert status is set,
        // is shown in the banned-info dialog.
        getViewModel().searchViolationInfoResult.observe(this) {
            if (it != null) {
                BannedAlterDialogHelper.showBannedInfo(
                    it,
                    requireActivity() as BaseActivity
                )
            }
        }
        getViewModel().getLimitCountResult.observe(this) {
            // The emitted value is ignored; the count is read back from SpUser and shown on the
            // free-channel label.
            drawLimit = SpUser.getDrawLimit()
            binding.tvPaintFreeTourist.text = "免费通道(预计60s,剩余" + drawLimit + "次)"
        }
        // first holds the task id, or -1 on failure; the id is passed as a string to
        // PaintResultActivity. Non-status-1 users see PaintNumFinishDialog built from second on
        // failure, while status-1 users are offered a subscription. Only the status-1 branch
        // updates the free-count label, because the other layout hides it.
        getViewModel().getPaintResult.observe(this) {
            if (SpUser.getStatus() != 1) {
                if (it.first != -1) {
                    if (drawLimit > 0) drawLimit -= 1
                    PaintResultActivity.start(
                        requireActivity(),
                        it.first.toString(),
                        0,
                        true
                    )
                } else {
                    DialogHelper.show(requireActivity(), PaintNumFinishDialog(it.second))
                }
            } else {
                if (it.first != -1) {
                    if (drawLimit > 0) {
                        drawLimit -= 1
                        binding.tvPaintFreeTourist.text = "免费通道(预计60s,剩余$drawLimit" + "次)"
                    }
                    PaintResultActivity.start(
                        requireActivity(),
                        it.first.toString(),
                        0,
                        true
                    )
                } else {
                    DialogHelper.show(
                        requireActivity(),
                        OpenLongVipDialog("获取更多绘画次数开通会员").setListener(
                            object : OppositeListener {
                                override fun onConfirm() {
                                    startActivity(SubscriptionActivity::class.java)
                                }

                                override fun onCancel() {}
                            })
                    )
                }
            }
        }
        getViewModel().getPaintStyleResult.observe(this) {
            // With a prefilled description, the style whose name equals paintBean.style is
            // preselected and lastStylePosition is set, so checkDate accepts it without a tap.
            if (it != null && !it.list.isNullOrEmpty()) {
                if (!TextUtils.isEmpty(paintBean.desc)) {
                    for (i in 0 until it.list?.size!!) {
                        it.list?.get(i)?.isTouch = true
                        if (it.list?.get(i)?.style == paintBean.style) {
                            it.list?.get(i)?.isSelect = true
                            lastStylePosition = i
                        } else it.list?.get(i)?.isSelect = false
                    }
                }
                adapterStyle.setNewInstance(it.list)
            }
        }
        getViewModel().getPaintHotResult.observe(this) {
            if (it != null && !it.list.isNullOrEmpty()) {
                // Items are appended on each emission, so exampleBeanList grows with every
                // hot-list result rather than being replaced.
                for (item in it.list!!) {
                    exampleBeanList.add(item)
                }
                adapterExample.setNewInstance(it.list)
            }
        }
    }

    /**
     * The check icon sits on the free-channel label: paintWay false (free channel) shows it
     * checked, and true shows it unchecked.
     */
    private fun initPaintWay() {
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
     * Three fixed ratios, where sizeID is the value sent as resolution; for example position 1
     * sends "768:1024".
     */
    private fun initPaintDate(): ArrayList<PaintSizeBean> {
        val paintList = ArrayList<PaintSizeBean>()
        paintList.add(PaintSizeBean("768:768", R.mipmap.ic_paint_size_1))
        paintList.add(PaintSizeBean("768:1024", R.mipmap.ic_paint_size_2))
        paintList.add(PaintSizeBean("1024:768", R.mipmap.ic_paint_size_3))
        return paintList
    }


    /**
     * The checks run in a fixed order: alert status, style, size, remaining quota by user status,
     * empty prompt, then sensitive words. The first one that fails shows its message and returns
     * false. style and resolution are assigned as soon as their positions are known, even if a
     * later check fails.
     */
    fun checkDate(): Boolean {
        if (SpUser.getAlertStatus()) {
            getViewModel().searchViolationInfo()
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
        // Status 1 uses the free channel: choosing the paid way opens the subscription page, and
        // an exhausted drawLimit offers a subscription dialog. Other users at zero get the
        // daily-points notice instead.
        if (SpUser.getStatus() == 1) {
            if (paintWay) {
                startActivity(SubscriptionActivity::class.java)
                return false
            } else {
                if (drawLimit == 0) {
                    DialogHelper.show(
                        requireActivity(),
                        OpenLongVipDialog("获取更多绘画次数开通会员").setListener(
                            object : OppositeListener {
                                override fun onConfirm() {
                                    startActivity(SubscriptionActivity::class.java)
                                }

                                override fun onCancel() {}
                            })
                    )
                    return false
                }
            }
        } else {
            if (drawLimit == 0) {
                VIPDialogHelper.updateVipGetScore(
                    (requireActivity() as BaseActivity),
                    "您的今日积分已全部投入使用，感谢您的信赖!\n明天新的积分将准时为您送达，\n继续陪伴您享受特权服务。"
                )
                return false
            }
        }
        val s = binding.etCharacterToPaintDesc.text
        if (s.isNullOrEmpty()) {
            showToast("请输入图片的描述")
            return false
        }
        content = binding.etCharacterToPaintDesc.text.toString()
        // Trimming and lowercasing with Locale.ROOT give a matching result on every device locale.
        // The normalized text is passed through WordsTypeUtil.changeT_S only for the
        // SensitiveWordUtil lookup; content itself is sent untrimmed.
        val normalizedContent = content.trim().lowercase(Locale.ROOT)
        val check = SensitiveWordUtil.contains(WordsTypeUtil.changeT_S(normalizedContent))
        if (check.isFlag) {
            ToastUtil.showAlert("图片描述可能包含敏感词汇\n请修改后重试")
            return false
        }
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshTabOne(event: PaintDescSendEvent) {
        binding.etCharacterToPaintDesc.setText(event.content.toString())
    }

    companion object {
        private const val PAINT_BEAN = "PAINT_BEAN"

        @JvmStatic
        fun start(bean: PaintBean): WordPaintFragment {
            val fragment = WordPaintFragment()
            val bundle = Bundle()
            bundle.putSerializable(PAINT_BEAN, bean)
            fragment.arguments = bundle
            return fragment
        }
    }
}
