/*
 * Loads one URL, passed through start as an intent extra, into the layout's WebView. initView
 * loads whatever url initIntentData stored, so the extra has to be read first.
 */
package com.sw.chatgpt.core.h5

import android.content.Context
import android.content.Intent
import android.webkit.WebViewClient
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.chatgpt.R
import com.sw.chatgpt.databinding.ActivityH5Binding

/**
 * Shows a web page (agreements, rules) in a WebView.
 */
class H5Activity : BaseMvvmActivity<ActivityH5Binding, BaseViewModel>() {

    private var url = ""

    override fun getLayout(): Int {
        return R.layout.activity_h5
    }

    override fun initIntentData() {
        // A missing extra leaves url empty, and that empty string is then loaded as it is.
        url = intent.getStringExtra(KEY_URL) ?: ""
    }

    override fun initData() {
    }

    override fun initView() {
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(url)
    }

    override fun initListener() {
    }

    override fun initResume() {
    }

    companion object {
        private const val KEY_URL = "KEY_URL"

        @JvmStatic
        fun start(context: Context, url: String) {
            // The key is private, so start is the way to pass a URL to this screen.
            context.startActivity(Intent(context, H5Activity::class.java).putExtra(KEY_URL, url))
        }
    }
}
