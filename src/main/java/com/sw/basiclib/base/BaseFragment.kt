package com.sw.basiclib.base

import android.content.Intent
import androidx.fragment.app.Fragment
import com.lanrotro.toast.ToastUtil

/**
 * Base of every page fragment, with the same helpers as BaseActivity.
 */
open class BaseFragment : Fragment() {

    fun startActivity(clazz: Class<*>) {
        // requireContext throws when the fragment is not attached, so call this only while it is
        // added.
        startActivity(Intent(requireContext(), clazz))
    }

    fun showToast(msg: String?) {
        ToastUtil.show(msg)
    }
}
