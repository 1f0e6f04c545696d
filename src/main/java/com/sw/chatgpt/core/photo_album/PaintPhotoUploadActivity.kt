package com.sw.chatgpt.core.photo_album

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.sw.basiclib.base.BaseActivity
import com.sw.chatgpt.R

/** 上传照片 (photos of the user to train a model from), in its plainest form: its layout, showing the template and the points it was given. */
class PaintPhotoUploadActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_paint_photo_upload)
        initToolBar()
        // getIntExtra falls back to 0, so a start without these extras shows template 0 costing 0
        // points.
        findViewById<TextView>(R.id.tv_info).text =
            "模版 ${intent.getIntExtra(TEMPLATE_ID, 0)}，消耗${intent.getIntExtra(COST, 0)}积分"
    }

    companion object {
        const val IS_DETAIL = "IS_DETAIL"
        const val TEMPLATE_ID = "TEMPLATE_ID"
        const val COST = "COST"

        /** isDetail: started from a template's detail rather than the template list. */
        @JvmStatic
        fun start(context: Activity, isDetail: Boolean, templateId: Int, cost: Int) {
            // start writes all three extras; IS_DETAIL, TEMPLATE_ID and COST are their keys.
            context.startActivity(
                Intent(context, PaintPhotoUploadActivity::class.java)
                    .putExtra(IS_DETAIL, isDetail)
                    .putExtra(TEMPLATE_ID, templateId)
                    .putExtra(COST, cost)
            )
        }
    }
}
