/*
 * start puts the CreateItem into the intent as a Serializable extra. onCreate reads it back and
 * fills the title and subtitle views from it.
 */
package com.sw.chatgpt.core.create

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.sw.basiclib.base.BaseActivity
import com.sw.chatgpt.R
import com.sw.chatgpt.core.main.create.bean.CreateItem

/** A writing template's page, in its plainest form: its layout and the template it was given. */
class CreateDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_detail)
        // If the screen is opened some way other than start, the extra is absent and the cast
        // yields null. Both TextViews are then set to null, which leaves them empty.
        val item = intent.getSerializableExtra(CREATE_ITEM) as CreateItem?
        findViewById<TextView>(R.id.tv_title).text = item?.title
        findViewById<TextView>(R.id.tv_sub_title).text = item?.subTitle
    }

    companion object {
        private const val CREATE_ITEM = "create_item"

        @JvmStatic
        fun start(context: Context, item: CreateItem) {
            context.startActivity(Intent(context, CreateDetailActivity::class.java).putExtra(CREATE_ITEM, item))
        }
    }
}
