package com.sw.basiclib.base

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.lanrotro.toast.ToastUtil

/**
 * Base of every screen: starting screens by class, toasts, a loading dialog, and the shared
 * toolbar found in the content view.
 */
open class BaseActivity : AppCompatActivity() {

    private var mLoadingDialog: Dialog? = null

    fun startActivity(clazz: Class<*>) {
        startActivity(Intent(this, clazz))
    }

    fun showToast(msg: String?) {
        ToastUtil.show(msg)
    }

    /**
     * Shows a spinner over the screen until hideLoading. Calling it while it shows does nothing,
     * and it is not shown once the screen is finishing. Back closes it; touches outside do not.
     */
    fun showLoading() {
        // Showing a dialog for a finishing or destroyed activity can fail with
        // WindowManager.BadTokenException.
        if (isFinishing || isDestroyed) {
            return
        }
        // The dialog is built once and reused, so repeated calls never stack dialogs.
        val dialog = mLoadingDialog ?: Dialog(this).also {
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
            it.setContentView(ProgressBar(this))
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setCanceledOnTouchOutside(false)
            mLoadingDialog = it
        }
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    fun hideLoading() {
        mLoadingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * Makes the navigation icon of the layout's first Toolbar act as Back. Screens with their own
     * rule for that icon override this. BaseMvvmActivity calls it once the layout is set; calling
     * it again changes nothing.
     */
    open fun initToolBar() {
        // With no Toolbar in the layout nothing happens; only the first one found is wired.
        findToolbar(findViewById(android.R.id.content))?.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Shows title in the shared toolbar: in its title TextView (toolbar_title or tv_toolbar_title)
     * when the layout has one, otherwise as the first Toolbar's own title. The screen's title is
     * set too.
     */
    fun initTitle(title: String) {
        setTitle(title)
        val content = findViewById<View>(android.R.id.content) ?: return
        for (name in TITLE_IDS) {
            // getIdentifier returns 0 when the package has no such id, and that name is then
            // skipped.
            val id = resources.getIdentifier(name, "id", packageName)
            val titleView = if (id != 0) content.findViewById<View>(id) else null
            if (titleView is TextView) {
                titleView.text = title
                return
            }
        }
        findToolbar(content)?.title = title
    }

    override fun onDestroy() {
        hideLoading()
        // Dropped so the finished screen's dialog is neither reused nor held.
        mLoadingDialog = null
        super.onDestroy()
    }

    /**
     * The search is depth-first in child order, so the first Toolbar in layout order wins, even
     * inside nested groups.
     */
    private fun findToolbar(view: View?): Toolbar? {
        if (view is Toolbar) {
            return view
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findToolbar(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    private companion object {
        val TITLE_IDS = arrayOf("toolbar_title", "tv_toolbar_title")
    }
}
