/*
 * The submit button reads the checked reason button and the trimmed description and hands them to
 * ComplaintViewModel. The screen closes once the backend confirms the complaint. A failed request
 * is toasted by the view model and leaves the screen open, so the user can send again.
 */
package com.sw.chatgpt.core.complaint

import android.view.View
import android.widget.RadioButton
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.basiclib.listener.OnFastClickListener
import com.sw.chatgpt.R
import com.sw.chatgpt.databinding.ActivityComplaintBinding

/**
 * Complaint about generated content: a reason, an optional description, sent to the backend.
 */
class ComplaintActivity : BaseMvvmActivity<ActivityComplaintBinding, ComplaintViewModel>() {

    override fun getLayout(): Int = R.layout.activity_complaint

    override fun initIntentData() = Unit

    override fun initData() = Unit

    override fun initView() = initTitle("投诉")

    override fun initResume() = Unit

    override fun initListener() {
        binding.tvSubmit.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // With no reason chosen, checkedRadioButtonId is -1. findViewById(-1) returns
                // null, which the next check turns into a prompt.
                val checked = findViewById<RadioButton?>(binding.rgReason.checkedRadioButtonId)
                if (checked == null) {
                    showToast("请选择投诉原因")
                    return
                }
                viewModel.addComplaint(checked.text.toString(), binding.etContent.text.toString().trim())
            }
        })
    }

    override fun initResponseListener() {
        // Any value posted here, whatever it is, shows the confirmation and closes the screen.
        viewModel.addComplaintResult.observe(this) {
            showToast("投诉已提交，我们会尽快处理")
            finish()
        }
    }
}
